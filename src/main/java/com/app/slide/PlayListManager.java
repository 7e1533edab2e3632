/*
 * Keeps the app-wide short-video playlists as static lists, one per source (recommend/default,
 * search, favorite, history), plus the current search keyword. getVodItems picks a list by tag
 * string, and toPlay opens SlideActivity with that tag and a start position. A static initializer
 * registers the singleton with the event bus when the class loads. The lists are replaced
 * wholesale through setters rather than edited here.
 */
package com.app.slide;

import android.app.Activity;
import android.content.Intent;

import com.app.data.entity.ShortVideo;
import com.app.event.EventMessage;
import com.app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PlayListManager {
    /**
     * Declared before the static block, and static initializers run in textual order, so INSTANCE
     * is already non-null when it is registered.
     */
    public static final PlayListManager INSTANCE = new PlayListManager();
    public static final String ARGUMENT_POSITION = "argument_position";
    public static final String ARGUMENT_TAG = "argument_tag";
    public static final String TAG = "ChannelManager";
    public static final String TAG_FAVORITE = "favorite";
    public static final String TAG_HISTORY = "history";
    public static final String TAG_RECOMMEND = "recommend";
    public static final String TAG_SEARCH = "search";
    public static final int REQUEST_PER_PAGE = 27;

    /**
     * Being static, these lists are shared by every user of the class, and the getters hand out
     * the live list, not a copy.
     */
    public static ArrayList<ShortVideo> videoDataList = new ArrayList<>();
    public static ArrayList<ShortVideo> searchDataList = new ArrayList<>();
    public static String keyword = "";

    public static ArrayList<ShortVideo> favoriteDataList = new ArrayList<>();

    public static final int RECORD_MAX_NUM = 30;
    public static ArrayList<ShortVideo> historyDataList = new ArrayList<>();

    static {
        EventBusUtils.INSTANCE.register(INSTANCE);
    }

    // Keeps the first RECORD_MAX_NUM entries and requests deletion of the rest.
    private final void getAllPlayHistory(ArrayList<ShortVideo> list) {
        historyDataList.clear();
        // Example: a 35-item list keeps items 0 to 29 and collects items 30 to 34 as overflow; a
        // list of exactly 30 goes to the else branch unchanged.
        if (list.size() > RECORD_MAX_NUM) {
            historyDataList.addAll(list.subList(0, RECORD_MAX_NUM));
            List<ShortVideo> overflow = new ArrayList<>(list.size() - RECORD_MAX_NUM);
            for (int index = RECORD_MAX_NUM; index < list.size(); index++) {
                overflow.add(list.get(index));
            }
            // One delete event is posted per dropped item, after historyDataList has already been
            // trimmed.
            for (ShortVideo video : overflow) {
                EventBus.getDefault().post(new EventMessage<>("delete_play_history_item", video));
            }
        } else {
            historyDataList.addAll(list);
        }
    }

    public final ArrayList<ShortVideo> getFavoriteDataList() {
        return favoriteDataList;
    }

    public final ArrayList<ShortVideo> getHistoryDataList() {
        return historyDataList;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final ArrayList<ShortVideo> getSearchDataList() {
        return searchDataList;
    }

    public final ArrayList<ShortVideo> getVideoDataList() {
        return videoDataList;
    }

    public final List<ShortVideo> getVodItems(String tag) {
        // Switching on a null tag throws NullPointerException; any tag other than favorite,
        // history or search, including TAG_RECOMMEND, falls to videoDataList.
        switch (tag) {
            case TAG_FAVORITE:
                return favoriteDataList;
            case TAG_HISTORY:
                return historyDataList;
            case TAG_SEARCH:
                return searchDataList;
            default:
                return videoDataList;
        }
    }

    
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onEventDeleteRecord(final EventMessage<ShortVideo> eventMessage) {
        if (eventMessage != null) {
            Objects.equals(eventMessage.mTag, "delete_play_history_item");
        }
    }

    
    @Subscribe(priority = 999, threadMode = ThreadMode.MAIN)
    public final void onEventGetRecord(final EventMessage<ShortVideo> eventMessage) {
        if (eventMessage != null) {
            String mTag = eventMessage.mTag;
        }
    }

    /**
     * Each setter swaps the static reference, so a list obtained earlier through a getter keeps
     * pointing at the old object.
     */
    public final void setFavoriteDataList(ArrayList<ShortVideo> arrayList) {
        PlayListManager.favoriteDataList = arrayList;
    }

    public final void setHistoryDataList(ArrayList<ShortVideo> arrayList) {
        PlayListManager.historyDataList = arrayList;
    }

    public final void setKeyword(String keyword) {
        PlayListManager.keyword = keyword;
    }

    public final void setSearchDataList(ArrayList<ShortVideo> arrayList) {
        PlayListManager.searchDataList = arrayList;
    }

    public final void setVideoDataList(ArrayList<ShortVideo> arrayList) {
        PlayListManager.videoDataList = arrayList;
    }

    /**
     * The Intent carries only the tag and position, not the videos themselves.
     */
    public final void toPlay(final Activity activity, final String tag, final int position) {
        final Intent intent = new Intent();
        intent.setClass(activity, SlideActivity.class);
        intent.putExtra(PlayListManager.ARGUMENT_TAG, tag);
        intent.putExtra(PlayListManager.ARGUMENT_POSITION, position);
        activity.startActivity(intent);
    }
}
