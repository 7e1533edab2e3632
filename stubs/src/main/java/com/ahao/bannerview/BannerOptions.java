// Stand-in for BannerView (com.ahao.bannerview): auto-play and loop settings of a BannerView.
package com.ahao.bannerview;

public class BannerOptions {
    public long autoPlayInterval = 2000;
    public int scrollDuration = 500;
    public boolean loop;
    public boolean autoPlay = true;
}
