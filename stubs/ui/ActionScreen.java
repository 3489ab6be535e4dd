// Stands in for the screen whose action button and progress view the LineOperation callback updates (no class in the project).
package ui;

import android.view.View;

public class ActionScreen {
    public View actionButton;
    public View progressView;
}
