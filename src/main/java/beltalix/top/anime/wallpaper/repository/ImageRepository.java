package beltalix.top.anime.wallpaper.repository;

import android.content.Context;

import java.util.List;

import beltalix.top.anime.wallpaper.local.App;
import beltalix.top.anime.wallpaper.model.DaoSession;
import beltalix.top.anime.wallpaper.model.Image;
import beltalix.top.anime.wallpaper.model.ImageDao;

/** The stored images of the other version, each kept with the id of its anime. */
public final class ImageRepository {
    public static ImageRepository instance;
    public DaoSession daoSession;

    /** Callers pass null: the session is the running App's. */
    public static ImageRepository getInstance(Context context) {
        if (instance == null || instance.daoSession != App.instance.daoSession) {
            instance = new ImageRepository();
            instance.daoSession = App.instance.daoSession;
        }
        return instance;
    }

    /** A null id gives the images stored under no anime, those of the default category. */
    public List<Image> getImagesByAnime(Long animeId) {
        return daoSession.getImageDao().queryBuilder().where(animeId == null ? ImageDao.Properties.AnimeId.isNull() : ImageDao.Properties.AnimeId.eq(animeId)).list();
    }

    /** Stores the images under the anime; an image already stored (same id) is replaced. */
    public void saveImages(List<Image> images, Long animeId) {
        for (Image image : images) {
            image.setAnimeId(animeId);
        }
        daoSession.getImageDao().insertOrReplaceInTx(images);
    }
}
