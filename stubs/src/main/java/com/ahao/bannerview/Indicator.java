// Stand-in for BannerView (com.ahao.bannerview): receives the banner's page changes.
package com.ahao.bannerview;

public interface Indicator {
    void onViewSelected(int position);

    void onScrolled(int dx, float ratio);
}
