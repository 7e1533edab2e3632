/*
 * Shows a four-page swipeable guide with a page indicator, then a short welcome screen, then
 * HomeTabActivity. The pager adapter builds each page from guideImages and shows the start button
 * only on the last page. That button's click replaces the content with the welcome layout and
 * posts goHome after splashDelay milliseconds. Back and Home key events are consumed, so the guide
 * can only be left through that button.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.umeng.message.PushAgent;

public class GuideActivity extends FragmentActivity {

    private Context context;
    private LayoutInflater inflater;
    private IndicatorViewPager viewPager;
    private final int splashDelay = 2000;
    private IndicatorViewPager.IndicatorPagerAdapter pagerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {
        class GuidePageHolder {
            Button startButton;
        }

        private int[] guideImages = new int[]{R.drawable.welcome1,
                R.drawable.welcome2, R.drawable.welcome3, R.drawable.welcome4,};

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Pages are recycled through the tag holder, so the button's visibility and listener
            // are reset on every call. Otherwise a recycled last page could show the start button
            // on an earlier page.
            GuidePageHolder holder;
            if (convertView == null) {
                holder = new GuidePageHolder();
                convertView = inflater.inflate(R.layout.activity_guide_item, null);
                holder.startButton = (Button) convertView.findViewById(R.id.start_btn);
                convertView.setTag(holder);
            } else {
                holder = (GuidePageHolder) convertView.getTag();
            }
            convertView.setBackgroundResource(guideImages[position]);
            // With four images, only position 3 gets the start button.
            if (position == guideImages.length - 1) {
                holder.startButton.setVisibility(View.VISIBLE);
                holder.startButton.setOnClickListener(startClickListener);
            } else {
                holder.startButton.setVisibility(View.GONE);
                holder.startButton.setOnClickListener(null);
            }
            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        PushAgent.getInstance(this).onAppStart();
        setContentView(R.layout.activity_guide);

        ViewPager guide_viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        Indicator guide_indicator = (Indicator) findViewById(R.id.guide_indicator);
        viewPager = new IndicatorViewPager(guide_indicator, guide_viewPager);
        // The inflater must be set before setAdapter, because getViewForTab and getViewForPage
        // inflate with it.
        inflater = LayoutInflater.from(context);
        viewPager.setAdapter(pagerAdapter);
    }

    private View.OnClickListener startClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.start_btn:
                    showWelcome();
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back does not close the activity; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动欢迎页
     */
    private void showWelcome() {
        // The welcome screen replaces the content of this same activity, and goHome runs after
        // splashDelay (2000 ms).
        setContentView(R.layout.activity_welcome);
        showVersion();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goHome();
            }
        }, splashDelay);
    }

    private void showVersion() {
        TextView appVersion = (TextView) findViewById(R.id.app_version);
        String versionName = CommonUtils.getVersionName();
        // A null or empty version leaves the layout's own text in place.
        if (!TextUtils.isEmpty(versionName)) {
            appVersion.setText("v" + versionName);
        }
    }

    private void goHome() {
        // finish removes the guide, so Back from the home screen does not return to it.
        startActivity(new Intent(context, HomeTabActivity.class));
        finish();
    }
}
