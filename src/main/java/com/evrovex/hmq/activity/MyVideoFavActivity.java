/*
 * Shows a swipe-back screen with three tabbed favorite pages, each a FavoriteFragment built by the
 * inner pager adapter, and one shared edit bar for selecting and deleting items on the current
 * page. The activity keeps the edit state in editMode and allSelectedState. The edit, select-all
 * and delete buttons push that state to whichever fragment the adapter reports as current, and
 * exitEditMode resets both the views and that fragment. Each page selection runs exitEditMode. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, keeps a music animation
 * icon in step with playback actions, and tapping the icon opens a player screen filled from
 * OSTService.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.fragment.FavoriteFragment;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.DeviceInfo;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MyVideoFavActivity extends SwipeBackActivity implements View.OnClickListener{

    @Bind(R.id.search_tag)
    ScrollIndicatorView mIndicator;
    @Bind(R.id.main_vp_container)
    ViewPager mViewPager;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.delete_btn)
    TextView mDelete;
    @Bind(R.id.choose_btn)
    TextView mChooseAll;
    @Bind(R.id.edit)
    TextView mEditBtn;
    @Bind(R.id.controll)
    LinearLayout mBottomLayout;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab labels in page order. The array length sets the page count, and index i is also the
     * position handed to FavoriteFragment.newInstance for that page.
     */
    String[] titles = new String[]{
            "视频", "片花","话题"
    };
    private TabPagerAdapter pagerAdapter;
    private float density;
    private DisplayMetrics displayMetrics;
    private AnimationDrawable musicAnimDrawable;

    /**
     * These values are passed unchanged to FavoriteFragment.setEditMode, so they must match what
     * that fragment expects; editMode always holds one of the two.
     */
    private final int modeNormal = 1;
    private final int modeEdit = 2;
    private int editMode = modeNormal;
    /**
     * Flips between 1 and 0 on each select-all tap and is passed to FavoriteFragment.setSelectAll,
     * with the text of mChooseAll switched alongside it; exitEditMode puts it back to 1.
     */
    private int allSelectedState = 1;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_fav);
        ButterKnife.bind(this);
        this.context = this;
        // Density is read before initViews because the indicator bar height there is 2 * density,
        // for example 6 px at density 3.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        initViews();
        // Registered after initViews because the receiver calls musicAnimDrawable, which is
        // assigned only in initViews; a broadcast arriving earlier would find it null.
        registerMusicReceiver();
    }

    /**
     * Listens for six playback actions; musicReceiver handles each one, and the matching
     * unregister is in onDestroy.
     */
    private void registerMusicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, intentFilter);
    }

    private void initViews() {
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        // The AnimationDrawable is read back from the view, so that start and stop act on the
        // frames the view actually shows.
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // When playing, the icon is shown and animating; when paused, it is shown but still.
        // Otherwise its visibility is left as the layout sets it.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()){
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);
        mEditBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mChooseAll.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        // With three pages, a limit of 3 keeps every page within range, so no page is torn down
        // while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);
        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        // The bar takes the theme color and is 2 * density pixels tall.
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), (int) (2 * density));
        // The bar is narrower than a tab. On a 1080 px screen a tab is 1080 / 4.0 = 270 px wide
        // and the bar is 1080 / 4.4 ≈ 245 px.
        colorBar.setWidth((int) (DeviceInfo.getScreenWidth(this) / 4.4));
        mIndicator.setScrollBar(colorBar);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Changing page drops edit mode and resets select-all, so the bottom bar and
                // buttons do not stay in edit state for the newly shown page.
                exitEditMode((FavoriteFragment)pagerAdapter.getCurrentFragment());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });

        mIndicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Hides the count badge of the tapped tab, then moves the pager to it; the tab
                // layout comes from getViewForTab.
                TextView tips = (TextView) selectItemView.findViewById(R.id.tab_count);
                if (tips != null) {
                    tips.setVisibility(View.GONE);
                }
                mViewPager.setCurrentItem(select);
            }
        });

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                // Edit toggles between the two modes. Entering edit mode shows the bottom bar with
                // delete and select-all in the theme color; leaving goes through exitEditMode.
                FavoriteFragment fragment = (FavoriteFragment)pagerAdapter.getCurrentFragment();
                if (editMode == modeEdit) {
                    exitEditMode(fragment);
                    mEditBtn.setText(R.string.edit);
                } else if (editMode == modeNormal) {
                    editMode = modeEdit;
                    // The fragment may be null here; in that case only the activity's own views
                    // change.
                    if (fragment != null) {
                        fragment.setEditMode(modeEdit);
                    }
                    mEditBtn.setText(R.string.finish);
                    mBottomLayout.setVisibility(View.VISIBLE);

                    mChooseAll.setTextColor(getResources().getColor(R.color.app_theme));
                    mDelete.setVisibility(View.VISIBLE);
                    mChooseAll.setVisibility(View.VISIBLE);
                    mDelete.setTextColor(getResources().getColor(R.color.app_theme));
                }
                break;
            case R.id.choose_btn:
                FavoriteFragment fragment2 = (FavoriteFragment)pagerAdapter.getCurrentFragment();
                // Trace: starting at 1, the first tap sets 0 and the fragment gets
                // setSelectAll(0); the next tap sets 1 and the fragment gets setSelectAll(1).
                if (allSelectedState == 1) {
                    allSelectedState = 0;
                    mChooseAll.setText("取消全选");
                } else if (allSelectedState == 0) {
                    allSelectedState = 1;
                    mChooseAll.setText("全选");
                }
                fragment2.setSelectAll(allSelectedState);
                break;
            case R.id.delete_btn:
                FavoriteFragment fragment3 = (FavoriteFragment)pagerAdapter.getCurrentFragment();
                // Deletes in the current fragment first, then exitEditMode hides the edit bar and
                // resets the selection state.
                fragment3.deleteSelected();
                exitEditMode(fragment3);
                break;
            case R.id.music_anim:
                Intent intent;
                // Collection playback opens OSTCollectionActivity with both the item list and the
                // ost list; other playback opens LocalOSTActivity with only the item list. Both
                // then receive the same title, play position, card position, play type and play
                // source extras from OSTService.
                if (OSTService.isPlayingCollection()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
                    intent.putExtras(bundle);
                }

                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
            default:
                break;
        }
    }

    /**
     * Builds one FavoriteFragment per title and a fixed-size tab view for each; getCount follows
     * the titles array.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            LayoutInflater layInf = LayoutInflater.from(MyVideoFavActivity.this);
            convertView = layInf.inflate(R.layout.tab_message, container, false);
            TextView tips = (TextView) convertView.findViewById(R.id.tab_text);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tips.getLayoutParams();
            // Each tab label is a quarter of the screen width and 46 dp tall, converted to pixels
            // by DensityUtils.dip2px. The count badge starts hidden.
            layoutParams.width = (int) (DeviceInfo.getScreenWidth(MyVideoFavActivity.this) / 4.0);
            layoutParams.height = DensityUtils.dip2px(MyVideoFavActivity.this, 46.0F);
            tips.setLayoutParams(layoutParams);
            tips.setText(titles[position]);
            tips = (TextView) convertView.findViewById(R.id.tab_count);
            tips.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public Fragment getExitFragment(int position) {
            return super.getExitFragment(position);
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return FavoriteFragment.newInstance(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that no existing page keeps its place, so a data-set
            // change rebuilds every page instead of reusing it.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Resets the activity and the fragment to normal mode. It hides the bottom bar and both
     * buttons, grays their text, and restores the edit label and button texts. It also sets
     * allSelectedState back to 1 and calls setSelectAll(1), so the next edit session starts from
     * the initial select-all state. A null fragment only skips the fragment calls.
     */
    public void exitEditMode(FavoriteFragment fragment) {
        /**退出该fragment的编辑状态*/
        editMode = modeNormal;
        if (fragment != null) {
            fragment.setEditMode(modeNormal);
        }
        mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
        mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
        mDelete.setVisibility(View.GONE);
        mChooseAll.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mEditBtn.setText(R.string.edit);
        //全选按钮变全选
        allSelectedState = 1;
        if (fragment != null) {
            fragment.setSelectAll(allSelectedState);
        }
        mChooseAll.setText("全选");

        //编辑模式的按钮颜色
        mDelete.setText("删除");
        mChooseAll.setVisibility(View.GONE);
        mDelete.setVisibility(View.GONE);
        mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
        mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
        mBottomLayout.setVisibility(View.GONE);
        mEditBtn.setText(R.string.edit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views; the receiver is unregistered here to pair with
        // registerMusicReceiver in onCreate.
        ButterKnife.unbind(this);
        unregisterReceiver(musicReceiver);
    }

    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Next, previous, resume and play all show the icon and start the animation. Pause
            // only stops the frames and leaves the icon visible. Stop hides the icon without
            // stopping the frames.
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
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
