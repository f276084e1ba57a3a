/*
 * Wraps one RemindBeanDao over the RemindBean_db database in a single shared instance. add writes
 * a bean and searchByType reads the rows of one type back.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Process-wide access to REMIND_BEAN. initDbHelp must run before any other method.
 */
public class RemindBeanSqlUtil {

    private RemindBeanDao mRemindBeanDao;

    private static final RemindBeanSqlUtil ourInstance = new RemindBeanSqlUtil();

    public static RemindBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RemindBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "RemindBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mRemindBeanDao = new DaoMaster(db).newSession().getRemindBeanDao();
    }

    public void add(RemindBean remindBean) {
        // insertOrReplace gives a bean with a null id a new row and sets its id. A bean whose id
        // already exists replaces that row in full.
        mRemindBeanDao.insertOrReplace(remindBean);
    }

    /**
     * The rows of one type, newest first.
     */
    public List<RemindBean> searchByType(String type) {
        // Type must match exactly; an unmatched type gives an empty list. AUTOINCREMENT makes
        // later rows carry larger ids, so descending id order puts the newest first, e.g. ids 3,
        // 2, 1.
        return mRemindBeanDao.queryBuilder().where(RemindBeanDao.Properties.Type.eq(type))
                .orderDesc(RemindBeanDao.Properties.Id).list();
    }
}
