/*
 * Base feed ad holding the shared title, text, image, id and two report flags; subclasses override
 * reportAdShown and clickAd and use the flags to send each report once.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

public class FeedsAdData implements AdNativeInterface{

    public String mTitle;
    public String mContent;
    public String mImage;
    /**
     * Starts at -1; nothing in this class reads or changes it.
     */
    public int mAdFocusIndex = -1;
    public int mAdId;

    /**
     * Set to true by setReportShowEvent and setReportClickEvent and never cleared here, so once
     * set, hasShown and hasClicked stay true for the object's life.
     */
    public boolean isReportShowEvent;
    public boolean isReportClickEvent;

    public FeedsAdData() {

    }

    public FeedsAdData(int adId) {
        this.mAdId = adId;
    }

    public String getAdNativeType() {
        return "";
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public String getImage() {
        return mImage;
    }

    @Override
    public int getLandingType() {
        return 0;
    }

    /**
     * Does nothing, so a subclass that doesn't override it, such as GdtTplAdData, reports nothing.
     */
    @Override
    public void reportAdShown(View view) {

    }

    @Override
    public void clickAd(View view) {

    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setImage(String image) {
        this.mImage = image;
    }


    public void setReportShowEvent() {
        this.isReportShowEvent = true;
    }

    public void setReportClickEvent() {
        this.isReportClickEvent = true;
    }

    @Override
    public boolean hasShown() {
        return isReportShowEvent;
    }

    @Override
    public boolean hasClicked() {
        return isReportClickEvent;
    }
}
