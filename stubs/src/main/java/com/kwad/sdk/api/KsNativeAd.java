// Stand-in for Kuaishou (kwad) ad SDK: native ad data (never produced: the stand-in loads no ad).
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public interface KsNativeAd {
    String getAdDescription();

    List<KsImage> getImageList();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
