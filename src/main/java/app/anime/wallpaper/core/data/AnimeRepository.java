package app.anime.wallpaper.core.data;

import android.content.Context;

import java.util.List;

import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.Anime;
import beltalix.top.anime.wallpaper.model.DaoSession;

/** The stored anime list of the other version. */
public final class AnimeRepository {
    public static AnimeRepository instance;
    public DaoSession database;

    /** Callers pass null: the session is the running App's. */
    public static AnimeRepository getInstance(Context context) {
        if (instance == null || instance.database != App.instance.daoSession) {
            instance = new AnimeRepository();
            instance.database = App.instance.daoSession;
        }
        return instance;
    }

    public List<Anime> getAll() {
        return database.getAnimeDao().loadAll();
    }
}
