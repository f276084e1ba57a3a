/*
 * Converts SongBean objects to and from SONG_BEAN rows for greenDAO. Properties fixes each field's
 * column position and name, and createTable builds the columns in that order. bindValues fills
 * statement parameters 1 to 4 from a bean, and readEntity reads cursor columns offset to offset+3
 * back. Both must stay aligned when a column is added. updateKeyAfterInsert stores the new row id
 * in the bean after an insert.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SongBean to SONG_BEAN, keyed by the Long id stored in _id, in the same way as AutoBeanDao.
 */
public class SongBeanDao extends AbstractDao<SongBean, Long> {

    public static final String TABLENAME = "SONG_BEAN";

    public static class Properties {
        /**
         * The first argument of each Property is its column position. It must match createTable's
         * order, the bind index minus one and the cursor offset, e.g. Singer is 3, bound at 4,
         * read at offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SongID = new Property(1, String.class, "songID", false, "SONG_ID");
        public final static Property Song = new Property(2, String.class, "song", false, "SONG");
        public final static Property Singer = new Property(3, String.class, "singer", false, "SINGER");
    }

    public SongBeanDao(DaoConfig config) {
        super(config);
    }

    public SongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key is INTEGER PRIMARY KEY AUTOINCREMENT, and the three text columns have no NOT
        // NULL, so any of them may be stored empty as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SONG_ID\" TEXT," + // 1: songID
                "\"SONG\" TEXT," + // 2: song
                "\"SINGER\" TEXT);"); // 3: singer
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBean entity) {
        // Bindings from an earlier entity are cleared first, so any field skipped below stores
        // NULL. A null id then lets SQLite assign the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null songID, song or singer is not bound, so its column stays NULL and reads back as
        // null.
        String songID = entity.getSongID();
        if (songID != null) {
            stmt.bindString(2, songID);
        }

        String song = entity.getSong();
        if (song != null) {
            stmt.bindString(3, song);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(4, singer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBean entity) {
        // Same binding as the overload above, for the platform SQLiteStatement; both must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String songID = entity.getSongID();
        if (songID != null) {
            stmt.bindString(2, songID);
        }

        String song = entity.getSong();
        if (song != null) {
            stmt.bindString(3, song);
        }

        String singer = entity.getSinger();
        if (singer != null) {
            stmt.bindString(4, singer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SongBean readEntity(Cursor cursor, int offset) {
        // E.g. with offset 0, a row (4, 's1', 'x', NULL) becomes a bean with id 4, songID 's1',
        // song 'x' and singer null.
        SongBean entity = new SongBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // songID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // song
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // singer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SongBean entity, int offset) {
        // Refills an existing bean from the cursor; a NULL column sets its field to null rather
        // than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSongID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSong(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSinger(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SongBean entity, long rowId) {
        // Stores rowId in the bean and returns it, so a bean inserted with a null id afterwards
        // carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SongBean entity) {
        // Dereferences entity, so passing null throws, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh SongBean objects by their key.
        return true;
    }

}
