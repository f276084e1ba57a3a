/*
 * Defines the schema for all seven DAOs. Its static methods create or drop every table in one
 * call. The constructor registers each DAO class so that sessions can be built, and the nested
 * open helpers run when the database file is first created or its version changes. A DaoMaster
 * wraps an open database, and newSession hands out DaoSessions that share the registered
 * configurations.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /** The version of the schema this DaoMaster creates. */
    public static final int SCHEMA_VERSION = 42;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO's createTable receives the same ifNotExists flag.
        AutoBeanDao.createTable(db, ifNotExists);
        LogBeanDao.createTable(db, ifNotExists);
        NoticBeanDao.createTable(db, ifNotExists);
        RemindBeanDao.createTable(db, ifNotExists);
        SearchBeanDao.createTable(db, ifNotExists);
        ShareBeanDao.createTable(db, ifNotExists);
        SongBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AutoBeanDao.dropTable(db, ifExists);
        LogBeanDao.dropTable(db, ifExists);
        NoticBeanDao.dropTable(db, ifExists);
        RemindBeanDao.dropTable(db, ifExists);
        SearchBeanDao.dropTable(db, ifExists);
        ShareBeanDao.dropTable(db, ifExists);
        SongBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database through the dropping DevOpenHelper and returns a
        // session with the default Session scope.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps SCHEMA_VERSION. Each registerDaoClass call then adds a DaoConfig to
        // daoConfigMap, where DaoSession later looks up every DAO.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AutoBeanDao.class);
        registerDaoClass(LogBeanDao.class);
        registerDaoClass(NoticBeanDao.class);
        registerDaoClass(RemindBeanDao.class);
        registerDaoClass(SearchBeanDao.class);
        registerDaoClass(ShareBeanDao.class);
        registerDaoClass(SongBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches entities by key within that session, so loading the same row
        // twice returns the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every upgrade, whatever the two versions, drops all tables and recreates them empty;
            // existing rows are not carried over.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the version stored in the database file to
            // choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database that has no tables yet.
            createAllTables(db, false);
        }
    }

}
