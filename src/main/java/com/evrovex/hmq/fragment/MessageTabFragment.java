/*
 * Subclasses give the type and the request; this class owns the adapter and its own list of
 * subscriptions, which are unsubscribed when the view is destroyed. Loading starts in
 * onViewCreated, after onCreateView has built the adapter. The class reaches the rest of the
 * screen only through RxBus: MessageSelectionEvent on each toggle, MessageReloadEvent and
 * MessageCountEvent with this tab's type after a load, and MessageUpdateEvent after each delete
 * attempt.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.adapter.MessageListAdapter;
import com.evrovex.hmq.entity.MessageEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.MessageCountEvent;
import com.evrovex.hmq.util.bus.event.MessageReloadEvent;
import com.evrovex.hmq.util.bus.event.MessageSelectionEvent;
import com.evrovex.hmq.util.bus.event.MessageUpdateEvent;
import com.evrovex.shortvideo.network.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A tab of LekuMessageActivity: the user's messages of one kind from /hjq/message/list (params userid, type), rows
 * checkable in edit mode; deleteSelected posts the ids to /hjq/message/delete. Reading the tab clears its badge.
 */
public abstract class MessageTabFragment<T extends MessageEntity.DataBean> extends Fragment {
    private MessageListAdapter<T> adapter;
    /**
     * A plain list rather than a CompositeSubscription; it is emptied in onDestroyView after each
     * entry is unsubscribed.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    /** 1 = messages, 2 = praises, 3 = system notices. */
    protected abstract int type();

    protected abstract Observable<List<T>> request(Map<String, String> params);

    public MessageListAdapter<T> getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new MessageListAdapter<>(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Outside edit mode taps do nothing; in edit mode a tap flips the row's isSelect flag.
            if (!adapter.isEditMode()) return;
            T item = adapter.getList().get(position);
            item.isSelect = !item.isSelect;
            adapter.notifyDataSetChanged();
            RxBus.getDefault().post(new MessageSelectionEvent());
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, String> params = params();
        // The request runs on the io scheduler and delivers on the main thread, where the list is
        // replaced as a whole; a null list leaves the tab empty.
        subscriptions.add(request(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    adapter.getList().clear();
                    if (list != null) adapter.getList().addAll(list);
                    adapter.notifyDataSetChanged();
                    RxBus.getDefault().post(new MessageReloadEvent());
                    RxBus.getDefault().post(new MessageCountEvent(type()));
                }, Throwable::printStackTrace));
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", CommonUtils.getUserId());
        params.put("type", String.valueOf(type()));
        return params;
    }

    public void deleteSelected() {
        List<String> ids = new ArrayList<>();
        List<T> kept = new ArrayList<>();
        // Selected ids and kept rows are split before the request, and only this snapshot is
        // applied afterwards.
        for (T item : adapter.getList()) {
            if (item.isSelect) ids.add(item.id); else kept.add(item);
        }
        Map<String, String> params = params();
        params.put("ids", CommonUtils.join(ids, ","));
        // Sends the same userid and type as loading, plus the selected ids joined by commas; for
        // ids x and y that is "x,y".
        subscriptions.add(ApiService.getInstance().post("/hjq/message/delete", params, com.evrovex.hmq.entity.CommonResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // On success the list becomes the kept rows and edit mode ends; on error the
                    // list is left as it was, but MessageUpdateEvent is posted in both cases.
                    adapter.getList().clear();
                    adapter.getList().addAll(kept);
                    adapter.setEditMode(false);
                    RxBus.getDefault().post(new MessageUpdateEvent());
                }, e -> RxBus.getDefault().post(new MessageUpdateEvent())));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps late results from reaching an adapter whose list view is gone.
        for (Subscription s : subscriptions) s.unsubscribe();
        subscriptions.clear();
        super.onDestroyView();
    }
}
