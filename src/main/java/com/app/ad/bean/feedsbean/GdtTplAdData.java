/*
 * Holds a GDT template express view under the fixed title "广告"; show and click keep the base
 * no-ops.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtTplAdData extends FeedsAdData{

    public NativeExpressADView mNativeExpressADView;
    public GdtTplAdData(NativeExpressADView adview) {
        this.mNativeExpressADView = adview;
        setTitle("广告");
    }

    /**
     * Returns the same object typed as View.
     */
    public View getNativeExpressADView() {
        return mNativeExpressADView;
    }

}
