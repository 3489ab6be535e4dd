/*
 * Hosts the app's main screen: a bottom navigation bar swaps list, category and profile fragments
 * into one container, and the toolbar menu opens search, about, privacy, share, store-rating and
 * Instagram actions. On creation it also acts on launch extras that ask it to open a store listing
 * or an Instagram page. It keeps a launch counter in the "apprater" preferences file and shows a
 * rate dialog once the app has been opened at least three times and an hour has passed since the
 * first launch. openStoreListing sets "dontshowagain" in that same file, which switches the
 * counting and prompting off for later launches.
 */
package beltalix.top.anime.wallpaper.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.anime.wallpaper.core.listener.CloseRateDialogListener;
import app.anime.wallpaper.core.listener.FollowRateDialogListener;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.AboutUsActivity;

import fragments.CategoryFragment;

public class MainActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    //    rate notification
    public Dialog rateDialog;
    /**
     * Opened in onCreate on the "apprater" file holding launch_count, date_firstlaunch and
     * dontshowagain; openStoreListing reads it, so it must not run before onCreate.
     */
    public SharedPreferences preferences;

    /**
     * Builds a fresh fragment for the chosen tab; the home id and any unknown id both fall through
     * to the "home" list, so fragment is never null here and the call below always returns true.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Fragment fragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_trending_anime:
                    fragment = AnimeListFragment.newInstance("saved");
                    break;
                case R.id.navigation_profile:
                    fragment = ProfileFragment.newInstance("profile");
                    break;
                case R.id.navigation_category:
                    fragment = new CategoryFragment();
                    break;
                case R.id.navigation_home:
                default:
                    fragment = AnimeListFragment.newInstance("home");
                    break;
            }
            return showFragment(MainActivity.this, fragment);
        }
    };

    /**
     * Replaces whatever sits in fragment_container without adding a back-stack entry, so the back
     * key never steps back through tabs and goes straight to onBackPressed. Returning false only
     * for a null fragment tells the bottom bar not to mark the item as selected.
     */
    public static boolean showFragment(MainActivity activity, Fragment fragment) {
        if (fragment == null) return false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
        return true;
    }

    //    title home & title utama
    public TextView titleView;
    public LinearLayout infoUserLayout;
    public Toolbar toolbar;
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // activity_main also holds the program's main screen: this one shows its own part instead.
        findViewById(R.id.ui_main).setVisibility(View.VISIBLE);
        findViewById(R.id.tab_layout).setVisibility(View.GONE);
        findViewById(R.id.view_pager).setVisibility(View.GONE);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        final View decorView = getWindow().getDecorView();
        final int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // This call sets the whole flag set, so any system UI flags set earlier on the decor view
        // are cleared and only the light status bar flag remains.
        decorView.setSystemUiVisibility(uiOptions);

        titleView = findViewById(R.id.title);
        infoUserLayout = findViewById(R.id.info_user);
        toolbar = findViewById(R.id.toolbar);
        preferences = getSharedPreferences("apprater", MODE_PRIVATE);
        // The local variable shadows the field but refers to the same toolbar.
        Toolbar toolbar = this.toolbar;
        setSupportActionBar(toolbar);

        BottomNavigationView navView = findViewById(R.id.navigation);

        navView.setOnNavigationItemSelectedListener(navigationListener);
        // Selecting home from code fires navigationListener, so the home list is shown on every
        // creation; this only works because the listener is attached on the line above.
        navView.setSelectedItemId(R.id.navigation_home);

        // getSupportActionBar returns the toolbar set as the action bar a few lines up, so it is
        // not null here.
        getSupportActionBar().setElevation(0f);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Either key opens the store listing: "rate" names the package, "rateThisApp" alone rates this app.
            if (getIntent().getExtras().containsKey("rate") || getIntent().getExtras().containsKey("rateThisApp")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getIntent().getExtras().getString("rate", getPackageName())));
                    // Pinning the Play Store package makes startActivity throw
                    // ActivityNotFoundException when that app is missing, which sends control to
                    // the web-URL fallback.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url) + getIntent().getExtras().getString("rate", getPackageName()))));
                }
            } else if (getIntent().getExtras().containsKey("insta")) {
                // toString lets the "insta" extra be any type; the page opens in the Instagram app
                // first and falls back to the "instaWeb" extra in a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().get("insta").toString()));
                intent.setPackage("com.instagram.android");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getIntent().getExtras().get("instaWeb").toString())));
                }
            }
        }

        if (!preferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = preferences.edit();
            // Increment launch counter
            long launch_count = preferences.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            // Get date of first launch
            Long date_firstLaunch = preferences.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // Wait at least an hour after the first launch before opening
            if (launch_count >= 3) {
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (3600 * 1000)) {

                    rateDialog = new Dialog(this);

                    rateDialog.setContentView(R.layout.dialog_rate_app);

                    Button btnClose = rateDialog.findViewById(R.id.btnClose);
                    Button btnFollow = rateDialog.findViewById(R.id.btnfollow);

                    btnClose.setOnClickListener(new CloseRateDialogListener(this));

                    // The listener receives this same editor, which is committed below before the
                    // user can press the button.
                    btnFollow.setOnClickListener(new FollowRateDialogListener(this, editor));

                    // With cancelling off, the back key and touches outside the dialog cannot
                    // dismiss it, so only its two buttons can.
                    rateDialog.setCancelable(false);

                    WindowManager.LayoutParams lp5 = new WindowManager.LayoutParams();
                    // Copies the window's current attributes first, so that only the width changes
                    // and the dialog spans the screen instead of wrapping its content.
                    lp5.copyFrom(rateDialog.getWindow().getAttributes());
                    lp5.width = WindowManager.LayoutParams.MATCH_PARENT;
                    rateDialog.getWindow().setAttributes(lp5);
                    // A transparent window background lets only the layout's own background show
                    // around the dialog content.
                    rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    rateDialog.getWindow().setGravity(Gravity.CENTER);
                    rateDialog.show();
                }
            }
            // Commits synchronously whether or not the dialog was shown, so the launch count and
            // first-launch time persist on every launch.
            editor.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.option_search:
                intent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intent);
                return true;
            case R.id.option_about:
                intent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(intent);
                return true;
            case R.id.option_privacy:
                intent = new Intent(MainActivity.this, PrivacyActivity.class);
                startActivity(intent);
                return true;
            case R.id.option_copyright:
                intent = new Intent(MainActivity.this, PrivacyActivity.class).putExtra("copyright", true);
                startActivity(intent);
                return true;
            case R.id.option_share_app:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the store_url string followed by a fixed package name, not
                // getPackageName().
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.store_url) + "beltalix.top.anime.wallpaper");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                return true;
            case R.id.option_rate:
                String appPackageName = "beltalix.top.anime.wallpaper";
                // Going through openStoreListing also sets dontshowagain, so rating from the menu
                // stops the launch-count prompt.
                openStoreListing(appPackageName);
                return true;
            case R.id.option_insta:
                Uri uri = Uri.parse(this.getString(R.string.path_page_instagram));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.instagram.android");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Dropping the package restriction lets any app that handles the URI, such as
                    // a browser, open the page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.path_page_instagram))));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() { //showing alert dialog to close the app on device back key pressed
        // The negative button has a null listener, so it only closes the dialog and the activity
        // stays open.
        new AlertDialog.Builder(this).setTitle("Really Exit?").setMessage("Are you sure you want to exit?").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() { //performing positive action
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Qualified super calls AppCompatActivity's own back handling rather than this
                // override, so the activity closes instead of showing the dialog again.
                MainActivity.super.onBackPressed();
            }
        }).create().show();
    }

    //    SERTAKAN MENU PADA TOOLBAR
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any title other than "profile" shows titleView; "profile" hides it and shows infoUserLayout,
     * and only that branch changes infoUserLayout.
     */
    public void updateTitleVisibility(String title) {
        if (!title.equals("profile")) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            infoUserLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the listing in the Play Store app, or at store_url plus the package name when that app
     * is missing. It then records dontshowagain so onCreate stops counting launches and prompting.
     * An exception thrown by the web fallback escapes before the flag is written.
     */
    public void openStoreListing(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url) + packageName)));
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
    }
}
