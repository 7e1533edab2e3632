/*
 * Shows a swipe-back screen with a scrolling tab row of fifteen dates, from seven days before
 * today to seven days after. Each tab is paired with a ViewPager page holding a ChaseDramaFragment
 * for that date. onCreate binds the views, reads the screen density used for the tab underline,
 * and builds the date list and adapter in initViews. It then registers a receiver for playback
 * broadcasts. initViews and the receiver both drive a small animated icon that follows the
 * OSTService playback state, and tapping the icon opens a player screen filled from OSTService.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BingeWatchActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.date_time)
    ScrollIndicatorView mDateIndicatorView;
    @Bind(R.id.listView)
    ViewPager mDramaListView;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    private AnimationDrawable musicAnimDrawable;

    private ArrayList<DateItem> dates = new ArrayList<>();

    private Activity activity;
    private Context context;
    private DisplayMetrics displayMetrics;
    private float density;
    private IndicatorViewPager indicatorViewPager;
    private DatePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // ahead of setContentView; requesting it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chase_drama_activity);
        activity = this;
        context = this;
        // Binding must follow setContentView, because the @Bind fields are looked up in the
        // inflated layout and stay null before that.
        ButterKnife.bind(this);
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density converts dp sizes to pixels in initViews; on a density of 2.0 the 3dp underline
        // becomes 6 px tall.
        density = displayMetrics.density;
        mTitle.setText(getIntent().getStringExtra("title"));
        initViews();
        // Registration comes after initViews, so musicAnimDrawable is already set when the first
        // broadcast arrives.
        registerMusicReceiver();
    }

    /**
     * Subscribes to six playback actions, all of which are handled in musicReceiver below.
     */
    private void registerMusicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate; without it the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(musicReceiver);
    }


    private void initViews() {
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        // The drawable is read back from the view's background, so start and stop act on the
        // instance that the view actually draws.
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // When OSTService reports playing, the icon is shown and animated. When it reports paused,
        // the icon is shown but stays still. In any other state the layout's own visibility is
        // left as it is.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);

        Resources res = getResources();
        // i runs from -7 to 7, which gives fifteen entries with today at index 7. For example, i =
        // -7 is the same weekday one week back.
        for (int i = -7; i < 8; i++) {
            dates.add(new DateItem(formatMonthDay(new Date(), i), formatWeekday(new Date(), i), formatIsoDate(new Date(), i)));
        }
        // The underline is 3dp tall and is narrowed to 26dp, in the theme color.
        ColorBar colorBar = new ColorBar(this, res.getColor(R.color.app_theme), (int) (3 * density));
        colorBar.setWidth((int) (26 * density));
        mDateIndicatorView.setScrollBar(colorBar);
        // Keeps one neighbouring page built on each side of the current page.
        mDramaListView.setOffscreenPageLimit(1);
        indicatorViewPager = new IndicatorViewPager(mDateIndicatorView, mDramaListView);
        pagerAdapter = new DatePagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        // Index 7 is today, which is also the tab highlighted in getViewForTab.
        indicatorViewPager.setCurrentItem(7, true);
        mBack.setOnClickListener(this);
    }


    /**
     * Shifts the date by num days through Calendar, so months and years roll over: January 30 plus
     * 3 gives February 2. Returns yyyy-MM-dd, which becomes each page fragment's "date" argument.
     */
    private String formatIsoDate(Date date, int num) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, num);
        Date monday = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String preMonday = df.format(monday);
        return preMonday;
    }

    /**
     * Uses the same day shift and returns two-digit month and day, which form the second line of
     * the tab label.
     */
    private String formatMonthDay(Date date, int num) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, num);
        Date monday = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        String preMonday = df.format(monday);
        return preMonday;
    }

    /**
     * Uses the same day shift; "EEEE" gives the full weekday name in the default locale, which
     * forms the first line of the tab label.
     */
    private String formatWeekday(Date date, int num) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, num);
        Date monday = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("EEEE");
        String preMonday = df.format(monday);
        return preMonday;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.music_anim:
                Intent intent;
                // For online playback this opens OSTCollectionActivity with both the music list
                // and the OST list; otherwise it opens LocalOSTActivity with only the music list.
                // The extras below are added in both cases.
                if (OSTService.isOnline()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    intent.putExtras(bundle);
                }
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the three strings for one day: two for the tab label and isoDate for the page
     * fragment.
     */
    private class DateItem {
        public String shortDate;
        public String weekday;
        public String isoDate;

        public DateItem(String shortDate, String weekday, String isoDate) {
            this.shortDate = shortDate;
            this.weekday = weekday;
            this.isoDate = isoDate;
        }
    }

    /**
     * Tabs and pages are indexed by the same position into dates, so tab n always matches page n;
     * the count is dates.size(), fifteen.
     */
    private class DatePagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public DatePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            TabViewHolder holder;
            // A recycled tab view keeps its holder in the tag, so the TextView lookup runs only
            // once per inflated view.
            if (convertView == null) {
                LayoutInflater inflator = LayoutInflater.from(HMSQApplication.getAppContext());
                convertView = inflator.inflate(R.layout.chase_date_item, container, false);
                holder = new TabViewHolder();
                holder.weekdayView = (TextView) convertView.findViewById(R.id.weekday);
                convertView.setTag(holder);
            } else {
                holder = (TabViewHolder) convertView.getTag();
            }
            // A recycled view may carry the other color, so both branches are needed to reset it
            // on each bind.
            if (position == 7) {
                holder.weekdayView.setTextColor(getResources().getColor(R.color.app_theme));
            } else {
                holder.weekdayView.setTextColor(getResources().getColor(R.color.second_page_textcolor2));
            }
            // The label is a leading space, the weekday, a newline and the short date. The span
            // from 1 to 4 covers the first three characters of the weekday, for example "Mon" of "
            // Monday", and sets them to 11dp because the second argument is true.
            String tabStr = " " + dates.get(position).weekday + "\n" + dates.get(position).shortDate;
            SpannableString format = new SpannableString(tabStr);
            format.setSpan(new AbsoluteSizeSpan(11, true),
                    1,
                    4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.weekdayView.setText(format);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment is built for each page, with the ISO date under the "date" key.
            Fragment fragment = new ChaseDramaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date", dates.get(position).isoDate);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt instead of reused.
            return PagerAdapter.POSITION_NONE;
        }

        private final class TabViewHolder {
            TextView weekdayView;
        }
    }

    /**
     * The next, previous, resume and play actions show the icon and animate it. Pause only stops
     * the animation, and stop hides the icon.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // The icon stays visible and frozen, the same look as the paused case in
                // initViews.
                musicAnimDrawable.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }
        }
    };
}
