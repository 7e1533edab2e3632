/*
 * Full-screen image viewer that reads a "position" and an "imagelist" array from the starting
 * intent and shows one page per image in a swipeable pager with a tab indicator, opening on the
 * given position. The adapter takes its page count from imageList when it is constructed, and each
 * page is a PictureFragment that receives the whole array plus its own index.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.fragment.PictureFragment;
import com.evrovex.hmq.widget.MTouchViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class LookPictureActivity extends SwipeBackActivity {
    @Bind(R.id.picture_viewPager)
    MTouchViewPager mPictureViewPager;
    @Bind(R.id.picture_navigation)
    ScrollIndicatorView mScrollIndicatorView;

    private Activity activity;
    private IndicatorViewPager indicatorViewPager;
    private PictureAdapter pagerAdapter;
    private LayoutInflater inflater;
    private String[] imageList;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activity = this;

        // Kept for the adapter, which inflates tab views with it.
        inflater = LayoutInflater.from(activity);
        setContentView(R.layout.look_picture);

        ButterKnife.bind(this);
        loadImages();
    }

    /**
     * When the intent has no extras or no "imagelist" array, the pager is left without an adapter
     * and shows nothing.
     */
    private void loadImages() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position", 0);
            imageList = extras.getStringArray("imagelist");

            if (imageList != null) {
                // Keeps one page on each side of the visible one alive.
                mPictureViewPager.setOffscreenPageLimit(1);
                indicatorViewPager = new IndicatorViewPager(mScrollIndicatorView, mPictureViewPager);
                pagerAdapter = new PictureAdapter(getSupportFragmentManager());
                indicatorViewPager.setAdapter(pagerAdapter);
                // Must follow setAdapter so the pager has pages to move to; the position is not
                // checked against the array length.
                indicatorViewPager.setCurrentItem(position, true);
            }
        }
    }

    /**
     * Reads the outer imageList, so it must only be constructed after loadImages has assigned a
     * non-null array.
     */
    private class PictureAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int count = 0;

        public PictureAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The count is fixed here, so later changes to imageList do not change the number of
            // pages.
            count = imageList.length;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a new fragment for every requested page and passes it the full array and its
            // index through its arguments.
            PictureFragment pictureFragment = new PictureFragment();
            Bundle extras = new Bundle();
            extras.putInt("position", position);
            extras.putStringArray("imagelist", imageList);
            pictureFragment.setArguments(extras);
            return pictureFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
            // 表示数据没变化不用更新.返回POSITION_NONE时notifyDataSetChanged会重新创建页面
            return PagerAdapter.POSITION_NONE;
        }
    }
}
