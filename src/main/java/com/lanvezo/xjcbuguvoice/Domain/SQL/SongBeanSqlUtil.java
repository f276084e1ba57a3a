/*
 * Keeps one process-wide greenDAO SongBean DAO behind a singleton and offers insert-or-replace,
 * update, clear, fuzzy search and lookup or delete by song ID on it. initDbHelp must run first,
 * because the query and write methods read mSongBeanDao, which stays null until then.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SongBeanSqlUtil {

    private SongBeanDao mSongBeanDao;

    private static final SongBeanSqlUtil ourInstance = new SongBeanSqlUtil();

    public static SongBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SongBeanSqlUtil() {
    }

    /**
     * Opens or creates the SongBean_db file and keeps a DAO from a fresh session. On a schema
     * version bump, greenDAO's DevOpenHelper drops and recreates the tables, so stored songs are
     * lost.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "SongBean_db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        mSongBeanDao = new DaoMaster(db).newSession().getSongBeanDao();
    }

    /**
     * 添加
     */
    public void add(SongBean music) {
        // A row with the same primary key is overwritten instead of making the insert fail.
        mSongBeanDao.insertOrReplace(music);
    }


    /**
     * 可以增加一个集合
     * 批量插入数据
     */
    public void addList(List<SongBean> mDataList) {
        // A null or empty list is skipped without touching the DAO; otherwise every row is written
        // in one transaction.
        if (mDataList != null && mDataList.size() > 0) {
            mSongBeanDao.insertOrReplaceInTx(mDataList);
        }
    }


    public void update(Context context, SongBean section) {
        mSongBeanDao.update(section);
    }

    /**
     * 清空数据库
     */
    public void delAll() {
        //query list 然后 deleteInTx(list)
        List<SongBean> delAllList = mSongBeanDao.queryBuilder().build().list();
        // Loads every row into memory, then deletes them all in one transaction.
        mSongBeanDao.deleteInTx(delAllList);
    }


    /**
     * 按歌名或歌手模糊搜索
     */
    public List<SongBean> search(String keyWord) {

        QueryBuilder queryBuilder = mSongBeanDao.queryBuilder();

        /**
         * %在前面相当于左模糊查询
         * %在后面相当于右模糊查找
         */
        queryBuilder.whereOr(SongBeanDao.Properties.Song.like("%" + keyWord + "%"),
                SongBeanDao.Properties.Singer.like("%" + keyWord + "%"));

        // SQLite LIKE matches a substring of either column, so the keyword "ab" finds a song
        // "Cabin" or a singer "Tabby".
        List<SongBean> list = queryBuilder.list();

        // Callers always get a list, never null.
        return list == null ? new ArrayList<>() : list;
    }

    public void delBySondID(String songID) {
        // Every row with that song ID is deleted, duplicates included; with no match, nothing is
        // written.
        List<SongBean> list = mSongBeanDao.queryBuilder().where(SongBeanDao.Properties.SongID.eq(songID)).list();
        if (list.size() > 0) {
            mSongBeanDao.deleteInTx(list);
        }
    }

    public SongBean searchBySondID(String songID) {
        // Returns the first match in query order, or null when the ID is absent.
        List<SongBean> list = mSongBeanDao.queryBuilder().where(SongBeanDao.Properties.SongID.eq(songID)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public List<SongBean> searchAll() {
        List<SongBean> list = mSongBeanDao.queryBuilder().build().list();
        return list == null ? new ArrayList<>() : list;
    }

}
