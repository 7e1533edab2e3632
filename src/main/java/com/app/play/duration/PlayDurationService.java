/*
 * Uploads a list of stored play-duration beans to the server as one "events" request.
 * requestReportDuration skips empty lists. When no installation id is stored, it first fetches one
 * through ConfigService, saves it and then sends the same list. PlayEventCallback handles the
 * upload result.
 */
package com.app.play.duration;

import com.app.data.bean.PlayDurationBean;
import com.app.data.source.ConfigService;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspDeviceRegister;
import com.app.util.SharedPreferencesUtils;

import java.util.ArrayList;

public final class PlayDurationService extends BaseService
{
    public final ArrayList<PlayDurationBean> list;

    public PlayDurationService(ArrayList<PlayDurationBean> list) {
        this.list = list;
    }

    private final void initInstallationId() {
        // Errors are ignored, and the events are sent only when err_code is 0 and the returned id
        // is present and nonzero, so a failed lookup leaves the rows for a later report.
        new ConfigService().getInstallationId(new CallBack<RspDeviceRegister>() {
            @Override
            public void onError(final Throwable t) {
            }

            @Override
            public void response(final RspDeviceRegister rspDeviceRegister) {
                final Integer err_code = rspDeviceRegister.getErr_code();
                if (err_code != null && err_code == 0) {
                    final Long data = rspDeviceRegister.getData();
                    if (data != null) {
                        data.longValue();
                        if (data != 0L) {
                            SharedPreferencesUtils.INSTANCE.setInstallationId(data);
                            PlayDurationService.this.requestPlayEvent(PlayDurationService.this.getList());
                        }
                    }
                }
            }
        });
    }

    private final void requestPlayEvent(final ArrayList<PlayDurationBean> list) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        // The whole list goes under the single key "events", and the same list is handed to
        // PlayEventCallback so it knows which rows to clear.
        paramsBuilder.addAll("events", list);
        this.call(request().playEvent(paramsBuilder.getRequestBody()), new PlayEventCallback(list));
    }

    public final ArrayList<PlayDurationBean> getList() {
        return this.list;
    }

    public final void requestReportDuration() {
        if (this.list.isEmpty()) {
            return;
        }
        // Without an installation id one is fetched first and the events are sent afterwards
        if (SharedPreferencesUtils.INSTANCE.getInstallationId() == 0L) {
            this.initInstallationId();
            return;
        }
        this.requestPlayEvent(this.list);
    }

}
