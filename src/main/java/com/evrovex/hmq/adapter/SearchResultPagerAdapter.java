/*
 * Builds the tabbed search results: one TextView tab and one ResultFragment page for each
 * SearchTabInfo. Each page's arguments carry the keyword, the tab type and the tab name.
 * setKeyword stores a new word and notifies the pager. getItemPosition then writes that word into
 * each existing page's arguments and reports every page as changed. ResultFragment turns its
 * arguments into a ServerListFragment request path, shows each row's title and opens the tapped
 * row's video.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.evrovex.hmq.entity.SearchTabInfo;
import com.evrovex.hmq.fragment.ServerListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import org.json.JSONObject;

import java.util.List;

/** The search result tabs (one per SearchTabInfo), each a list of the server's results for the keyword. */
public class SearchResultPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final List<SearchTabInfo> tabs;
    private String keyword;

    public SearchResultPagerAdapter(FragmentManager fragmentManager, Context context, List<SearchTabInfo> tabs, String keyword) {
        super(fragmentManager);
        this.context = context;
        this.tabs = tabs;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The padding and text are set on every call, so a recycled tab shows the current name.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 10 dp to pixels, and the cast drops any fraction. A density of 2.0 gives 20 px;
        // a density of 2.75 gives 27.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(tabs.get(position).name);
        return text;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // Each call makes a new fragment, which takes the keyword current at that moment.
        ResultFragment fragment = new ResultFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("keyword", keyword);
        args.putString("type", tabs.get(position).type);
        args.putString("name", tabs.get(position).name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // the pager finds a page again by its item id, so the page takes the new word before it is shown again
        ((Fragment) object).getArguments().putString("keyword", keyword);
        // Returning POSITION_NONE makes the pager treat each page as gone after
        // notifyDataSetChanged and load it again.
        return PagerAdapter.POSITION_NONE;
    }

    /** One result page: "get_korean_search" for the keyword and type; a row opens the video. */
    public static class ResultFragment extends ServerListFragment {
        @Override
        protected String title() {
            return getArguments().getString("name");
        }

        @Override
        protected String path() {
            // Uri.encode escapes the keyword and type, so spaces or "&" cannot split the query. A
            // missing argument becomes "", which gives "keyword=&type=".
            return "/hjq/servers/Korean_Info.ashx?method=get_korean_search&keyword="
                    + Uri.encode(getArguments().getString("keyword", "")) + "&type=" + Uri.encode(getArguments().getString("type", ""));
        }

        @Override
        protected String rowText(JSONObject item) {
            // optString gives "" when a row has no title.
            return item.optString("title");
        }

        @Override
        protected void onItemClick(JSONObject item) {
            // getActivity is null once the fragment is detached, and the tap is then ignored.
            if (getActivity() != null) VideoDetailLauncher.launch(getActivity(), item.optString("lekuid"));
        }
    }
}
