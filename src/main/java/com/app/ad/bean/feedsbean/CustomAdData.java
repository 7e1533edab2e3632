/*
 * Builds a self-served feed ad from a CustomBean config item, merging its list and single show and
 * click URL fields into two lists; showing fires the show list once, and each click opens the
 * landing target but fires the click list only once.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

import com.app.ad.AdEnvironment;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.ad.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomAdData extends FeedsAdData{

    /**
     * Kept from the constructor argument; the config bean itself is not stored.
     */
    public int unitId;
    //显示和点击URL
    public List<String> show_urls = new ArrayList<>();
    public List<String> click_urls = new ArrayList<>();
    public int jump_type;
    public int action;
    public String jump_url;//跳转地址
    public CustomAdData(AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean data, int unitId){
        super();
        this.mTitle = data.getName();
        this.mContent = data.getDescription();
        this.mImage = data.getContent_url();
        this.unitId = unitId;
        this.jump_type = data.getJump_type();
        this.action = data.getAction();
        this.jump_url = data.getJump_url();

        // The list entries go first and the single URL is appended last without a check, so
        // show_urls ["a","b"] plus show_url "c" gives ["a","b","c"], and an empty list leaves just
        // ["c"].
        if(!Utils.isCollectionEmpty(data.getShow_urls())) {
            show_urls.addAll(data.getShow_urls());
        }
        show_urls.add(data.getShow_url());

        if(!Utils.isCollectionEmpty(data.getClick_urls())) {
            click_urls.addAll(data.getClick_urls());
        }
        click_urls.add(data.getClick_url());
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    @Override
    public void reportAdShown(View view) {
        if (!hasShown()) {
            AdUtils.reportAdShowEvent(show_urls);
            setReportShowEvent();
        }
    }

    @Override
    public void clickAd(View view) {
        // Runs on every call before the flag check, so repeated clicks still act, while the click
        // URLs are sent only on the first.
        AdUtils.loadAdClickEvent(this, AdEnvironment.getInstance().getContext());
        if (!hasClicked()) {
            AdUtils.reportAdClickEvent(click_urls);
            setReportClickEvent();
        }
    }

}
