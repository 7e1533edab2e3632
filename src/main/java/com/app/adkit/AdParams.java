/*
 * Settings that AdController.requestData copies into the ad request. Booleans go out as 1 or 0,
 * and width and height are sent only when both are non-zero. toString prints booleans the same
 * way.
 */
package com.app.adkit;

public class AdParams {
    public String appKey;
    public String adPlacementId;
    public String adType;
    public String videoId;
    public int width, height;
    public boolean html5;
    public boolean gdt;
    public boolean isSupportDeeplink;
    public int adId;
    public int unitId;

    @Override
    public String toString() {
        return "AdParams{" +
                "appKey=>" + appKey +
                ", \n adPlacementId=>" + adPlacementId +
                ", \n adType=>" + adType +
                ", \n videoId=>" + videoId +

                " width=>" + width +
                " height=>" + height +
                " html5=>" + (html5 ? 1:0) +
                " gdt=>" + (gdt ? 1: 0) +
                " isSupportDeeplink=>" + (isSupportDeeplink ? 1 : 0) +
                '}';
    }
}
