/*
 * Fills a recommended-live row from a RecommendLiveBean. The item's image and show name go into
 * the bound layout, and a tap runs a network check before routing to live playback. The check's
 * callback says whether mobile play is forced, and the route carries the show id plus the current
 * programme's start and end times.
 */
package com.app.play.ondemandinfo;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.BaseItemHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.TvApplication;
import com.app.ItemAdapter;
import com.app.data.entity.EPG;
import com.app.databinding.LayoutRecommendLiveBinding;
import com.app.extended.ExtendedKt;
import com.app.route.RouterManager;

@Metadata
public final class RecommendLiveViewHolder extends BaseItemHolder<RecommendLiveBean> {
    @Override // com.app.BaseItemHolder
    public void init(RecommendLiveBean t, ItemAdapter helper, Context context) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // bind returns null when the row view has no data-binding layout, and then the row is left
        // unfilled with no click handler.
        LayoutRecommendLiveBinding binding = (LayoutRecommendLiveBinding) DataBindingUtil.bind(helper.itemView);
        if (binding != null) {
            Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.bind<Lay\u2026                ?: return");
            binding.liveStatusIv.setImageURI(Uri.parse(t.getItem().getImage()), (Object) null);
            TextView textView = binding.titleLive;
            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.titleLive");
            textView.setText(t.getItem().getShowName());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExtendedKt.context().judgeWifiNetwork(context, new TvApplication.NetworkInterceptListener() {
                        @Override
                        public void process(boolean forceMobilePlay) {
                            // Play window of the current programme, 0 when there is none
                            EPG startEPG = t.getItem().getCurrEPG();
                            long startTime = startEPG != null ? startEPG.getStartTimeAsLong() : 0L;
                            EPG endEPG = t.getItem().getCurrEPG();
                            long endTime = endEPG != null ? endEPG.getEndTimeAsLong() : 0L;
                            // Example: show id 12, forced mobile play and no current programme
                            // give id=12&forceMobilePlay=1&start_time=0&end_time=0; the flag is
                            // written as 1 or 0, never as true or false.
                            RouterManager.INSTANCE.handleScheme("hjsq://live_play?id="
                                    + t.getItem().getShowId() + "&forceMobilePlay="
                                    + (forceMobilePlay ? 1 : 0) + "&start_time=" + startTime + "&end_time=" + endTime);
                        }
                    });
                }
            });
        }
    }
}
