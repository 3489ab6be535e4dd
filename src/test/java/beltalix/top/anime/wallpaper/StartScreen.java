/*
 * Runs one launch under Robolectric with native graphics, so views really draw into a bitmap. The
 * backend is started on port 8089 and stopped in finally, so the port is freed even when the
 * launch fails. The screen chain is followed by launch, which recursively starts each activity the
 * current one opens. After the chain ends, print walks the final decor view, and any showing
 * dialog, for visible text and list sizes. The same views are then drawn onto one canvas and
 * written as PNG.
 */
package beltalix.top.anime.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.BackendServer;

/**
 * The start: `bash build.sh start [activity class] [key=value ...]` runs this alone. It starts the backend server on
 * loopback, launches the activity (the launcher by default) with the extras, follows the screens it opens, then prints
 * what the last screen shows and writes target/screen.png (with a dialog that it shows).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        BackendServer.start(8089);
        try {
            Intent intent = new Intent();
            // Each token containing '=' splits at its first '=', so a=b=c gives key a and value
            // b=c; tokens without '=' are skipped, which covers an unset property.
            for (String pair : System.getProperty("start.extras", "").trim().split(" ")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            String name = System.getProperty("start.activity", "");
            // An unset or empty start.activity falls back to the splash screen; asSubclass throws
            // ClassCastException for a class that is not an Activity.
            Activity screen = launch(Class.forName(name.isEmpty()
                    ? "beltalix.top.anime.wallpaper.activity.SplashActivity" : name).asSubclass(Activity.class), intent);
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView(), "  ");
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            View decor = screen.getWindow().getDecorView();
            // Sized from the decor's laid-out size; a zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                // the dialog over the dimmed screen, centred or at the bottom as its window asks
                View panel = dialog.getWindow().getDecorView();
                boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                // Black at alpha 0x99, roughly 60% opacity, dims the screen behind the dialog.
                canvas.drawColor(0x99000000);
                // Centred horizontally; vertically flush with the bottom when the gravity is
                // BOTTOM, else centred. For example, a 1080x1920 decor with a 1000x600 panel gives
                // x 40, and y 1320 at the bottom or 660 centred.
                canvas.translate((decor.getWidth() - panel.getWidth()) / 2f,
                        bottom ? decor.getHeight() - panel.getHeight() : (decor.getHeight() - panel.getHeight()) / 2f);
                panel.draw(canvas);
            }
            // A relative path, resolved against the working directory; try-with-resources closes
            // the stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/screen.png");
        } finally {
            BackendServer.stop();
        }
    }

    /** Launches an activity, lets its background work post back, and follows each screen it opens. */
    static Activity launch(Class<? extends Activity> type, Intent intent) throws InterruptedException {
        // setClass overrides any component the incoming intent names, so the extras reach exactly
        // this class; setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(type, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
        // Waits up to 60 rounds, each 50 ms of looper time plus 50 ms of real sleep, before taking
        // the current activity as the last screen.
        for (int i = 0; i < 60; i++) {
            // moving the clock also lets the image loader deliver its batched images
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Only an explicit intent is followed; implicit ones, with no component, are ignored.
            // Each followed screen adds one nested call.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Real sleep gives other threads time to finish, so their results can be posted before
            // the next idle.
            Thread.sleep(50);
        }
        return activity;
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed down unchanged, so the output is a flat list, not a nested
                // tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
