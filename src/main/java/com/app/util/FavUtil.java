/*
 * Forwards favorite-channel add, delete and lookup requests to the DbBizService singleton, passing
 * each caller's callback through for the result.
 */
package com.app.util;

import com.app.data.entity.Channel;
import com.app.db.DbBizService;
import com.app.service.BizCallback;

public final class FavUtil {

    public static final FavUtil INSTANCE = new FavUtil();

    private void saveFavorate(Channel channel, BizCallback<?> back) {
        // The favorite is stamped with the current wall-clock time in milliseconds.
        DbBizService.Companion.get().insertFavCNL(channel, System.currentTimeMillis(), back);
    }

    /**
     * The lock covers only the call into insertFavCNL, up to the moment it returns.
     */
    public synchronized void addFavorateItem(Channel cnl, BizCallback<?> callback) {
        saveFavorate(cnl, callback);
    }


    public void deleteFavorateItem(Channel cnl, BizCallback<?> callback) {
        // Deletes by the channel's showId, so cnl must be non-null.
        DbBizService.Companion.get().deleteFavChannel(cnl.showId, callback);
    }

    public void isFavChannel(Channel cnl, BizCallback<?> callback) {
        DbBizService.Companion.get().isFavChannel(cnl, callback);
    }

}
