// Stand-in for Baidu Mobads SDK: banner view; once listened to, it reports onAdFailed (no ad).
package com.baidu.mobads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context, String adPlaceId) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        NoAd.post(() -> {
            if (!destroyed && this.listener != null) {
                this.listener.onAdFailed(NoAd.REASON);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
