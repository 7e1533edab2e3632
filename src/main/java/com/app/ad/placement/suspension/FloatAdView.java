/*
 * Full-size container that picks and runs the floating ad for a page and type: on construction it
 * asks AdManager whether to show an ad, turns each config unit into an AdEvent, gives the list to
 * AdRequest and starts it, and each event later pushes its view back through onGetView.
 */
package com.app.ad.placement.suspension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.placement.exitad.CustomAdParams;
import com.app.ad.protocol.AdBeanX;

import java.util.ArrayList;

public class FloatAdView extends FrameLayout implements BaseFloatAd.OnFloatAdListener {
    public Context mCtx;
    public String mPage;
    public String mType;

    public AdRequest mAdRequest = new AdRequest();

    /**
     * Only this constructor stores page and type and starts the ad request; the XML constructors
     * build an empty layout.
     */
    public FloatAdView(@NonNull Context context, String page, String type) {
        super(context);
        this.mCtx = context;
        this.mPage = page;
        this.mType = type;
        init();
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        setLayoutParams(new LayoutParams(-1,-1));
        initFloatAd();
    }

    private void initFloatAd(){
        if (AdManager.get().shouldShowAd(mPage, mType)){
            AdBeanX.ConfigsBean.AdBean adBean = AdManager.get().getAdBean(mPage, mType);
            if (adBean != null){
                mAdRequest.setAdEvents(fillFloatAdEvents(mPage, mType, adBean));
                mAdRequest.requestFirstAd();
            }
        }
    }

    /**
     * Maps config units to ad events in unit order and skips null units. A unit of type 2 with
     * content_type 1 gives a CustomFloatAd, and every unit is also matched by provider, so a
     * custom unit whose provider maps to 15, 5 or 12 adds a second event.
     */
    private ArrayList<AdEvent> fillFloatAdEvents(String page, String type, AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList<AdEvent> retValue = new ArrayList<>();
        for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
            if (unitsBean == null) {
                continue;
            }
            if (unitsBean.getType() == 2) {
                CustomAdParams cap = (CustomAdParams) new CustomAdParams().setUnitsBean(unitsBean)
                        .setAdId(adBean.getId()).setPage(page).setType(type);
                if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == 1) {
                    retValue.add(new CustomFloatAd(mCtx, cap, this));
                }
            }
            AdParams params = new AdParams();
            params.setUnitsBean(unitsBean).setPage(page).setType(type).setAdId(adBean.getId());
            // The id returned here matches the provider each subclass constructor sets: 15 for
            // TestInFloatAd, 5 for TuiaFloatAd, 12 for SnmiFloatAd; any other id adds nothing.
            int providerId = AdManager.get().getProvider(unitsBean.getProvider_id());
            if (providerId == 15) {
                retValue.add(new TestInFloatAd(mCtx, params, this));
            } else if (providerId == 5) {
                retValue.add(new TuiaFloatAd(mCtx, params, this));
            } else if (providerId == 12) {
                retValue.add(new SnmiFloatAd(mCtx, params, this));
            }
        }
        return retValue;
    }
    @Override
    public void onGetView(View view) {
        // Clearing first keeps a single ad view on screen when another event delivers a view
        // later.
        removeAllViews();
        addView(view);
    }
}
