/*
 * Message tab of type 1: posts the userid and type params built by MessageTabFragment to
 * /hjq/message/list and hands the response's data list back to that base class.
 */
package com.evrovex.hmq.fragment;

import com.evrovex.hmq.entity.MessageEntity;
import com.evrovex.shortvideo.network.ApiService;

import java.util.List;
import java.util.Map;

import rx.Observable;

/** Message-center tab: messages (comments and replies to the user). */
public class CommentFragment extends MessageTabFragment<MessageEntity.DataBean> {
    @Override
    protected int type() {
        return 1;
    }

    @Override
    protected Observable<List<MessageEntity.DataBean>> request(Map<String, String> params) {
        return ApiService.getInstance().post("/hjq/message/list", params, MessageEntity.class).map(e -> e.data);
    }
}
