/*
 * Shows a live room's schedule as plain text rows: a date header for each day, then one row per
 * programme with its start time, name and whether it has ended, is on air or has not started. The
 * schedule arrives through setProgramList, possibly before the view exists. refreshState rebuilds
 * the rows each time but only notifies the adapter once onCreateView has created it, so the two
 * calls work in either order.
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
import com.evrovex.shortvideo.network.entity.ProgramEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** "节目单" tab of the live screen: the room's programs by day, with their state now. */
public class ProgramListFragment extends BaseFragment {

    private List<ProgramEntity.ProgramListBean> programList;
    /**
     * Backing list handed to the adapter, so refreshState rewrites it in place instead of
     * replacing it.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static ProgramListFragment newInstance(String roomId) {
        ProgramListFragment fragment = new ProgramListFragment();
        Bundle args = new Bundle();
        args.putString("roomid", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_program);
        adapter = new ArrayAdapter<>(inflater.getContext(), R.layout.item_live_danmu, R.id.tv_live_danmu, rows);
        listView.setAdapter(adapter);
        // Fills the rows if setProgramList already ran before the view was created.
        refreshState();
        return view;
    }

    public void setProgramList(List<ProgramEntity.ProgramListBean> programList) {
        this.programList = programList;
        refreshState();
    }

    /** Rebuilds the rows: date headers, then "HH:mm name  state" (直播中 / 已结束 / 未开始). */
    public void refreshState() {
        rows.clear();
        if (programList != null) {
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.getDefault());
            long now = System.currentTimeMillis();
            for (ProgramEntity.ProgramListBean day : programList) {
                if (day == null) continue;
                rows.add(day.liveDate);
                if (day.liveList == null) continue;
                for (ProgramEntity.ProgramListBean.LiveListBean live : day.liveList) {
                    // The end is tested first, so at exactly endTime a programme counts as ended.
                    // For start 10:00 and end 11:00: at 10:30 it is 直播中, at 11:00 已结束, and at
                    // 09:59 未开始.
                    String state = now >= live.endTime ? "已结束" : now >= live.startTime ? "直播中" : "未开始";
                    rows.add(hm.format(new Date(live.startTime)) + " " + live.name + "  " + state);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
