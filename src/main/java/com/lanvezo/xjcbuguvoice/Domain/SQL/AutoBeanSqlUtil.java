/*
 * Keeps one AutoBeanDao behind an eagerly built singleton for adding, deleting and finding
 * AutoBean rows. initDbHelp must run before any other method, since it opens the "AutoBean-db"
 * database and sets the DAO that they all use. add, delByID and delAll post a ChangeAutoBean event
 * on the default EventBus so that listeners can reload.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanvezo.xjcbuguvoice.Domain.ChangeAutoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoBeanSqlUtil {

    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {
    }

    private AutoBeanDao mAutoBeanDao;

    private DaoSession mDaoSession;

    public void initDbHelp(Context context) {
        // DevOpenHelper drops and recreates every table whenever the stored schema version differs
        // from DaoMaster.SCHEMA_VERSION, and all saved rows are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "AutoBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mAutoBeanDao = mDaoSession.getAutoBeanDao();
    }

    public void add(AutoBean entity) {
        // AUTO_ID is UNIQUE, so a bean with an existing autoID replaces that row.
        mAutoBeanDao.insertOrReplace(entity);
        EventBus.getDefault().post(new ChangeAutoBean(true));
    }

    public void addList(List<AutoBean> list) {
        // Writes the whole batch in one transaction and posts no change event.
        mAutoBeanDao.insertOrReplaceInTx(list);
    }

    /**
     * 根据流水号删除
     *
     * @param flowNum
     */
    public void delByID(String flowNum) {
        // A null id becomes an empty string, so the query then matches only rows whose AUTO_ID is
        // exactly empty.
        if(flowNum==null)flowNum="";
        List<AutoBean> list = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(flowNum)).list();
        if (list.size() > 0) {
            mAutoBeanDao.delete(list.get(0));
        }
        // The event is posted even when no row matched.
        EventBus.getDefault().post(new ChangeAutoBean(true));
    }

    public void delAll() {
        try {
            List<AutoBean> list = mAutoBeanDao.queryBuilder().build().list();
            mAutoBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Posted in finally, so listeners hear of the change even if the query or the delete
            // threw.
            EventBus.getDefault().post(new ChangeAutoBean(true));
        }
    }

    /***
     * 根据ID查询(唯一)
     * @param AutoID
     * @return
     */
    public AutoBean searchByID(String AutoID) {
        if (AutoID == null)
            return null;
        if (mDaoSession != null) {
            // Clearing the identity scopes makes the query build new objects from the stored rows
            // instead of returning instances cached by earlier reads.
            mDaoSession.clear();
        }
        List<AutoBean> list = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoID.eq(AutoID))
                .orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
    /**
     * 查询全部
     *
     * @return
     */
    public List<AutoBean> searchAll() {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
        List<AutoBean> list = mAutoBeanDao.queryBuilder().orderDesc(AutoBeanDao.Properties.SortNum).build().list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 根据词句查询列表
     *
     * @param name
     * @return
     */
    public List<AutoBean> searchByName(String name) {
        // The name is wrapped in % so it matches anywhere in AUTO_NAME; a % or _ inside the name
        // also acts as a wildcard.
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + name + "%"))
                .orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<AutoBean> searchByNameList(String name) {
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + name + "%"))
                .orderDesc(AutoBeanDao.Properties.SortNum).list();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

}
