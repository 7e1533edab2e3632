/*
 * Keeps an in-memory list of liked comment ids alongside a database copy. getCache loads the list
 * from the database asynchronously. addDigg appends to the list and writes the id to the database.
 * The list is a static field shared by every instance and stays null until getCache succeeds;
 * before that, addDigg only writes to the database.
 */
package com.app.play.comment;

import android.util.Log;

import com.app.db.DbBizService;
import com.app.service.BizCallback;
import com.app.service.BizResult;

import java.util.ArrayList;

public final class DiggCache {
    public static DiggCache mInstance = new DiggCache();
    /**
     * Static, so it is shared across instances; null until the getCache callback fills it.
     */
    public static ArrayList<Long> commentIds;

    public static final DiggCache.Companion Companion = new DiggCache.Companion();


    public final ArrayList<Long> getCommentIdList() {
        return commentIds;
    }



    public final void addDigg(long commentId){
        ArrayList<Long> commentIds = getCommentIdList();
        if(commentIds != null){
            commentIds.add(commentId);
        }
        DbBizService.Companion.get().insertDigg(commentId, null);
    }


    public final void getCache() {
        DbBizService.Companion.get().getDiggs(new BizCallback<ArrayList<Long>>() {
            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                Log.i("DiggCache","getCache error");
            }

            @Override
            public void onSucceed(ArrayList<Long> response, BizResult bizResult) {
                // Replaces the whole list with the database result, dropping any ids that were
                // added in memory before the load finished.
                commentIds = response;
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public final DiggCache getInstance() {
            return DiggCache.mInstance;
        }
    }


}
