/*
 * Maps Anime objects to the three-column ANIME table for greenDAO. It creates and drops the table,
 * binds an entity's fields into insert and update statements, reads rows back from cursors at a
 * given column offset, and copies the new row id into the entity after an insert. Column positions
 * are fixed: id, name and image sit at 0, 1 and 2 in a cursor and at 1, 2 and 3 as statement
 * parameters.
 */
package beltalix.top.anime.wallpaper.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ANIME". */
public class AnimeDao extends AbstractDao<Anime, Long> {

    public static final String TABLENAME = "ANIME";

    /** Properties of entity Anime. Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * The first number is the property's ordinal, which matches its column index in the table
         * and in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    }

    public AnimeDao(DaoConfig config) {
        super(config);
    }

    public AnimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANIME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMAGE\" TEXT );"); // 2: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Anime entity) {
        // Statements are reused across entities, so old bindings are cleared first; a null field
        // then stays unbound and is written as NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound id goes in as NULL, which an INTEGER PRIMARY KEY column replaces with a new
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Anime entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the column
        // at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Anime readEntity(Cursor cursor, int offset) {
        Anime entity = new Anime( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Anime entity, int offset) {
        // Overwrites every field of an existing instance from the row, nulls included, so no
        // earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Anime entity, long rowId) {
        // After an insert the entity gets its new row id, so later update or delete calls can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Anime entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Anime entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
