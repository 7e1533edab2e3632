/*
 * Mutable holder for ad request settings such as key, placement, type, ids, video id, size and
 * feature flags, with a toString for logging.
 */
package com.app.ad;

public class PlatformAdParams {
    public String appKey;
    public String adPlacementId;
    public String adType;
    public int adId;
    public int unitId;
    public String videoId;
    public int width = 0;
    public int height = 0;
    public boolean html5;
    public boolean gdt;
    public boolean isSupportDeeplink = false; //是否支持深度链接

    @Override
    public String toString() {
        // Labels itself AdParams, prints booleans as 1 or 0, and leaves out adId and unitId.
        return "AdParams{" +
                "appKey=>" + appKey +
                ", \n adPlacementId=>" + adPlacementId +
                ", \n adType=>" + adType +
                ", \n videoId=>" + videoId +
                " width=>"+width+
                " height=>"+height+
                " html5=>"+(html5 ? 1 : 0)+
                " gdt=>"+(gdt ? 1 : 0)+
                " isSupportDeeplink=>"+(isSupportDeeplink ? 1 : 0) +
                '}';
    }
}
