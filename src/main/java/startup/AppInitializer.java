package startup;

import app.network.ApiClient;
import beltalix.top.anime.wallpaper.model.AppConfig;
import retrofit2.Callback;

/** The start-up config fetch. Its task is itself: a listener added to it gets the config call's result. */
public final class AppInitializer {
    public static AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public AppInitializer getTask() {
        return this;
    }

    /** Fetches the config; the response or the failure goes to the listener on the main thread. */
    public void addListener(Callback<AppConfig> listener) {
        ApiClient.getService().getConfig().enqueue(listener);
    }
}
