/*
 * Converts NoticBean objects to and from NOTIC_BEAN rows for greenDAO, with the id as the table's
 * only column. createTable and dropTable build and remove the schema. bindValues writes an
 * entity's id into an insert statement, and readKey and the readEntity methods turn cursor columns
 * back into entities. updateKeyAfterInsert stores the row id SQLite assigned.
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
 * Maps NoticBean to NOTIC_BEAN, keyed by the Long id stored in _id, in the same way as AutoBeanDao.
 */
public class NoticBeanDao extends AbstractDao<NoticBean, Long> {

    public static final String TABLENAME = "NOTIC_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public NoticBeanDao(DaoConfig config) {
        super(config);
    }

    public NoticBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses an id: a new
        // row always gets a larger one than any given before.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticBean entity) {
        // Clearing first stops a value bound for an earlier entity from staying in place. If the
        // id is null, parameter 1 stays NULL and SQLite picks the next row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id reads as null rather than 0, so a missing key is never mistaken for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NoticBean readEntity(Cursor cursor, int offset) {
        NoticBean entity = new NoticBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoticBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoticBean entity, long rowId) {
        // Sets the entity's id to rowId and returns it, so the object matches the inserted row,
        // e.g. rowId 12 gives getId() 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoticBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticBean entity) {
        // Dereferences entity, so it must not be null, whereas getKey answers null for a null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
