package com.app.play.duration;

import com.app.db.DbService;
import com.app.db.entity.PlayDurationGreen;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.util.Log;

public final class PlayEventCallback implements CallBack<RspEmpty>
{
    @Override
    public void onError(final Throwable t) {
        Log.INSTANCE.i("PlayDurationManager", "requestReportDuration onError: " + t.getMessage());
    }

    @Override
    public void response(final RspEmpty rspEmpty) {
        final Integer err_code = rspEmpty.getErr_code();
        if (err_code != null && err_code == 0) {
            Log.INSTANCE.i("PlayDurationManager", "requestReportDuration success");
            // Only an accepted upload clears the stored rows; on any error they remain and are
            // sent again by the next report.
            DbService.getInstance().deleteAllNote(PlayDurationGreen.class);
            return;
        }
        Log.INSTANCE.i("PlayDurationManager", "requestReportDuration errorCode: " + rspEmpty.getErr_code());
    }
}
