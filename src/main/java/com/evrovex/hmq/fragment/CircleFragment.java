/*
 * Fetches the circle tag list from the server and shows it as a tab strip over a view pager, with
 * one child page per tag. onCreateView binds the views, reads the screen density and calls
 * initData. initData reads the stored user id and starts loadTags. A successful response replaces
 * the shared tags list and calls setupIndicator, which builds a new TabAdapter that reads that
 * list for tab titles and page fragments. A failed request is retried up to three times, 300 ms
 * apart, and EmptyLayout offers a manual retry while the network is available.
 */
package com.evrovex.hmq.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.TagItem2;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleFragment extends Fragment {
    private Context context;
    private SharedPreferences prefs;
    private String openId;
    /**
     * ButterKnife unbinds this field in onDestroyView, so the request callbacks treat a null value
     * as the view being gone.
     */
    @Bind(R.id.circle_tag)
    ScrollIndicatorView mIndicator;
    ViewPager viewPager;
    private IndicatorViewPager indicatorPager;
    private LayoutInflater inflater;
    /**
     * Backing list that TabAdapter reads for both the tab count and the page content. It is
     * replaced only when a response yields at least one tag, so an empty or unparsable response
     * keeps the previous tags.
     */
    private List<TagItem2> tags = new ArrayList<>();
    private DisplayMetrics metrics;
    /**
     * Pixels per dp, used to scale the tab padding and the indicator bar. At density 3, for
     * example, the bar is 6 px tall and 78 px wide.
     */
    private float density;
    private TabAdapter tabAdapter;
    /**
     * Counts consecutive failed tag requests and is reset to zero after a successful load.
     */
    private int retryCount = 0;
    EmptyLayout emptyLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The inflater passed in is not used; a new one is built from the activity and kept for
        // TabAdapter to inflate tab views.
        this.inflater = LayoutInflater.from(context);
        View view = this.inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, view);
        viewPager = (ViewPager) view.findViewById(R.id.circle_pager);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_layout);
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Read here so that setupIndicator and getViewForTab can convert their dp sizes once the
        // tags arrive.
        density = metrics.density;
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CircleFragment"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page session opened in onResume under the same page name.
        MobclickAgent.onPageEnd("CircleFragment");
    }

    private void initData() {
        prefs = PrefsUtils.getPrefs(context);
        // An empty string is sent as userid when no login has stored an open id yet.
        openId = prefs.getString("user_openid", "");

        // The layout is put into state 2 before the first request; the retry click below does the
        // same.
        emptyLayout.setErrorType(2);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // While offline, a retry click only shows a toast and leaves the layout as it is.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast("网络不可用");
                    return;
                }
                emptyLayout.setErrorType(2);
                loadTags();
            }
        });

        loadTags();
    }

    private void loadTags() {
        RequestParams params = new RequestParams();
        // The signature covers the salt plus the current Unix time in seconds, and the same
        // seconds value is sent as nwtime.
        long nwTime = System.currentTimeMillis() / 1000;
        params.put("userid", openId);
        params.put("nwtime", nwTime + "");
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname",context.getPackageName());
        // wk carries one of two fixed codes, chosen by whether the device is on Wi-Fi.
        params.put("wk", CommonUtils.isWifi(context) == true ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImeId(getActivity()));
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/circle/circle_tag", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // the view was left (unbound) while the request ran
                if (mIndicator == null) return;
                // State 4 is set before parsing; if a JSONException is thrown, the catch block
                // switches the layout to state 1.
                emptyLayout.setErrorType(4);
                List<TagItem2> mTagItems = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray tagArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < tagArray.length(); i++) {
                        JSONObject tagObject = tagArray.getJSONObject(i);
                        String tagType = JsonUtils.getString(tagObject, "tagtype", "");
                        String tagName = JsonUtils.getString(tagObject, "tagname", "");
                        String isread = JsonUtils.getString(tagObject, "isread", "");
                        TagItem2 tag = new TagItem2(tagType, tagName, isread);
                        mTagItems.add(tag);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyLayout.setErrorType(1);
                }

                // If the parsed list is empty, tags is left unchanged, but setupIndicator still
                // runs with the earlier tags.
                if (mTagItems.size() > 0) {
                    tags.clear();
                    tags.addAll(mTagItems);
                }

                // Each successful load builds a new IndicatorViewPager and adapter instead of
                // refreshing the existing ones.
                setupIndicator();
                retryCount = 0;
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // The first failure sets retryCount to 1 and retries. When the third retry also
                // fails, retryCount is already 3, so the toast and state 1 are shown instead.
                if (retryCount < 3) {
                    retryCount++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed retry is skipped if the view was destroyed during the
                            // 300 ms wait.
                            if (mIndicator != null) loadTags();
                        }
                    }, 300L);
                } else {
                    ToastUtils.showToast("加载失败");
                    emptyLayout.setErrorType(1);
                }
            }
        });
    }

    private void setupIndicator() {
        indicatorPager = new IndicatorViewPager(mIndicator, viewPager);
        tabAdapter = new TabAdapter(getChildFragmentManager());
        indicatorPager.setAdapter(tabAdapter);

        final int selectColor = getResources().getColor(R.color.app_theme);
        final int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        // Selected and unselected tab text both use size 15 and differ only in colour.
        mIndicator.setOnTransitionListener(new OnTransitionTextListener(15, 15, selectColor, unSelectColor));
        // The bar is 2 dp tall in the theme colour and 26 dp wide.
        ColorBar scrollBar = new ColorBar(context, getResources().getColor(R.color.app_theme), (int) (2 * density));
        scrollBar.setWidth((int) (26 * density));
        mIndicator.setScrollBar(scrollBar);
    }

    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A tab view handed back by the indicator is reused; only its text and padding are set
            // again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView mTextView = (TextView) convertView.findViewById(R.id.nav_name);
            mTextView.setText(tags.get(position).tagName);
            mTextView.setPadding(0, (int) (15 * density), 0, (int) (13 * density));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // The page fragment is chosen by the tag's type string.
            return TagFragmentFactory.create(tags.get(position).tagType);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mIndicator to null, which the request callbacks check before they touch
        // the UI.
        ButterKnife.unbind(this);
    }
}
