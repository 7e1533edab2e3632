/*
 * Claims a quest reward: it packs the quest type and content identifiers into a request body and
 * hands the questReward call to BaseService.call together with the caller's callback.
 */
package com.app.integral;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspQuestReward;

public class QuestRewardService extends BaseService {

    public void fetchQuestReward(int questType, int contentType, int contentId,
                                 CallBack<RspQuestReward> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("type", questType);
        builder.add("content_type", contentType);
        builder.add("content_id", contentId);
        this.call(this.request().questReward(builder.getRequestBody()), callBack);
    }
}
