// Stand-in for ViewPagerIndicator (com.shizhefei.view): links an Indicator with a ViewPager: tab clicks switch pages, page changes select tabs.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class IndicatorViewPager {
    protected final Indicator indicatorView;
    protected final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnIndicatorPageChangeListener onIndicatorPageChangeListener;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override public void onItemSelected(View selectItemView, int select, int preSelect) {
                viewPager.setCurrentItem(select, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override public void onPageSelected(int position) {
                int pre = indicatorView.getCurrentItem();
                indicatorView.setCurrentItem(position, true);
                if (onIndicatorPageChangeListener != null) onIndicatorPageChangeListener.onIndicatorPageChange(pre, position);
            }

            @Override public void onPageScrollStateChanged(int state) { indicatorView.onPageScrollStateChanged(state); }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter.getIndicatorAdapter());
        indicatorView.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    public IndicatorPagerAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int item, boolean anim) {
        viewPager.setCurrentItem(item, anim);
        indicatorView.setCurrentItem(item, anim);
    }

    public int getCurrentItem() { return viewPager.getCurrentItem(); }

    public int getPreSelectItem() { return indicatorView.getPreSelectItem(); }

    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) { onIndicatorPageChangeListener = listener; }

    public void setPageOffscreenLimit(int limit) { viewPager.setOffscreenPageLimit(limit); }

    public void setPageMargin(int marginPixels) { viewPager.setPageMargin(marginPixels); }

    public void setIndicatorOnTransitionListener(Indicator.OnTransitionListener listener) { indicatorView.setOnTransitionListener(listener); }

    public void setIndicatorScrollBar(ScrollBar scrollBar) { indicatorView.setScrollBar(scrollBar); }

    public Indicator getIndicatorView() { return indicatorView; }

    public ViewPager getViewPager() { return viewPager; }

    public void notifyDataSetChanged() { if (adapter != null) adapter.notifyDataSetChanged(); }

    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }

    public interface IndicatorPagerAdapter {
        PagerAdapter getPagerAdapter();

        Indicator.IndicatorAdapter getIndicatorAdapter();

        void notifyDataSetChanged();
    }

    public static abstract class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {
        private final FragmentListPageAdapter pagerAdapter;
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override public int getCount() { return IndicatorFragmentPagerAdapter.this.getCount(); }

            @Override public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentListPageAdapter(fragmentManager) {
                @Override public int getCount() { return IndicatorFragmentPagerAdapter.this.getCount(); }

                @Override public Fragment getItem(int position) { return getFragmentForPage(position); }

                @Override public int getItemPosition(Object object) { return IndicatorFragmentPagerAdapter.this.getItemPosition(object); }

                @Override public float getPageWidth(int position) { return getPageRatio(position); }
            };
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) { return PagerAdapter.POSITION_UNCHANGED; }

        public float getPageRatio(int position) { return 1f; }

        public Fragment getExitFragment(int position) { return pagerAdapter.getExitFragment(position); }

        public Fragment getCurrentFragment() { return pagerAdapter.getCurrentFragment(); }

        @Override public PagerAdapter getPagerAdapter() { return pagerAdapter; }

        @Override public Indicator.IndicatorAdapter getIndicatorAdapter() { return indicatorAdapter; }

        @Override public void notifyDataSetChanged() {
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public static abstract class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {
        private final Indicator.IndicatorAdapter indicatorAdapter = new Indicator.IndicatorAdapter() {
            @Override public int getCount() { return IndicatorViewPagerAdapter.this.getCount(); }

            @Override public View getView(int position, View convertView, ViewGroup parent) {
                return getViewForTab(position, convertView, parent);
            }
        };
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override public int getCount() { return IndicatorViewPagerAdapter.this.getCount(); }

            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = getViewForPage(position, null, container);
                container.addView(page);
                return page;
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }

            @Override public int getItemPosition(Object object) { return IndicatorViewPagerAdapter.this.getItemPosition(object); }

            @Override public float getPageWidth(int position) { return getPageRatio(position); }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) { return PagerAdapter.POSITION_UNCHANGED; }

        public float getPageRatio(int position) { return 1f; }

        @Override public PagerAdapter getPagerAdapter() { return pagerAdapter; }

        @Override public Indicator.IndicatorAdapter getIndicatorAdapter() { return indicatorAdapter; }

        @Override public void notifyDataSetChanged() {
            indicatorAdapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
