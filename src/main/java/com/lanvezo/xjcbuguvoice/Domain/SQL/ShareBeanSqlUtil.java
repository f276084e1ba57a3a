/*
 * Keeps one shared instance that, after initDbHelp, holds a ShareBeanDao over its own ShareBean_db
 * database, apart from the other SqlUtil classes' files.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database that holds SHARE_BEAN; the app stores no rows in it yet.
 */
public class ShareBeanSqlUtil {

    private ShareBeanDao mShareBeanDao;

    private static final ShareBeanSqlUtil ourInstance = new ShareBeanSqlUtil();

    public static ShareBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ShareBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "ShareBean_db", null);
        // Opens or creates the database file; on failure it throws and the dao field stays unset.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mShareBeanDao = new DaoMaster(db).newSession().getShareBeanDao();
    }
}
