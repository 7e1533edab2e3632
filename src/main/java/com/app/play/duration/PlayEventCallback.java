package com.app.play.duration;

import com.app.data.bean.PlayDurationBean;
import com.app.db.DbService;
import com.app.db.entity.PlayDurationGreen;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.util.Log;

import java.util.ArrayList;
import java.util.UUID;

public final class PlayEventCallback implements CallBack<RspEmpty>
{
    public final ArrayList<PlayDurationBean> list;

    public PlayEventCallback(ArrayList<PlayDurationBean> list) {
        this.list = list;
    }

    @Override
    public void onError(final Throwable t) {
        Log.INSTANCE.i("PlayDurationManager", "requestReportDuration onError: " + t.getMessage());
    }

    @Override
    public void response(final RspEmpty rspEmpty) {
        final Integer err_code = rspEmpty.getErr_code();
        if (err_code != null && err_code == 0) {
            Log.INSTANCE.i("PlayDurationManager", "requestReportDuration success");
            // Only an accepted upload clears the rows it carried; on any error they remain and are
            // sent again by the next report. Seconds added to a row after the list was read stay
            // in it as a new record.
            for (final PlayDurationBean bean : this.list) {
                for (final PlayDurationGreen row : DbService.getInstance().queryNote(PlayDurationGreen.class, "WHERE T.\"NO\" = ?", bean.no)) {
                    if (row.getDuration() > bean.duration) {
                        row.setDuration(row.getDuration() - bean.duration);
                        row.setNo(UUID.randomUUID().toString());
                        DbService.getInstance().saveNote(row, PlayDurationGreen.class);
                    } else {
                        DbService.getInstance().deleteNote(row, PlayDurationGreen.class);
                    }
                }
            }
            return;
        }
        Log.INSTANCE.i("PlayDurationManager", "requestReportDuration errorCode: " + rspEmpty.getErr_code());
    }
}
