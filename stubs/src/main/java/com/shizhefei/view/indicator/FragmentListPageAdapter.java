// Stand-in for ViewPagerIndicator (com.shizhefei.view): a fragment pager adapter that remembers its live and current fragments.
package com.shizhefei.view.indicator;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentListPageAdapter extends FragmentPagerAdapter {
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private Fragment currentFragment;

    public FragmentListPageAdapter(FragmentManager fm) { super(fm); }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) fragments.put(position, (Fragment) item);
        return item;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) currentFragment = (Fragment) object;
    }

    /** The fragment live at this position, or null. */
    public Fragment getExitFragment(int position) { return fragments.get(position); }

    public Fragment getCurrentFragment() { return currentFragment; }
}
