/*
 * A greenDAO entity for a wallpaper row with big and small image strings, a name, a liked flag,
 * and an animeId that points at an Anime row. getAnime loads that anime lazily through the
 * DaoSession set when the image comes from a DAO, and caches it with the key it was loaded for;
 * setAnime replaces both at once.
 */
package beltalix.top.anime.wallpaper.model;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/** A wallpaper of one anime in the other version, stored with its anime id. */
@Entity
public class Image {
    @Id(autoincrement = true)
    private Long id;
    private String bigImage;
    private String smallImage;
    private String imageName;
    /**
     * LikeClickListener flips this and writes the row back; as a primitive it defaults to false.
     */
    private boolean liked;
    private Long animeId;

    @ToOne(joinProperty = "animeId")
    private Anime anime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * The animeId the cached anime was loaded for; null means nothing has been resolved yet.
     */
    private transient Long anime__resolvedKey;

    public Image(Long id, String bigImage, String smallImage, String imageName, boolean liked, Long animeId) {
        this.id = id;
        this.bigImage = bigImage;
        this.smallImage = smallImage;
        this.imageName = imageName;
        this.liked = liked;
        this.animeId = animeId;
    }

    public Image() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBigImage() {
        return this.bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getSmallImage() {
        return this.smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getImageName() {
        return this.imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean getLiked() {
        return this.liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public Long getAnimeId() {
        return this.animeId;
    }

    public void setAnimeId(Long animeId) {
        this.animeId = animeId;
    }

    /** To-one relationship, resolved on first access. */
    public Anime getAnime() {
        Long __key = this.animeId;
        // Reloads when nothing was resolved or animeId changed since: with animeId changed from 3
        // to 5, the next call loads anime 5.
        if (anime__resolvedKey == null || !anime__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // An image built with new and never loaded or inserted through a DAO has no session to
            // load from.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AnimeDao targetDao = daoSession.getAnimeDao();
            Anime animeNew = targetDao.load(__key);
            // The anime and its key change together under the entity's lock, as in setAnime.
            synchronized (this) {
                anime = animeNew;
                anime__resolvedKey = __key;
            }
        }
        return anime;
    }

    public void setAnime(Anime anime) {
        synchronized (this) {
            this.anime = anime;
            // The key follows the given anime; an anime that has no id yet leaves animeId null.
            animeId = anime == null ? null : anime.getId();
            anime__resolvedKey = animeId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
