/*
 * Message tab of system notices with type 3. It posts the given params to /hjq/message/list,
 * parses the answer as SystemNotifyEntity and keeps only its data list.
 */
package com.evrovex.hmq.fragment;

import com.evrovex.hmq.entity.SystemNotifyEntity;
import com.evrovex.shortvideo.network.ApiService;

import java.util.List;
import java.util.Map;

import rx.Observable;

/** Message-center tab: system notices. */
public class SystemFragment extends MessageTabFragment<SystemNotifyEntity.DataBean> {
    @Override
    protected int type() {
        return 3;
    }

    @Override
    protected Observable<List<SystemNotifyEntity.DataBean>> request(Map<String, String> params) {
        return ApiService.getInstance().post("/hjq/message/list", params, SystemNotifyEntity.class).map(e -> e.data);
    }
}
