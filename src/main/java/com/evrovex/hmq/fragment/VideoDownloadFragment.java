/*
 * Lists finished video downloads, meaning each folder under the video directory that holds a
 * playlist file. The download screen drives an edit mode through VideoStateEvent on the event bus.
 * Entries and adapter rows are kept in the same order so that a checked position maps to a folder.
 * load rebuilds both lists, and the subscription made with each view is released in onDestroyView.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.VideoStateEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The "video" page of MyDownloadActivity: the finished downloads (folders with a playlist) in the video folder.
 * Follows the manager's edit commands (VideoStateEvent): editing shows check marks, choose all/none, delete chosen.
 */
public class VideoDownloadFragment extends Fragment {
    /**
     * Folders, at the same positions as the adapter rows.
     */
    protected final List<File> entries = new ArrayList<>();
    protected ListView listView;
    protected ArrayAdapter<String> adapter;
    /**
     * Held so that onDestroyView can unsubscribe; subclasses may replace it through
     * setSubscription.
     */
    private Subscription subscription;

    protected void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    protected String dir() {
        return CommonUtils.getVideoDir();
    }

    protected void subscribe() {
        setSubscription(RxBus.getDefault().toObservable(VideoStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> onEditEvent(e.action, e.value)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        load();
        subscribe();
        return listView;
    }

    protected void load() {
        entries.clear();
        adapter.clear();
        File[] files = new File(dir()).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() && new File(f, "playlist").exists()) {
                    entries.add(f);
                    // The shown name is the folder name with ".mp3" removed, so "song.mp3" shows
                    // as "song".
                    adapter.add(f.getName().replace(".mp3", ""));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Action 1 switches edit mode: value 2 turns on multiple choice, and any other value turns it
     * off and drops the checks. Action 2 checks every row when value is 0 and unchecks every row
     * otherwise. Action 3 deletes each checked folder and reloads. Other actions are ignored.
     */
    protected void onEditEvent(int action, int value) {
        if (action == 1) {
            listView.clearChoices();
            listView.setChoiceMode(value == 2 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
            adapter.notifyDataSetChanged();
        } else if (action == 2) {
            for (int i = 0; i < entries.size(); i++) listView.setItemChecked(i, value == 0);
        } else if (action == 3) {
            for (int i = 0; i < entries.size(); i++) {
                if (listView.isItemChecked(i)) FormatUtils.deleteFile(entries.get(i).getAbsolutePath());
            }
            // Checks are cleared before load because positions shift once the deleted folders drop
            // out of the list.
            listView.clearChoices();
            load();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) subscription.unsubscribe();
    }
}
