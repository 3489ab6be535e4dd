/*
 * Hosts the main screen: a toolbar with a drawer toggle, a ViewPager2 of four tabs titled from
 * string resources, and a navigation drawer whose items go to TaggedDelegate. onCreate starts a
 * consent info request, initialises ads only when consentManager.a() is true and an AppConfig row
 * exists, and acts on the "rate", "rateApp", "insta" or "url" extras by opening the store,
 * Instagram or ListWallpActivity. It counts launches in the "apprater" preferences to decide on a
 * rating dialog, and shows a one-time ads notice tracked in the "adsDialog" preferences. Pressing
 * back first asks for confirmation; the real back action is reached through superOnBackPressed.
 * The banner's ad object follows the activity's pause, resume and destroy.
 */
package beltalix.top.anime.wallpaper.activity;

import app.adapters.MainPagerAdapter;
import app.compat.CallbackDispatcher;
import app.listeners.BannerBuilder;
import app.listeners.ConsentFormLoader;
import app.listeners.DialogButtonListener;
import app.listeners.IndexedAction;
import app.listeners.RatingChangeListener;
import app.listeners.RatingDialogListener;
import app.wallpaper.DismissListener;

import app.support.TaggedDelegate;

import S0.o_2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import g3.K_2;
import g3.Q_2;
import g3.c_2;
import g3.w_2;

import o2.g_2;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.model.AppConfig;
import beltalix.top.anime.wallpaper.model.DaoSession;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static final int defaultValue = 0;
    public static final int DEFAULT_INDEX = defaultValue;

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public TabLayout tabLayout;
    public String[] tabTitles;
    public ViewPager2 viewPager;
    public Dialog ratingDialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public CallbackDispatcher daoHelper;
    public AppConfig appConfig;
    public FrameLayout adContainer;
    public g_2 adLoader;
    public Q_2 consentManager;
    public float elevation = 0;
    // The last star rating chosen in the rating prompt.
    public float rating;
    public NavigationView navigationView;

    // Lets listener classes run the default back handling of this activity.
    public static void superOnBackPressed(MainActivity activity) {
        // Outside classes cannot call super on this activity, so the call goes through the private
        // helper. That helper bypasses the confirmation dialog in onBackPressed.
        activity.callSuperOnBackPressed();
    }

    /**
     * Only the privacy item is touched, and it is visible only while consentManager.b() returns 3.
     * The check runs once, from onCreate, so it reflects the consent state at that moment.
     */
    public final void updateMenuItems() {
        Menu navMenu = navigationView.getMenu();

        for (int i = 0; i < navMenu.size(); i++) {
            MenuItem menuItem = navMenu.getItem(i);
            if (menuItem.getItemId() == R.id.menu_privacy) {
                menuItem.setVisible(consentManager.b() == 3);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Cancel just closes the dialog. The positive button gets a DialogButtonListener with tag
        // 0 that holds this activity.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.quit_dialog))
                .setMessage(getString(R.string.dialog_text))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.continue_application), new DialogButtonListener(defaultValue, this))
                .create()
                .show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The consent manager is fetched first because the consent request and the ads check below
        // both depend on it.
        consentManager = (Q_2) ((K_2) c_2.c(this).z).a();
        adContainer = findViewById(R.id.ad_frame);
        // The order of these titles is the order of the tabs in the pager.
        tabTitles = new String[]{getString(R.string.title_main), getString(R.string.tab_wallpapers), getString(R.string.facebook_covers), getString(R.string.instagram)};
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        ratingDialog = new Dialog(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);

        // This file holds launch_count, date_firstlaunch and dontshowagain for the rating prompt.
        prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        editor = prefs.edit();

        daoHelper = CallbackDispatcher.getInstance(this);
        appConfig = daoHelper.loadAppConfig();

        n4.e importantEvents = new n4.e(16);
        ConsentFormLoader successListener = new ConsentFormLoader(this);
        ConsentFormLoader failureListener = new ConsentFormLoader(this);
        // The flag f is set while holding the lock object d, before the request is queued.
        synchronized (consentManager.d) {
            consentManager.f = true;
        }
        consentManager.h = importantEvents;
        c_2 consentClient = consentManager.b;
        // The request gets the activity, the event object and both listeners, and is handed to the
        // executor held in consentClient.v.
        o_2 requestTask = new o_2(consentClient, this, importantEvents, successListener, failureListener, 4, false);
        ((w_2) consentClient.v).execute(requestTask);

        // With &&, the DAO count is only queried when consentManager.a() is true, and
        // loadAppConfig runs again only when a row exists.
        if (consentManager.a() && ((DaoSession) daoHelper.data).getAppConfigDao().count() != defaultValue) {

            appConfig = daoHelper.loadAppConfig();
            MobileAds.a(this, new IndexedAction(1));

            // An empty banner id skips the banner; the builder tagged 4 runs later from the
            // container's queue.
            if (!appConfig.getBannerId().isEmpty()) {
                adContainer.post(new BannerBuilder(4, this));
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Set a Toolbar to replace the ActionBar.
        setSupportActionBar(toolbar);

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this);
        // The titles are set before the adapter is attached, so the pager and the tab mediator see
        // them from the start.
        pagerAdapter.titles = tabTitles;
        viewPager.setAdapter(pagerAdapter);

        // Attach the tabs to the pager
        new TabLayoutMediator(tabLayout, viewPager, new ConsentFormLoader(this)).attach();

        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the drawer toggle with the drawer state
        drawerToggle.syncState();

        // Shows the drawer toggle icon in the home slot; presses on it are handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint keeps each drawer icon's own colours.
        navigationView.setItemIconTintList(null);

        // Must run after navigationView is assigned, or getMenu would fail.
        updateMenuItems();

        // Only one extra is acted on, in this order: "rate" or "rateApp", then "insta", then
        // "url".
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("rate") || getIntent().getExtras().containsKey("rateApp")) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getIntent().getExtras().getString("rate", getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Restricting the intent to the Play Store package makes startActivity throw
                    // ActivityNotFoundException when that app is missing. The catch then opens the
                    // market_details web address with the same id.
                    intent.setPackage("com.android.vending");
                    startActivity(intent);

                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse(getString(R.string.market_details) + getIntent().getExtras().getString("rate", getPackageName()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else if (getIntent().getExtras().containsKey("insta")) {
                // The Instagram app is tried first. If it is missing, the "instaWeb" extra is
                // opened instead, so both extras must be present.
                Uri uri = Uri.parse(getIntent().getExtras().get("insta").toString());
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    uri = Uri.parse(getIntent().getExtras().get("instaWeb").toString());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            } else if (getIntent().getExtras().containsKey("url")) {
                Intent listActivity = new Intent(this, ListWallpActivity.class);
                // The "url" branch also needs a "title" extra, since toString is called on its
                // value.
                listActivity.putExtra("title", getIntent().getExtras().get("title").toString());
                listActivity.putExtra("url", getIntent().getExtras().get("url").toString());
                startActivity(listActivity);
            }
        }


        // Once dontshowagain is true, launch counting and the rating prompt are skipped entirely.
        if (!prefs.getBoolean("dontshowagain", false)) {

            // Each launch adds one, so the first launch stores 1.
            long launch_count = prefs.getLong("launch_count", defaultValue) + 1;
            editor.putLong("launch_count", launch_count);

            // A stored 0 means the first launch has not been recorded yet.
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            /*If it is the first launch, save the date in shared preference.*/
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }        // launching dialog after condition

            // 3600000 ms is one hour. A third launch two hours after the first shows the dialog; a
            // third launch after thirty minutes does not, but a later launch past the hour will.
            if (launch_count >= 3 && (System.currentTimeMillis() >= date_firstLaunch + (3600000))) {
                ratingDialog.setContentView(R.layout.dialog_rating);
                ImageButton close = ratingDialog.findViewById(R.id.btn_cances);
                AppCompatButton submit = ratingDialog.findViewById(R.id.btn_submit);
                RatingBar bar = ratingDialog.findViewById(R.id.rating_bar);

                close.setOnClickListener(new RatingDialogListener(this, defaultValue));
                // Submit starts faded and disabled. RatingChangeListener receives the button so
                // the rating bar can change that state.
                submit.setAlpha(0.2f);
                submit.setEnabled(false);

                submit.setOnClickListener(new RatingDialogListener(this, 1));
                bar.setOnRatingBarChangeListener(new RatingChangeListener(this, submit));

                // Back presses and outside touches cannot dismiss the dialog.
                ratingDialog.setCancelable(false);

                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                // The existing window attributes are copied first, so only the width changes.
                wmlp.copyFrom(ratingDialog.getWindow().getAttributes());
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                ratingDialog.getWindow().setAttributes(wmlp);

                // A transparent window background lets the layout's own shape show, and bottom
                // gravity anchors the dialog to the screen's lower edge.
                ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ratingDialog.getWindow().setGravity(Gravity.BOTTOM);

                ratingDialog.show();
            }
            // commit writes the new count, and the first-launch time if it was new, whether or not
            // the dialog was shown.
            editor.commit();
        }

        Dialog dialog = new Dialog(this);
        SharedPreferences adsDialog = getSharedPreferences("adsDialog", MODE_PRIVATE);
        SharedPreferences.Editor adsPrefs = adsDialog.edit();

        // The notice shows only while the flag is unset.
        if (!adsDialog.getBoolean("adsDialog", false)) {
            dialog.setContentView(R.layout.ads_dialog);
            ImageButton close2 = dialog.findViewById(R.id.btn_cances);
            AppCompatButton submit2 = dialog.findViewById(R.id.btn_submit);
            close2.setOnClickListener(new DismissListener(dialog, defaultValue));

            submit2.setOnClickListener(new DismissListener(dialog, 1));

            dialog.setCancelable(false);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(wmlp);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flag is saved before show, so the notice appears once even if the app closes
            // before a button is pressed.
            adsPrefs.putBoolean("adsDialog", true);
            adsPrefs.apply();
            dialog.show();
        }
    }

    // The drawer items are handled by the switch in TaggedDelegate.onItemSelected.
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return TaggedDelegate.onItemSelected(this, item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_serach_item, menu);
        // Returning true keeps the inflated search menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Home button opens or closes the start drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            // The toggle opens or closes the drawer; its return value is ignored and the press
            // counts as handled.
            drawerToggle.onOptionsItemSelected(item);
            return true;
        }

        if (item.getItemId() == R.id.menu_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            return true;
        } else {
            // If we got here, the user's action was not recognized.
            // Invoke the superclass to handle it.
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public final void onDestroy() {
        // adLoader is null when no banner was built.
        if (adLoader != null) {
            adLoader.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adLoader != null) {
            adLoader.d();
        }
    }

    @Override
    public final void onPause() {
        if (adLoader != null) {
            adLoader.c();
        }
        super.onPause();
    }

    private void callSuperOnBackPressed() {
        // Runs AppCompatActivity's default back handling, with no quit dialog.
        super.onBackPressed();
    }
}
