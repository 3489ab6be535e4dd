/*
 * Shows an about screen with a fixed version label and two buttons, and the activity itself is the
 * click listener for both. The email button opens an email app through a mailto intent, the share
 * button opens the store page through AppUtils, and the action-bar up arrow acts as back.
 */
package beltalix.top.anime.wallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.utils.AppUtils;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    public Button emailButton, shareButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        shareButton = findViewById(R.id.btn_share);
        emailButton = findViewById(R.id.btn_email);

        TextView appVersion = findViewById(R.id.app_version);
        // The version is a literal string, so it must be edited by hand to match the build.
        appVersion.setText("Version " + "5.3.0");
        shareButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
    }

    @Override
    public void onClick(View v) {
        // Clicks on views other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_email:
                Intent email = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare "mailto:" URI limits the handlers to email apps. The
                // recipient and subject come from string resources through the standard extras.
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.about_feedback_email)});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.about_feedback_subject));
                startActivity(email);
                break;
            case R.id.btn_share:
                AppUtils.openStorePage(this);
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // The action-bar up arrow behaves exactly like the system back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
