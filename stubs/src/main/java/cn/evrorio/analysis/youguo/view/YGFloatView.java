// Stand-in for the Testin "youguo" ad SDK: floating ad view (loads through AdRequest, which has no ad).
package cn.evrorio.analysis.youguo.view;

import android.content.Context;

import com.app.SdkInfo;

public class YGFloatView extends BaseAdView {
    public YGFloatView(Context context) {
        super(context);
        if (SdkInfo.appContext == null) {
            SdkInfo.appContext = context.getApplicationContext();
        }
    }

    @Override
    public int getViewType() {
        return SdkInfo.floatViewType;
    }

    /** Starts loading the ad (obfuscated name kept by the app's call). */
    public void f() {
        loadAd();
    }
}
