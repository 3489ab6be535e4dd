/*
 * Shows a full-screen splash and prepares an Intent for MainActivity that carries over any extras
 * this activity was started with. It then registers a CallbackDispatcher listener on the
 * AppInitializer task. The intent and the store instance are kept in fields rather than locals.
 */
package beltalix.top.anime.wallpaper.activity;

import startup.AppInitializer;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.CallbackDispatcher;

import beltalix.top.anime.wallpaper.R;

public class SplashActivity extends AppCompatActivity {

    public Intent intent;
    public CallbackDispatcher database;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        getSharedPreferences("anime_version", MODE_PRIVATE).edit();
        database = CallbackDispatcher.getInstance(this);
        intent = new Intent(this, MainActivity.class);
        // Extras are copied only when present, so a launch without extras opens MainActivity with
        // none.
        if (getIntent().getExtras() != null) {
            this.intent.putExtras(getIntent().getExtras());
        }
        AppInitializer.getInstance().getTask().addListener(new CallbackDispatcher(10, this));
    }
}
