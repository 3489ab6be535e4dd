/*
 * Maps Image objects to and from rows of the IMAGE table through greenDAO's AbstractDao.
 * createTable fixes the column order, Properties names the same columns by ordinal, and bindValues
 * and readEntity write and read them in that order, so all four must change together. On insert,
 * updateKeyAfterInsert copies the new row id back into the object. attachEntity then gives each
 * loaded or stored Image the DaoSession this DAO was built with.
 */
package beltalix.top.anime.wallpaper.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "IMAGE". */
public class ImageDao extends AbstractDao<Image, Long> {

    /**
     * Must match the quoted table name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "IMAGE";

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity then hands null to every Image.
     */
    private DaoSession daoSession;

    /** Properties of entity Image. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal (0 to 5) is the cursor column readEntity reads at offset plus ordinal, and
         * one less than the bind index used in bindValues; the primary key lives in the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BigImage = new Property(1, String.class, "bigImage", false, "BIG_IMAGE");
        public final static Property SmallImage = new Property(2, String.class, "smallImage", false, "SMALL_IMAGE");
        public final static Property ImageName = new Property(3, String.class, "imageName", false, "IMAGE_NAME");
        /**
         * A primitive boolean, so the column is NOT NULL and holds 1 or 0, never NULL.
         */
        public final static Property Liked = new Property(4, boolean.class, "liked", false, "LIKED");
        public final static Property AnimeId = new Property(5, Long.class, "animeId", false, "ANIME_ID");
    }

    public ImageDao(DaoConfig config) {
        super(config);
    }

    public ImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals and the bind indexes; "_id"
        // AUTOINCREMENT lets SQLite pick the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIG_IMAGE\" TEXT," + // 1: bigImage
                "\"SMALL_IMAGE\" TEXT," + // 2: smallImage
                "\"IMAGE_NAME\" TEXT," + // 3: imageName
                "\"LIKED\" INTEGER NOT NULL," + // 4: liked
                "\"ANIME_ID\" INTEGER );"); // 5: animeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Image entity) {
        // A statement is reused for many entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which lets SQLite assign the next key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bigImage = entity.getBigImage();
        if (bigImage != null) {
            stmt.bindString(2, bigImage);
        }
        String smallImage = entity.getSmallImage();
        if (smallImage != null) {
            stmt.bindString(3, smallImage);
        }
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }
        // Always bound because the column is NOT NULL: true becomes 1, false becomes 0.
        stmt.bindLong(5, entity.getLiked() ? 1L : 0L);
        Long animeId = entity.getAnimeId();
        if (animeId != null) {
            stmt.bindLong(6, animeId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Image entity) {
        // Same binding for the platform statement type; keep both overloads identical or rows
        // would differ by database path.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bigImage = entity.getBigImage();
        if (bigImage != null) {
            stmt.bindString(2, bigImage);
        }
        String smallImage = entity.getSmallImage();
        if (smallImage != null) {
            stmt.bindString(3, smallImage);
        }
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }
        stmt.bindLong(5, entity.getLiked() ? 1L : 0L);
        Long animeId = entity.getAnimeId();
        if (animeId != null) {
            stmt.bindLong(6, animeId);
        }
    }

    @Override
    protected final void attachEntity(Image entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, the session is set on it so the Image can
        // reach other DAOs itself.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets a read start mid-row, as in a joined query: with offset 6 the key comes from
        // column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Image readEntity(Cursor cursor, int offset) {
        // Builds a new Image in constructor order; every NULL column becomes null except liked,
        // which cannot be null.
        Image entity = new Image( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bigImage
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smallImage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageName
                cursor.getShort(offset + 4) != 0, // liked
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // animeId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Image entity, int offset) {
        // Refills an existing Image in place instead of allocating one, using the same columns as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBigImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSmallImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero value counts as liked, so 1 gives true and 0 gives false.
        entity.setLiked(cursor.getShort(offset + 4) != 0);
        entity.setAnimeId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Image entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the key itself, so it becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Image entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Image entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that an Image can be refreshed in place, which the three-argument
        // readEntity supports.
        return true;
    }
}
