package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database that holds LOG_BEAN; the app stores no rows in it yet.
 */
public class LogBeanSqlUtil {

    private LogBeanDao mLogBeanDao;

    private static final LogBeanSqlUtil ourInstance = new LogBeanSqlUtil();

    public static LogBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LogBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "LogBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mLogBeanDao = new DaoMaster(db).newSession().getLogBeanDao();
    }
}
