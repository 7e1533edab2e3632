/*
 * Fetches recommended items for a piece of content, and related-video data, through BaseService's
 * call path. getRecommends sends the content type and id. parse then turns a successful reply into
 * live, vod and ad items, kept in reply order. The listener gets onSuccess whenever a reply
 * arrives, even if parse returns null, and gets onFail on errors. getRelateds hands its raw reply
 * straight to the caller's callback.
 */
package com.app.home.lehoo;

import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.data.entity.AdItem;
import com.app.data.entity.BaseItem;
import com.app.data.entity.LiveItem;
import com.app.data.entity.VodItem;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.ResponseListener;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspVideoPerif;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecommendModel extends BaseService {
    // Content types: 4 = live, 1 = vod, 23 = ad; anything else is skipped
    private List<BaseItem> parse(RspRecommends recommends, ResponseListener<?> listener) {
        // A missing or nonzero err_code returns null rather than an empty list. Callers can
        // therefore tell a rejected reply (null) from one with no items (empty list).
        Integer errCode = recommends.getErr_code();
        if (errCode == null || errCode.intValue() != 0) {
            return null;
        }

        ArrayList<BaseItem> items = new ArrayList<>();
        List<RspRecommends.Data> dataList = recommends.getData();
        // A null data list still yields an empty list, not null.
        if (dataList != null) {
            Iterator<RspRecommends.Data> iterator = dataList.iterator();

            while(iterator.hasNext()) {
                RspRecommends.Data data = iterator.next();
                Integer contentType;
                // A null entry gets a null type, falls through every branch and is skipped without
                // throwing.
                if (data != null) {
                    contentType = data.getContent_type();
                } else {
                    contentType = null;
                }

                if (contentType != null && contentType == 4) {
                    items.add(new LiveItem(data));
                } else {
                    if (data != null) {
                        contentType = data.getContent_type();
                    } else {
                        contentType = null;
                    }

                    if (contentType != null && contentType == 1) {
                        items.add(new VodItem(data));
                    } else {
                        if (data != null) {
                            contentType = data.getContent_type();
                        } else {
                            contentType = null;
                        }

                        if (contentType != null && contentType == 23) {
                            // Ads are looked up by content_id. An ad is kept only when a config
                            // exists and AdManager says its page and type should show; otherwise
                            // it is dropped.
                            AdBeanX.ConfigsBean configBean = AdManager.get().getConfigBean(data.getContent_id());
                            AdItem adItem;
                            if (configBean != null && AdManager.get().shouldShowAd(configBean.getPage(), configBean.getType())) {
                                adItem = new AdItem(data);
                            } else {
                                adItem = null;
                            }

                            if (adItem != null) {
                                items.add(adItem);
                            }
                        }
                    }
                }
            }
        }

        return items;
    }

    public final void getRecommends(int contentType, int contentId, final ResponseListener<? super List<? extends BaseItem>> listener) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("content_type", contentType);
        builder.add("content_id", contentId);
        this.call(this.request().getRecommends(builder.getRequestBody()), new CallBack<RspRecommends>() {
            @Override
            public void onError(Throwable throwable) {
                listener.onFail(throwable);
            }

            @Override
            public void response(RspRecommends response) {
                // A rejected reply reaches the listener here as onSuccess(null), not as onFail.
                listener.onSuccess(RecommendModel.this.parse(response, listener));
            }
        });
    }

    /**
     * The reply is not parsed here; the callback receives the raw RspVideoPerif.
     */
    public final void getRelateds(int id, CallBack<RspVideoPerif> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("id", id);
        this.call(this.request().videoPerif(builder.getRequestBody()), callBack);
    }
}
