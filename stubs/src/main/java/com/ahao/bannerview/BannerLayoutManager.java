// Stand-in for BannerView (com.ahao.bannerview): horizontal layout of banner pages.
package com.ahao.bannerview;

import androidx.recyclerview.widget.LinearLayoutManager;

public class BannerLayoutManager extends LinearLayoutManager {
    public int smoothScrollTime = 500;
    public boolean loop = true;

    public BannerLayoutManager() { super(null, HORIZONTAL, false); }

    public int getCurrentPosition() {
        int first = findFirstCompletelyVisibleItemPosition();
        return first >= 0 ? first : findFirstVisibleItemPosition();
    }
}
