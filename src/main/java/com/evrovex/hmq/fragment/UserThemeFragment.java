package com.evrovex.hmq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.adapter.CommentItem;

import java.util.ArrayList;
import java.util.List;

/** First tab of UserCenterActivity: the user's themes (title or text, comment count); a tap opens the theme. */
public class UserThemeFragment extends Fragment {
    private List<CommentItem> themes = new ArrayList<>();

    public static UserThemeFragment newInstance(ArrayList<CommentItem> themes, String userId, String myUserId) {
        UserThemeFragment fragment = new UserThemeFragment();
        Bundle args = new Bundle();
        // in the arguments, so that a fragment the system recreates still has them
        args.putSerializable("themes", themes);
        args.putString("userId", userId);
        args.putString("myUserId", myUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        themes = (List<CommentItem>) requireArguments().getSerializable("themes");
        ListView listView = new ListView(getContext());
        List<String> rows = new ArrayList<>();
        for (CommentItem item : themes) {
            String text = item.title == null || item.title.isEmpty() ? item.content : item.title;
            rows.add(text + "  " + item.commentnum + " 评论");
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // by name: the reply screen comes into the build on its own
            intent.setClassName(requireContext(), "com.evrovex.hmq.activity.ThemeReplyActivity");
            intent.putExtra("themeid", themes.get(position).themeid);
            startActivity(intent);
        });
        return listView;
    }
}
