// Stands in for Material's PasswordToggleEndIconDelegate (f = the text field, q() = refresh the end icon).
package Q3;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public void q() {
    }
}
