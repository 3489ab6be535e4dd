package beltalix.top.anime.wallpaper.local;

import android.app.Application;

import app.compat.CallbackDispatcher;
import beltalix.top.anime.wallpaper.model.DaoMaster;
import beltalix.top.anime.wallpaper.model.DaoSession;

/** Opens the database once per process; every screen and repository shares its session. */
public class App extends Application {
    public static App instance;
    public DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "anime-wallpaper.db").getWritableDb()).newSession();
        // The DB helper singleton belongs to this process's App (a test starts a new App per test).
        CallbackDispatcher.sharedInstance = null;
    }
}
