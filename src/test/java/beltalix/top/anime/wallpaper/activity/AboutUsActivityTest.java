/*
 * Builds the About screen with setup() and checks each action by the intent it starts. The version
 * text is checked first. Then comes a SENDTO mailto intent carrying the feedback address and
 * subject from resources, and a share intent whose data ends with the package name. Finally, Up
 * from the home item must finish the screen. getNextStartedActivity consumes the intent it
 * returns, so each assertion sees only the intent of the click just before it.
 */
package beltalix.top.anime.wallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import beltalix.top.anime.wallpaper.R;

/** The About screen as the drawer opens it: version, feedback mail, share, Up. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsVersionMailsFeedbackSharesAndGoesUp() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // A fixed string, so it has to change whenever the app's version name does.
        assertEquals("Version 5.3.0", ((TextView) a.findViewById(R.id.app_version)).getText().toString());

        a.emailButton.performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {a.getString(R.string.about_feedback_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(a.getString(R.string.about_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        a.shareButton.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith(a.getPackageName()));

        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }
}
