/*
 * Merges one counted duration into storage. An existing row for the video and episode is extended
 * by the new seconds; otherwise a row is inserted.
 */
package com.app.play.duration;

import com.app.db.DbBizService;
import com.app.db.entity.PlayDurationGreen;
import com.app.service.BizCallback;
import com.app.service.BizResult;

public final class SaveDurationCallback implements BizCallback<PlayDurationGreen>
{
    public final int videoId;
    public final int episodeId;
    public final long duration;

    public SaveDurationCallback(int videoId, int episodeId, long duration) {
        this.videoId = videoId;
        this.episodeId = episodeId;
        this.duration = duration;
    }

    @Override
    public void onFailed( String errorMsg , BizResult bizResult )
    {
        // A failed lookup is handled like a missing row, so the seconds are inserted rather than
        // dropped.
        DbBizService.Companion.get().insertPlayDuration(this.videoId, this.episodeId, this.duration, null);
    }

    @Override
    public void onSucceed(PlayDurationGreen _timeDb, final BizResult bizResult)
    {
        PlayDurationGreen timeDb = bizResult.getSucceed() ? _timeDb : null;

        // An existing record is extended, otherwise a new one is written
        if ( timeDb != null)
        {
            // For example, a stored 30 seconds plus a new 5 is written as 35.
            DbBizService.Companion.get().updatePlayDuration(this.videoId, this.episodeId, this.duration + timeDb.getDuration());
        }
        else
        {
            DbBizService.Companion.get().insertPlayDuration(this.videoId, this.episodeId, this.duration, null);
        }
    }
}
