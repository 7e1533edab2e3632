/*
 * Drives the search-result screen through data-binding observables. renderView switches the flags
 * to a loading state, builds the empty-result tip from the app config, and then requests results
 * from SearchService. The callback sends non-empty data to onSearchKeyWordResponse. That method
 * splits the items into live and VOD lists by content type, sets which panels show, and posts an
 * EventBus message that selects a result page. Empty data or an error goes to isLastVisibility,
 * which shows only the prompt.
 */
package com.app.search.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.app.R;
import com.app.data.source.AppConfigManager;
import com.app.databinding.BaseViewModel;
import com.app.event.EventMessage;
import com.app.search.SearchActivity;
import com.app.service.CallBack;
import com.app.service.SearchService;
import com.app.service.response.RspConfig;
import com.app.service.response.RspSearchResult;
import com.app.util.AppUtils;
import com.app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ResultViewModel extends BaseViewModel {
    public final ObservableList<RspSearchResult.Data> liveChannels = new ObservableArrayList<>();

    public final ObservableList<RspSearchResult.Data> vodChannels = new ObservableArrayList<>();

    public final ObservableBoolean isRecommendVisible = new ObservableBoolean(false);
    public final ObservableBoolean isTabViewVisible = new ObservableBoolean(false);

    public final ObservableBoolean isPromptVisible = new ObservableBoolean(false);

    public final ObservableBoolean isImgNoDataVisible = new ObservableBoolean(false);

    public final ObservableBoolean isProgressBarVisible = new ObservableBoolean(false);

    public final ObservableBoolean isViewPagerVisible = new ObservableBoolean(true);

    public final ObservableField<String> emptyTip = new ObservableField<>("");

    /**
     *   处理结果
     */
    private final void onSearchKeyWordResponse(RspSearchResult rsp) {
        List<RspSearchResult.Data> rspDatas = rsp.getData();
        List<RspSearchResult.Data> vodDatas = new ArrayList<>();
        List<RspSearchResult.Data> liveDatas = new ArrayList<>();
        if (!(rspDatas == null || rspDatas.isEmpty())) {
            for (RspSearchResult.Data data : rspDatas) {
                if (data != null) {
                    Integer content_type = data.getContent_type();
                    // Content type 1 goes to VOD and 4 goes to live, and a null or any other type
                    // is dropped; for example, types [1, 4, 2, null] yield one VOD item and one
                    // live item.
                    if (content_type == null || content_type != 1) {
                        content_type = data.getContent_type();
                        if (content_type != null && content_type == 4) {
                            liveDatas.add(data);
                        }
                    }

                    else {
                        vodDatas.add(data);
                    }
                }
            }

        }

        // A size stays 0 when its filtered list is empty, and the page choice below depends on
        // these sizes.
        int vodSize = 0;
        int liveSize = 0;
        // Both lists are cleared before refilling, so results from an earlier search never mix
        // with the new ones.
        liveChannels.clear();
        if (!AppUtils.INSTANCE.isCollectionEmpty(liveDatas)) {
            liveSize = liveDatas.size();
            liveChannels.addAll(liveDatas);
        }
        vodChannels.clear();
        if (!AppUtils.INSTANCE.isCollectionEmpty(vodDatas)) {
            vodSize = vodDatas.size();
            vodChannels.addAll(vodDatas);
        }
        // Only a value equal to Boolean.TRUE hides the recommendations; false or null shows them.
        if (Boolean.TRUE.equals(rsp.getFound())) {
            isRecommendVisible.set(false);
        } else {
            isRecommendVisible.set(true);
        }
        isTabViewVisible.set(false);
        isViewPagerVisible.set(true);
        isImgNoDataVisible.set(false);
        isPromptVisible.set(false);
        // Both lists can be empty here even though the callback saw non-empty data, when every
        // item was null or of another content type, and then the prompt replaces the results; when
        // both lists have items, the live page is chosen, the same as when only live has items.
        if (liveSize == 0 && vodSize == 0) {
            isLastVisibility();
        } else {
            if (liveSize > 0 && vodSize == 0) {
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getSELECT_RESULT_LIVE_PAGE()));
            } else if (liveSize == 0 && vodSize > 0) {
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getSELECT_RESULT_VOD_PAGE()));
            } else {
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getSELECT_RESULT_LIVE_PAGE()));
            }
        }
        // On the prompt path isLastVisibility has already hidden the bar, so this line matters for
        // the populated path.
        isProgressBarVisible.set(false);
    }

    private final void requestSearchResult(String keyword) {
        SearchService searchKeywordService = new SearchService();
        searchKeywordService.getSearchResult(keyword,new CallBack<RspSearchResult>() {
            @Override
            public void response(RspSearchResult rspSearchResult) {
                List<RspSearchResult.Data> mData = rspSearchResult.getData();
                // Missing or empty data skips the split entirely, so the observable lists keep
                // their previous contents.
                if (mData == null || mData.isEmpty()) {
                // 最后
                isLastVisibility();
                } else {
                onSearchKeyWordResponse(rspSearchResult);
                }
            }

            // A failed request, like an empty one, only switches panels to the prompt and leaves
            // the lists untouched.
            @Override
            public void onError(Throwable throwable) {
                // 最后
                isLastVisibility();
            }
        });
    }

    public final ObservableList<RspSearchResult.Data> getLiveChannels() {
        return liveChannels;
    }

    public final ObservableList<RspSearchResult.Data> getVodChannels() {
        return vodChannels;
    }

    public final ObservableBoolean isRecommendVisible() {
        return isRecommendVisible;
    }

    public final ObservableBoolean isTabViewVisible() {
        return isTabViewVisible;
    }

    public final ObservableBoolean isPromptVisible() {
        return isPromptVisible;
    }

    public final ObservableBoolean isImgNoDataVisible() {
        return isImgNoDataVisible;
    }

    public final ObservableBoolean isProgressBarVisible() {
        return isProgressBarVisible;
    }

    public final ObservableBoolean isViewPagerVisible() {
        return isViewPagerVisible;
    }

    public final ObservableField<String> getEmptyTip() {
        return this.emptyTip;
    }

    /**
     * Hides every panel except the progress bar, so the loading state shows until the callback
     * changes the flags.
     */
    public final void renderView(final String keyword) {
        isRecommendVisible.set(false);
        isTabViewVisible.set(false);
        isPromptVisible.set(false);
        isImgNoDataVisible.set(false);
        isProgressBarVisible.set(true);
        isViewPagerVisible.set(false);

        RspConfig configInfo = AppConfigManager.Companion.getInstance().getConfigInfo();
        RspConfig.DataBean data;
        RspConfig.DataBean.SearchBean search;
        Boolean enabled = null;
        // Walks the chain config, data, search, and leaves enabled null if any link is missing.
        if (configInfo != null && (data = configInfo.getData()) != null && (search = data.getSearch()) != null) {
            enabled = search.getEnabled();
        }

        // The extra hint line is appended only when the search config's enabled is exactly TRUE;
        // otherwise the tip is just the no_related_contents string.
        emptyTip.set(ResourceUtil.INSTANCE.getString(R.string.no_related_contents) +
               (Boolean.TRUE.equals(enabled)?
                        "\n试试点击右下角的全网搜":""));

        requestSearchResult(keyword);
    }

    /**
     * Shows only the prompt view and hides the data panels, the no-data image and the progress
     * bar; it is used both for empty results and for request errors.
     */
    public final void  isLastVisibility(){
        isImgNoDataVisible.set(false);
        isTabViewVisible.set(false);
        isViewPagerVisible.set(false);
        isProgressBarVisible.set(false);
        isRecommendVisible.set(false);
        isPromptVisible.set(true);
    }

}
