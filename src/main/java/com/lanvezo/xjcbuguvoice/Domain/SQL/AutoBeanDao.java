/*
 * Maps AutoBean objects onto the AUTO_BEAN SQLite table for greenDAO. The static createTable and
 * dropTable build and remove the table. bindValues turns an entity into nine statement parameters
 * for inserts and updates, and readEntity rebuilds an entity from cursor columns. The two object
 * fields pass through ActionEnum_Converter and DetailBean_Converter on the way in and out, so they
 * are stored as JSON text. For every field, the column position, the Property ordinal, the bind
 * index minus one and the cursor offset must agree.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.DetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AutoBeanDao extends AbstractDao<AutoBean, Long> {

    /**
     * greenDAO uses this name when it builds SQL, so it must match the name written in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "AUTO_BEAN";

    /**
     * Properties of entity AutoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property AutoName = new Property(2, String.class, "autoName", false, "AUTO_NAME");
        public final static Property AutoIcon = new Property(3, String.class, "autoIcon", false, "AUTO_ICON");
        public final static Property AutoRemark = new Property(4, String.class, "autoRemark", false, "AUTO_REMARK");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property SortNum = new Property(6, int.class, "sortNum", false, "SORT_NUM");
        /**
         * Declared as String because the column holds the converter's JSON text rather than the
         * object itself; MDetailBean below works the same way.
         */
        public final static Property MActionEnum = new Property(7, String.class, "mActionEnum", false, "M_ACTION_ENUM");
        public final static Property MDetailBean = new Property(8, String.class, "mDetailBean", false, "M_DETAIL_BEAN");
    }

    /**
     * One converter instance per DAO, reused by every bind and every read.
     */
    private final ActionEnum_Converter mActionEnumConverter = new ActionEnum_Converter();
    private final DetailBean_Converter mDetailBeanConverter = new DetailBean_Converter();


    public AutoBeanDao(DaoConfig config) {
        super(config);
    }

    public AutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists;
        // OpenHelper.onCreate passes false because it runs only on a database with no tables yet.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing row ids. UNIQUE on AUTO_ID turns a second row
        // with the same id into a constraint conflict, which insertOrReplace resolves by replacing
        // the old row.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"AUTO_NAME\" TEXT," + // 2: autoName
                "\"AUTO_ICON\" TEXT," + // 3: autoIcon
                "\"AUTO_REMARK\" TEXT," + // 4: autoRemark
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 6: sortNum
                "\"M_ACTION_ENUM\" TEXT," + // 7: mActionEnum
                "\"M_DETAIL_BEAN\" TEXT);"); // 8: mDetailBean
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoBean entity) {
        // The statement is reused across entities, so earlier bindings are cleared first; any
        // parameter left unbound is then NULL, which is how a null field reaches the table.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id; for example, a new
        // bean might get 5, which updateKeyAfterInsert then stores back on it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }

        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(3, autoName);
        }

        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(4, autoIcon);
        }

        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(5, autoRemark);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // Always bound, because sortNum is a primitive int and the column is NOT NULL.
        stmt.bindLong(7, entity.getSortNum());

        ActionEnum mActionEnum = entity.getMActionEnum();
        if (mActionEnum != null) {
            // The bind index is one above the Property ordinal: ordinal 7 goes to parameter 8.
            stmt.bindString(8, mActionEnumConverter.convertToDatabaseValue(mActionEnum));
        }

        DetailBean mDetailBean = entity.getMDetailBean();
        if (mDetailBean != null) {
            stmt.bindString(9, mDetailBeanConverter.convertToDatabaseValue(mDetailBean));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on the raw Android statement;
     * the two must change together so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }

        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(3, autoName);
        }

        String autoIcon = entity.getAutoIcon();
        if (autoIcon != null) {
            stmt.bindString(4, autoIcon);
        }

        String autoRemark = entity.getAutoRemark();
        if (autoRemark != null) {
            stmt.bindString(5, autoRemark);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getSortNum());

        ActionEnum mActionEnum = entity.getMActionEnum();
        if (mActionEnum != null) {
            stmt.bindString(8, mActionEnumConverter.convertToDatabaseValue(mActionEnum));
        }

        DetailBean mDetailBean = entity.getMDetailBean();
        if (mDetailBean != null) {
            stmt.bindString(9, mDetailBeanConverter.convertToDatabaseValue(mDetailBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus zero, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Real getter, called whenever needed for getting entity data, which needs to be converted.
     *
     * @param cursor to read from, should be pointing to the correct position.
     * @param offset 0 if data of this dao starts at index 0, otherwise index of the first entity property.
     */
    @Override
    public AutoBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked first, so SQL NULL becomes a Java null rather than 0;
        // the offset lets the entity's columns start partway through a wider row.
        AutoBean entity = new AutoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // autoIcon
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // autoRemark
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
                cursor.getInt(offset + 6), // sortNum
                cursor.isNull(offset + 7) ? null : mActionEnumConverter.convertToEntityProperty(cursor.getString(offset + 7)), // mActionEnum
                cursor.isNull(offset + 8) ? null : mDetailBeanConverter.convertToEntityProperty(cursor.getString(offset + 8)) // mDetailBean
        );
        return entity;
    }

    /**
     * Real getter, called whenever needed for getting entity data, which needs to be converted.
     *
     * @param entity entity, which data may be filled using the cursor
     * @param cursor to read from, should be pointing to the correct position.
     * @param offset 0 if data of this dao starts at index 0, otherwise index of the first entity property.
     */
    @Override
    public void    readEntity(Cursor cursor, AutoBean entity, int offset) {
        // Overwrites every field of an existing entity in place, in the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAutoIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAutoRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No null check, because the column is NOT NULL.
        entity.setSortNum(cursor.getInt(offset + 6));
        entity.setMActionEnum(cursor.isNull(offset + 7) ? null : mActionEnumConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setMDetailBean(cursor.isNull(offset + 8) ? null : mDetailBeanConverter.convertToEntityProperty(cursor.getString(offset + 8)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AutoBean entity, long rowId) {
        // Runs after an insert, so the entity carries the row id SQLite generated and later
        // updates and deletes can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AutoBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AutoBean entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates against this table.
        return true;
    }

}
