/*
 * Builds one database session that owns a configured DAO for each of fifteen entity tables. The
 * constructor takes shared per-DAO configurations and gives this session its own copy of each,
 * with an identity scope of the requested type. It builds every DAO on its copy with this session
 * as owner, then registers each DAO under its entity class so the inherited generic entity
 * operations can find it. The getters hand out those same DAO instances, and clear empties every
 * cached identity scope without touching stored rows.
 */
package com.app.db.dao;

import com.app.db.entity.AppConfigGreen;
import com.app.db.entity.BookMark;
import com.app.db.entity.CastHistory;
import com.app.db.entity.DiggCountGreen;
import com.app.db.entity.DownloadTaskGreen;
import com.app.db.entity.Episode;
import com.app.db.entity.FavoriteVideo;
import com.app.db.entity.HistoryVideo;
import com.app.db.entity.PlayDurationGreen;
import com.app.db.entity.Reserve;
import com.app.db.entity.SearchKeywordHistory;
import com.app.db.entity.UserGreen;
import com.app.db.entity.UserInfoGreen;
import com.app.db.entity.VideoFavorite;
import com.app.db.entity.VideoHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations. Each one carries the identity scope its
     * matching DAO uses, so they are kept as fields to let clear reach those caches later.
     */
    public final DaoConfig searchKeywordHistoryDaoConfig;
    public final DaoConfig bookMarkDaoConfig;
    public final DaoConfig playDurationGreenDaoConfig;
    public final DaoConfig videoHistoryDaoConfig;
    public final DaoConfig videoFavoriteDaoConfig;
    public final DaoConfig castHistoryDaoConfig;
    public final DaoConfig favoriteVideoDaoConfig;
    public final DaoConfig appConfigGreenDaoConfig;
    public final DaoConfig historyVideoDaoConfig;
    public final DaoConfig diggCountGreenDaoConfig;
    public final DaoConfig episodeDaoConfig;
    public final DaoConfig userGreenDaoConfig;
    public final DaoConfig userInfoGreenDaoConfig;
    public final DaoConfig downloadTaskGreenDaoConfig;
    public final DaoConfig reserveDaoConfig;

    /**
     * One DAO per table, built once in the constructor and returned unchanged by the getters.
     */
    public final SearchKeywordHistoryDao searchKeywordHistoryDao;
    public final BookMarkDao bookMarkDao;
    public final PlayDurationGreenDao playDurationGreenDao;
    public final VideoHistoryDao videoHistoryDao;
    public final VideoFavoriteDao videoFavoriteDao;
    public final CastHistoryDao castHistoryDao;
    public final FavoriteVideoDao favoriteVideoDao;
    public final AppConfigGreenDao appConfigGreenDao;
    public final HistoryVideoDao historyVideoDao;
    public final DiggCountGreenDao diggCountGreenDao;
    public final EpisodeDao episodeDao;
    public final UserGreenDao userGreenDao;
    public final UserInfoGreenDao userInfoGreenDao;
    public final DownloadTaskGreenDao downloadTaskGreenDao;
    public final ReserveDao reserveDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below. If one is missing, get
     * returns null, the clone call throws NullPointerException, and no session is built. The type
     * decides whether loaded entities are cached by key for the session's lifetime or not cached
     * at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, whose inherited query and transaction helpers
        // work on it.
        super(db);

        // Cloning leaves the map's configuration untouched. Several sessions built from the same
        // map therefore each get their own scope instead of sharing cached entities.
        searchKeywordHistoryDaoConfig = daoConfigMap.get(SearchKeywordHistoryDao.class).clone();
        // The scope must exist before the DAO is constructed below, because each DAO takes it from
        // the config it receives.
        searchKeywordHistoryDaoConfig.initIdentityScope(type);

        bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        playDurationGreenDaoConfig = daoConfigMap.get(PlayDurationGreenDao.class).clone();
        playDurationGreenDaoConfig.initIdentityScope(type);

        videoHistoryDaoConfig = daoConfigMap.get(VideoHistoryDao.class).clone();
        videoHistoryDaoConfig.initIdentityScope(type);

        videoFavoriteDaoConfig = daoConfigMap.get(VideoFavoriteDao.class).clone();
        videoFavoriteDaoConfig.initIdentityScope(type);

        castHistoryDaoConfig = daoConfigMap.get(CastHistoryDao.class).clone();
        castHistoryDaoConfig.initIdentityScope(type);

        favoriteVideoDaoConfig = daoConfigMap.get(FavoriteVideoDao.class).clone();
        favoriteVideoDaoConfig.initIdentityScope(type);

        appConfigGreenDaoConfig = daoConfigMap.get(AppConfigGreenDao.class).clone();
        appConfigGreenDaoConfig.initIdentityScope(type);

        historyVideoDaoConfig = daoConfigMap.get(HistoryVideoDao.class).clone();
        historyVideoDaoConfig.initIdentityScope(type);

        diggCountGreenDaoConfig = daoConfigMap.get(DiggCountGreenDao.class).clone();
        diggCountGreenDaoConfig.initIdentityScope(type);

        episodeDaoConfig = daoConfigMap.get(EpisodeDao.class).clone();
        episodeDaoConfig.initIdentityScope(type);

        userGreenDaoConfig = daoConfigMap.get(UserGreenDao.class).clone();
        userGreenDaoConfig.initIdentityScope(type);

        userInfoGreenDaoConfig = daoConfigMap.get(UserInfoGreenDao.class).clone();
        userInfoGreenDaoConfig.initIdentityScope(type);

        downloadTaskGreenDaoConfig = daoConfigMap.get(DownloadTaskGreenDao.class).clone();
        downloadTaskGreenDaoConfig.initIdentityScope(type);

        reserveDaoConfig = daoConfigMap.get(ReserveDao.class).clone();
        reserveDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope; passing this gives each DAO its
        // owning session.
        searchKeywordHistoryDao = new SearchKeywordHistoryDao(searchKeywordHistoryDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        playDurationGreenDao = new PlayDurationGreenDao(playDurationGreenDaoConfig, this);
        videoHistoryDao = new VideoHistoryDao(videoHistoryDaoConfig, this);
        videoFavoriteDao = new VideoFavoriteDao(videoFavoriteDaoConfig, this);
        castHistoryDao = new CastHistoryDao(castHistoryDaoConfig, this);
        favoriteVideoDao = new FavoriteVideoDao(favoriteVideoDaoConfig, this);
        appConfigGreenDao = new AppConfigGreenDao(appConfigGreenDaoConfig, this);
        historyVideoDao = new HistoryVideoDao(historyVideoDaoConfig, this);
        diggCountGreenDao = new DiggCountGreenDao(diggCountGreenDaoConfig, this);
        episodeDao = new EpisodeDao(episodeDaoConfig, this);
        userGreenDao = new UserGreenDao(userGreenDaoConfig, this);
        userInfoGreenDao = new UserInfoGreenDao(userInfoGreenDaoConfig, this);
        downloadTaskGreenDao = new DownloadTaskGreenDao(downloadTaskGreenDaoConfig, this);
        reserveDao = new ReserveDao(reserveDaoConfig, this);

        // Maps each entity class to its DAO. The base session's generic calls, such as insert or
        // load, look the DAO up by the entity's class, so an entity type left out here could not
        // go through them.
        registerDao(SearchKeywordHistory.class, searchKeywordHistoryDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(PlayDurationGreen.class, playDurationGreenDao);
        registerDao(VideoHistory.class, videoHistoryDao);
        registerDao(VideoFavorite.class, videoFavoriteDao);
        registerDao(CastHistory.class, castHistoryDao);
        registerDao(FavoriteVideo.class, favoriteVideoDao);
        registerDao(AppConfigGreen.class, appConfigGreenDao);
        registerDao(HistoryVideo.class, historyVideoDao);
        registerDao(DiggCountGreen.class, diggCountGreenDao);
        registerDao(Episode.class, episodeDao);
        registerDao(UserGreen.class, userGreenDao);
        registerDao(UserInfoGreen.class, userInfoGreenDao);
        registerDao(DownloadTaskGreen.class, downloadTaskGreenDao);
        registerDao(Reserve.class, reserveDao);
    }
    
    /**
     * Empties every identity scope so the next read builds fresh objects from the database.
     * Entities already handed out keep their state, and stored rows are not changed. The calls can
     * run in any order because the scopes are independent.
     */
    public void clear() {
        searchKeywordHistoryDaoConfig.clearIdentityScope();
        bookMarkDaoConfig.clearIdentityScope();
        playDurationGreenDaoConfig.clearIdentityScope();
        videoHistoryDaoConfig.clearIdentityScope();
        videoFavoriteDaoConfig.clearIdentityScope();
        castHistoryDaoConfig.clearIdentityScope();
        favoriteVideoDaoConfig.clearIdentityScope();
        appConfigGreenDaoConfig.clearIdentityScope();
        historyVideoDaoConfig.clearIdentityScope();
        diggCountGreenDaoConfig.clearIdentityScope();
        episodeDaoConfig.clearIdentityScope();
        userGreenDaoConfig.clearIdentityScope();
        userInfoGreenDaoConfig.clearIdentityScope();
        downloadTaskGreenDaoConfig.clearIdentityScope();
        reserveDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, never a new one, so all callers
     * share that DAO and its cache.
     */
    public SearchKeywordHistoryDao getSearchKeywordHistoryDao() {
        return searchKeywordHistoryDao;
    }

    public BookMarkDao getBookMarkDao() {
        return bookMarkDao;
    }

    public PlayDurationGreenDao getPlayDurationGreenDao() {
        return playDurationGreenDao;
    }

    public VideoHistoryDao getVideoHistoryDao() {
        return videoHistoryDao;
    }

    public VideoFavoriteDao getVideoFavoriteDao() {
        return videoFavoriteDao;
    }

    public CastHistoryDao getCastHistoryDao() {
        return castHistoryDao;
    }

    public FavoriteVideoDao getFavoriteVideoDao() {
        return favoriteVideoDao;
    }

    public AppConfigGreenDao getAppConfigGreenDao() {
        return appConfigGreenDao;
    }

    public HistoryVideoDao getHistoryVideoDao() {
        return historyVideoDao;
    }

    public DiggCountGreenDao getDiggCountGreenDao() {
        return diggCountGreenDao;
    }

    public EpisodeDao getEpisodeDao() {
        return episodeDao;
    }

    public UserGreenDao getUserGreenDao() {
        return userGreenDao;
    }

    public UserInfoGreenDao getUserInfoGreenDao() {
        return userInfoGreenDao;
    }

    public DownloadTaskGreenDao getDownloadTaskGreenDao() {
        return downloadTaskGreenDao;
    }

    public ReserveDao getReserveDao() {
        return reserveDao;
    }

}
