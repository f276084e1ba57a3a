/*
 * Converts RemindBean objects to and from REMIND_BEAN rows for greenDAO. Properties gives each
 * field its column position and name, and createTable lays the columns out in that same order.
 * bindValues puts an entity into statement parameters 1 to 6, and readEntity takes cursor columns
 * offset to offset+5 back into an object. The two must stay aligned whenever a column changes.
 * After an insert, updateKeyAfterInsert stores the new row id in the bean.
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
 * Maps RemindBean to REMIND_BEAN, keyed by the Long id stored in _id, in the same way as AutoBeanDao.
 */
public class RemindBeanDao extends AbstractDao<RemindBean, Long> {

    public static final String TABLENAME = "REMIND_BEAN";

    public static class Properties {
        /**
         * The first Property argument is the column's position, and it must agree with
         * createTable's order, with the bind index minus one and with the cursor offset; e.g. Type
         * is 2, bound at 3, read at offset+2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemindID = new Property(1, String.class, "remindID", false, "REMIND_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Done = new Property(5, boolean.class, "done", false, "DONE");
    }

    public RemindBeanDao(DaoConfig config) {
        super(config);
    }

    public RemindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every text column may hold NULL, but DONE is INTEGER NOT NULL, which is why done is
        // always bound below.
        db.execSQL("CREATE TABLE " + constraint + "\"REMIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMIND_ID\" TEXT," + // 1: remindID
                "\"TYPE\" TEXT," + // 2: type
                "\"TIME\" TEXT," + // 3: time
                "\"TEXT\" TEXT," + // 4: text
                "\"DONE\" INTEGER NOT NULL );"); // 5: done
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMIND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemindBean entity) {
        // Statement parameters may keep values from an earlier entity, so they are cleared first.
        // Any field left unbound below is then NULL, and a null id makes SQLite assign a new row
        // id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null remindID, type, time or text is skipped, so the column stores NULL and reads back
        // as null.
        String remindID = entity.getRemindID();
        if (remindID != null) {
            stmt.bindString(2, remindID);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        // done is always bound, true as 1 and false as 0, since the DONE column rejects NULL.
        stmt.bindLong(6, entity.getDone() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemindBean entity) {
        // Same binding as the overload above, but for the platform SQLiteStatement; both must be
        // changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String remindID = entity.getRemindID();
        if (remindID != null) {
            stmt.bindString(2, remindID);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        stmt.bindLong(6, entity.getDone() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RemindBean readEntity(Cursor cursor, int offset) {
        // E.g. with offset 0, a row (7, 'r1', 'note', 'x', 'y', 1) becomes a bean with id 7, type
        // 'note' and done true.
        RemindBean entity = new RemindBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remindID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
                cursor.getShort(offset + 5) != 0 // done
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RemindBean entity, int offset) {
        // Overwrites every field of an existing bean; a NULL column sets the field to null rather
        // than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemindID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero DONE value reads as true, and 0 reads as false.
        entity.setDone(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(RemindBean entity, long rowId) {
        // Puts SQLite's row id into the bean, so a bean added with a null id can later be found or
        // replaced by that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RemindBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemindBean entity) {
        // Throws if entity is null; getKey answers null in that case instead.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
