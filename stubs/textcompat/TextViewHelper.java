// Stands in for emoji2's EmojiTextViewHelper.
package textcompat;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
