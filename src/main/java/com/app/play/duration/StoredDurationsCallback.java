/*
 * Receives the stored play durations and, when the read succeeded, starts their upload through
 * PlayDurationService; failures are only logged.
 */
package com.app.play.duration;

import com.app.data.bean.PlayDurationBean;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.util.Log;

import java.util.ArrayList;

public final class StoredDurationsCallback implements BizCallback<ArrayList<PlayDurationBean>>
{
    @Override
    public void onFailed( String errorMsg , BizResult bizResult )
    {
        Log.INSTANCE.i(PlayDurationManager.INSTANCE.getTAG(), "reportDuration failed: " + errorMsg);
    }

    @Override
    public void onSucceed(final ArrayList<PlayDurationBean> list, final BizResult bizResult)
    {
        if (bizResult.getSucceed()) {
            // An empty list sends nothing, because requestReportDuration returns at once. The log
            // line runs after the request has only been started.
            new PlayDurationService(list).requestReportDuration();
            final String string = list.toString();
            Log.INSTANCE.i(PlayDurationManager.INSTANCE.getTAG(), "reportDuration from db: " + string);
        }
        else {
            Log.INSTANCE.i(PlayDurationManager.INSTANCE.getTAG(), "reportDuration failed");
        }
    }
}
