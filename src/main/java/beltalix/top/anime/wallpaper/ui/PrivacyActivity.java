/*
 * Reads the boolean extra once and picks the title and text resources as a pair, so both always
 * show the same document.
 */
package beltalix.top.anime.wallpaper.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import beltalix.top.anime.wallpaper.R;

/** The privacy policy, or with the "copyright" extra the copyright notice. */
public final class PrivacyActivity extends AppCompatActivity {
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        textView = findViewById(R.id.privacy_text);
        // Without the extra this is false, and the privacy policy is shown.
        boolean copyright = getIntent().getBooleanExtra("copyright", false);
        setTitle(copyright ? R.string.title_copyright : R.string.title_privacy);
        textView.setText(copyright ? R.string.copyright_text : R.string.privacy_text);
    }
}
