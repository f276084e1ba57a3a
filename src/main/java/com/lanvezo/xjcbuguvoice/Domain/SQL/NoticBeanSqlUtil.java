/*
 * Keeps one shared instance that, once initDbHelp has run, holds a NoticBeanDao over its own
 * database named NoticBean_db, apart from the files the other SqlUtil classes open.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database that holds NOTIC_BEAN; the app stores no rows in it yet.
 */
public class NoticBeanSqlUtil {

    private NoticBeanDao mNoticBeanDao;

    private static final NoticBeanSqlUtil ourInstance = new NoticBeanSqlUtil();

    public static NoticBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "NoticBean_db", null);
        // Opens the file, creating it if missing; if that throws, the dao field stays unset.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mNoticBeanDao = new DaoMaster(db).newSession().getNoticBeanDao();
    }
}
