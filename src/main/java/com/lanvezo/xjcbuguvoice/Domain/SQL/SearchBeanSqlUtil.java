/*
 * Keeps one shared instance that, after initDbHelp, holds a SearchBeanDao over its own
 * SearchBean_db database, apart from the other SqlUtil classes' files.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the database that holds SEARCH_BEAN; the app stores no rows in it yet.
 */
public class SearchBeanSqlUtil {

    private SearchBeanDao mSearchBeanDao;

    private static final SearchBeanSqlUtil ourInstance = new SearchBeanSqlUtil();

    public static SearchBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SearchBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "SearchBean_db", null);
        // Opens the database file or creates it if missing; if this throws, the dao field stays
        // unset.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mSearchBeanDao = new DaoMaster(db).newSession().getSearchBeanDao();
    }
}
