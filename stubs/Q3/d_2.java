// Stands in for Material's ClearTextEndIconDelegate (i = the text field, q() = refresh the end icon).
package Q3;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
