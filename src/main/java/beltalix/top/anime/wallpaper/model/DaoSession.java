/*
 * Holds one DAO per entity type for the database it wraps, each built from its own copy of the
 * master's DaoConfig so the chosen identity scope belongs to this session. The constructor
 * prepares the configs before the DAOs and registers each DAO under its entity class, which lets
 * session-level entity calls find the right DAO and lets loaded entities such as Image resolve
 * relations.
 */
package beltalix.top.anime.wallpaper.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The DAOs of one database connection, as the screens share it through the App. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wallpDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig appConfigDaoConfig;
    private final DaoConfig animeDaoConfig;
    private final DaoConfig imageDaoConfig;

    private final WallpDao wallpDao;
    private final CategoryDao categoryDao;
    private final AppConfigDao appConfigDao;
    private final AnimeDao animeDao;
    private final ImageDao imageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone keeps this session's identity cache out of the shared config map; with
        // IdentityScopeType.Session each DAO caches the objects it loads.
        wallpDaoConfig = daoConfigMap.get(WallpDao.class).clone();
        wallpDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        appConfigDaoConfig = daoConfigMap.get(AppConfigDao.class).clone();
        appConfigDaoConfig.initIdentityScope(type);

        animeDaoConfig = daoConfigMap.get(AnimeDao.class).clone();
        animeDaoConfig.initIdentityScope(type);

        imageDaoConfig = daoConfigMap.get(ImageDao.class).clone();
        imageDaoConfig.initIdentityScope(type);

        wallpDao = new WallpDao(wallpDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        appConfigDao = new AppConfigDao(appConfigDaoConfig, this);
        animeDao = new AnimeDao(animeDaoConfig, this);
        imageDao = new ImageDao(imageDaoConfig, this);

        // Maps entity class to DAO, so session calls such as insert(entity) pick the DAO from the
        // object's class.
        registerDao(Wallp.class, wallpDao);
        registerDao(Category.class, categoryDao);
        registerDao(AppConfig.class, appConfigDao);
        registerDao(Anime.class, animeDao);
        registerDao(Image.class, imageDao);
    }

    public WallpDao getWallpDao() {
        return wallpDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }

    /**
     * Image.getAnime uses this to load an image's anime.
     */
    public AnimeDao getAnimeDao() {
        return animeDao;
    }

    public ImageDao getImageDao() {
        return imageDao;
    }
}
