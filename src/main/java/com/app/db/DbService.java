/*
 * Gives the app one shared entry point to its greenDAO tables. getInstance lazily creates the
 * singleton and fetches the DaoSession from TvApplication. Every data method first calls
 * getNoteDao to map an entity class to its DAO, then delegates one insert, load, query or delete
 * to it. When the session or the DAO is missing, writes and deletes do nothing, saveNote returns
 * -1, and loads and queries return null, so callers must handle null results.
 */
package com.app.db;

import android.content.Context;

import com.app.TvApplication;
import com.app.db.dao.DaoSession;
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

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class DbService {

    public static final String TAG = "DbService";

    public static DbService instance;
    public static Context appContext;
    public DaoSession mDaoSession;

    /**
     * The first call fills appContext from TvApplication.application only if it is unset, then
     * asks TvApplication for the session. Later calls return the same instance without refreshing
     * the session, so a null session stays null.
     */
    public static  DbService getInstance(){
        if(instance==null){
            instance = new DbService();
            if(appContext==null){
                appContext = TvApplication.application;
            }
            instance.mDaoSession = TvApplication.Companion.getDaoSession(appContext);
        }
        return instance;
    }

    /**
     *
     * 根据对象获取对应的Dao
     */
    public <T> AbstractDao getNoteDao(Class<T> clz){
        // Lookups always go through the static instance's session rather than this object's own
        // field, so every DbService object sees the singleton's DAOs.
        if(instance.mDaoSession == null) return null;
        // Classes are matched by identity, so a subclass of an entity does not match its parent's
        // DAO and falls through to null.
        if(clz== Reserve.class){
            return instance.mDaoSession.getReserveDao();
        }
        if(clz== VideoHistory.class){
            return instance.mDaoSession.getVideoHistoryDao();
        }
        if(clz== VideoFavorite.class){
            return instance.mDaoSession.getVideoFavoriteDao();
        }
        if(clz== SearchKeywordHistory.class){
            return instance.mDaoSession.getSearchKeywordHistoryDao();
        }
        if(clz== DownloadTaskGreen.class){
            return instance.mDaoSession.getDownloadTaskGreenDao();
        }
        if(clz== Episode.class){
            return instance.mDaoSession.getEpisodeDao();
        }
        if(clz== UserInfoGreen.class){
            return instance.mDaoSession.getUserInfoGreenDao();
        }
        if(clz== UserGreen.class){
            return instance.mDaoSession.getUserGreenDao();
        }
        if(clz== FavoriteVideo.class){
            return instance.mDaoSession.getFavoriteVideoDao();
        }
        if(clz== HistoryVideo.class){
            return instance.mDaoSession.getHistoryVideoDao();
        }
        if(clz== AppConfigGreen.class){
            return instance.mDaoSession.getAppConfigGreenDao();
        }
        if(clz== DiggCountGreen.class){
            return instance.mDaoSession.getDiggCountGreenDao();
        }
        if(clz== PlayDurationGreen.class){
            return instance.mDaoSession.getPlayDurationGreenDao();
        }
        if(clz== BookMark.class){
            return instance.mDaoSession.getBookMarkDao();
        }
        if(clz== CastHistory.class){
            return instance.mDaoSession.getCastHistoryDao();
        }
        // Any class not listed above has no DAO here, which turns every data method below into its
        // no-DAO result.
        return null;
    }

    /**
     *
     * 存储一条数据
     * @return rowId
     */
    public <T> long saveNote(T data, Class<T> clz) {
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // insertOrReplace overwrites a row with the same primary key instead of failing, and
            // the returned row ID comes from the DAO.
            long rowId = proxy.insertOrReplace(data);
            return rowId;
        } else {
            return -1;
        }
    }

    /**
     *
     * 根据主键获取一条数据
     */
    public <T,K> T loadNote(K key, Class<T> clz) {
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // The key must match the entity's primary key type; the result is cast unchecked to T.
            T data = (T) proxy.load(key);
            return data;
        } else {
            return null;
        }
    }

    /**
     *
     * 多条数据存储
     */
    public <T> void saveNoteLists(final List<T> list,final Class<T> clz) {
        // A null or empty list returns before any DAO lookup, so no empty transaction is opened.
        if(list == null || list.isEmpty()){
            return;
        }
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // The whole list is written in one transaction, with the same replace-on-key rule as
            // saveNote.
            proxy.insertOrReplaceInTx(list);
        }
    }

    /**
     *
     * 加载所有数据
     */
    public <T> List<T> loadAllBizData(final Class<T> clz) {
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            List<T> ret = proxy.loadAll();
            return ret;
        } else {
            return null;
        }
    }

    /**
     *
     * 根据sql语句查询
     */
    public <T> List<T> queryNote(Class<T> clz, String sql, String... params){
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // greenDAO's queryRaw appends sql to its own SELECT for the entity's table, so sql
            // holds the WHERE part, and params fill its placeholders in order.
            List<T> ret = proxy.queryRaw(sql, params);
            return ret;
        } else {
            return null;
        }
    }

    /**
     *
     * 删除一条数据
     */
    public <T> void deleteNote(T data, Class<T> clz){
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // Deletes by the entity's key, so the object must carry the key of the row it stands
            // for.
            proxy.delete(data);
        }
    }

    /**
     *
     * 根据主键删除数据
     */
    public <T> void deleteNote(long noteKey, Class<T> clz){
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // The primitive key is boxed to Long, so this overload only fits entities whose
            // primary key is a Long.
            proxy.deleteByKey(noteKey);
        }
    }

    /**
     * 根据主键的多个值删除数据
     */
    public <T> void deleteNoteByIds(List<Long> ids,Class<T> clz){
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // All listed keys are deleted in one transaction; an ID with no matching row is simply
            // skipped.
            proxy.deleteByKeyInTx(ids);
        }
    }

    /**
     *
     * 删除所有数据
     */
    public <T> void deleteAllNote(Class<T> clz){
        AbstractDao proxy = getNoteDao(clz);
        if(proxy != null) {
            // Removes every row of the entity's table; with no DAO, nothing is deleted.
            proxy.deleteAll();
        }
    }


}
