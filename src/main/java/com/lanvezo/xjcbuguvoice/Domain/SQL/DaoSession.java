/*
 * Holds one DAO per entity type for a single database session. The constructor copies each
 * DaoConfig from DaoMaster's map and gives the copy its own identity scope of the requested type.
 * It then builds the DAO on that config and registers it under its entity class. clear empties all
 * seven caches at once.
 */
package com.lanvezo.xjcbuguvoice.Domain.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig autoBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig noticBeanDaoConfig;
    private final DaoConfig remindBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig shareBeanDaoConfig;
    private final DaoConfig songBeanDaoConfig;

    private final AutoBeanDao autoBeanDao;
    private final LogBeanDao logBeanDao;
    private final NoticBeanDao noticBeanDao;
    private final RemindBeanDao remindBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final ShareBeanDao shareBeanDao;
    private final SongBeanDao songBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, so entity caches are not shared
        // with other sessions built from the same map; the class must already be registered in
        // DaoMaster, or get returns null.
        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        // The scope type decides whether loaded entities are cached by key; with Session, the same
        // row loaded twice returns the same object.
        autoBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        noticBeanDaoConfig = daoConfigMap.get(NoticBeanDao.class).clone();
        noticBeanDaoConfig.initIdentityScope(type);

        remindBeanDaoConfig = daoConfigMap.get(RemindBeanDao.class).clone();
        remindBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        shareBeanDaoConfig = daoConfigMap.get(ShareBeanDao.class).clone();
        shareBeanDaoConfig.initIdentityScope(type);

        songBeanDaoConfig = daoConfigMap.get(SongBeanDao.class).clone();
        songBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config is ready, because it keeps that config and a
        // reference back to this session.
        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        noticBeanDao = new NoticBeanDao(noticBeanDaoConfig, this);
        remindBeanDao = new RemindBeanDao(remindBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        shareBeanDao = new ShareBeanDao(shareBeanDaoConfig, this);
        songBeanDao = new SongBeanDao(songBeanDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete methods
        // pick the right DAO from an entity's type.
        registerDao(AutoBean.class, autoBeanDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(NoticBean.class, noticBeanDao);
        registerDao(RemindBean.class, remindBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(ShareBean.class, shareBeanDao);
        registerDao(SongBean.class, songBeanDao);
    }
    
    /**
     * Drops the cached entities of every DAO, not just AutoBean, so later loads read the rows
     * again; AutoBeanSqlUtil calls this before some of its lookups.
     */
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        noticBeanDaoConfig.clearIdentityScope();
        remindBeanDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
        shareBeanDaoConfig.clearIdentityScope();
        songBeanDaoConfig.clearIdentityScope();
    }

    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public NoticBeanDao getNoticBeanDao() {
        return noticBeanDao;
    }

    public RemindBeanDao getRemindBeanDao() {
        return remindBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public ShareBeanDao getShareBeanDao() {
        return shareBeanDao;
    }

    public SongBeanDao getSongBeanDao() {
        return songBeanDao;
    }

}
