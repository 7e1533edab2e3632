/*
 * Keeps the chat as a list of strings that the adapter wraps directly, so adding a line only
 * appends and notifies. When the view is created, the room id is read and recent messages are
 * fetched once; public methods let other code append incoming lines, set the program id used when
 * sending, and scroll to the newest line. Requests go through BaseFragment's subscriptions, so
 * results that arrive after the view is destroyed are dropped.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrovex.hmq.R;
import com.evrovex.hmq.danmu.DanmuManager;
import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.shortvideo.network.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * "弹幕区" tab of the live screen: the room's chat. Shows the room's recent messages
 * ("/app/live/danmu_list"), the user's own messages are sent to the room ("/app/live/danmu_send").
 */
public class LiveDanmuFragment extends BaseFragment {

    private String roomId;
    private String videoId;
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    public static LiveDanmuFragment newInstance(String roomId) {
        LiveDanmuFragment fragment = new LiveDanmuFragment();
        Bundle args = new Bundle();
        args.putString("roomid", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        roomId = getArguments() == null ? "" : getArguments().getString("roomid", "");
        View view = inflater.inflate(R.layout.fragment_live_danmu, container, false);
        listView = (ListView) view.findViewById(R.id.lv_live_danmu);
        // The adapter is built over rows itself, so lines added before this point appear as soon
        // as the list is shown.
        adapter = new ArrayAdapter<>(inflater.getContext(), R.layout.item_live_danmu, R.id.tv_live_danmu, rows);
        listView.setAdapter(adapter);
        loadRecent();
        return view;
    }

    private void loadRecent() {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("time", "0");
        addSubscription(ApiService.getInstance().post("/app/live/danmu_list", params, DanmuManager.RoomDanmuEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecentLoaded, Throwable::printStackTrace));
    }

    private void onRecentLoaded(DanmuManager.RoomDanmuEntity entity) {
        // A failed or empty response leaves the chat unchanged; errors are only printed.
        if (entity == null || entity.data == null) {
            return;
        }
        for (DanmuManager.RoomDanmuEntity.Item item : entity.data) {
            addMessage(item.nickname, item.content, "");
        }
    }

    /** The program now shown in the room (messages are sent for it). */
    public void updateVideoId(String videoId) {
        this.videoId = videoId;
    }

    /** Adds a line "nickname: message" to the chat. */
    public void addMessage(String nickname, String message, String avatarUrl) {
        // A null nickname becomes empty, while a null message is appended as the text "null" by
        // string concatenation.
        rows.add((nickname == null ? "" : nickname) + "：" + message);
        // Before onCreateView the adapter is null, so the line is only stored and shows once the
        // adapter is built over the same list; otherwise the list scrolls to the new last row.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelection(rows.size() - 1);
        }
    }

    /** Sends the user's message to the room and shows it in the chat. */
    public void sendDanmu(String message) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        // A missing program id is sent as an empty string rather than left out.
        params.put("videoid", videoId == null ? "" : videoId);
        params.put("userid", CommonUtils.getUserId());
        params.put("content", message);
        addSubscription(ApiService.getInstance().post("/app/live/danmu_send", params, EmptyEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> { }, Throwable::printStackTrace));
        // The line is shown at once under the stored nickname, or "游客" when none is stored or the
        // fragment is detached, without waiting for the server, so a failed send still appears
        // here.
        String nickname = getContext() == null ? "游客"
                : PrefsUtils.getPrefs(getContext()).getString("user_nickname", "游客");
        addMessage(nickname, message, "");
    }

    /** The player left full screen: the newest message is brought into view. */
    public void onHalfScreen() {
        // Does nothing before the view exists or while the chat is empty, where rows.size() - 1
        // would be -1.
        if (listView != null && !rows.isEmpty()) {
            listView.setSelection(rows.size() - 1);
        }
    }
}
