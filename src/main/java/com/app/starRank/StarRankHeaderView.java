/*
 * Inflates the star-ranking header layout and fills it with a title, description, cover image and
 * a week/month toggle. renderView drives all of it: it hands the cover URL to a Fresco controller
 * that resizes the image view once the final image arrives, sets the texts, and marks one tab
 * selected from the type code. Tapping the unselected tab posts a refresh event carrying the
 * matching StarRankPageVM type on the default EventBus and swaps the selection, so at most one tab
 * is selected at a time.
 */
package com.app.starRank;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.R;
import com.app.databinding.HeaderStarRankLayoutBinding;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.util.AppUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import org.greenrobot.eventbus.EventBus;

public final class StarRankHeaderView {
    public HeaderStarRankLayoutBinding mBinding;

    public StarRankHeaderView(FragmentActivity activity) {

        // Inflated with no parent and without attaching, so the caller must add the view from
        // getRoot() to a container itself.
        this.mBinding = (HeaderStarRankLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.header_star_rank_layout, null, false);

    }

    // Loads the cover and resizes the view to the window width, keeping the image's aspect ratio.
    private final void renderCover(String img, final SimpleDraweeView view) {
        final int winWidth = AppUtils.INSTANCE.getWinWidth(ExtendedKt.context());
        // Captured once before loading; when view is null, no resize happens and no controller is
        // attached.
        final ViewGroup.LayoutParams layoutParams = view != null ? view.getLayoutParams() : null;


        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (throwable != null)
                            throwable.printStackTrace();

                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        if (imageInfo == null) {
                            return;
                        }
                        int imgH = imageInfo.getHeight();
                        int imgW = imageInfo.getWidth();
                        if (layoutParams != null)
                            layoutParams.width = winWidth;
                        if (layoutParams != null)
                            layoutParams.height = (int) (winWidth * imgH / (float) imgW);
                        if (view != null) {
                            view.setLayoutParams(layoutParams);
                        }


                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    }
                }).setUri(Uri.parse(img))
                .build();
        if (view != null) {
            view.setController(controller);

        }
    }

    public final View getRoot() {

        HeaderStarRankLayoutBinding mBinding = this.mBinding;
        View root = mBinding.getRoot();
        return root;
    }

    public final void renderView(String title, String dec, String cover, int type) {
        renderCover(cover, this.mBinding.cover);
        TextView titleTxt = this.mBinding.title;
        titleTxt.setText(title);

        TextView decTxt = this.mBinding.dec;
        decTxt.setText(dec);
        TextView week = this.mBinding.week;
        // Type 1 selects week and 2 selects month, matching WEEK_TYPE and MONTH_TYPE; any other
        // value leaves both tabs unselected.
        week.setSelected(type == 1);
        TextView month = this.mBinding.month;
        month.setSelected(type == 2);
        this.mBinding.week.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the tab that is already selected does nothing, so no duplicate refresh
                // event is posted.
                if (it.isSelected()) {
                    return;
                }

                // Subscribers to this message receive WEEK_TYPE; the tab selection is switched
                // locally right away rather than after data arrives.
                EventBus.getDefault().post(new EventMessage("message_person_rank_refresh", StarRankPageVM.WEEK_TYPE));
                it.setSelected(true);
                TextView month = mBinding.month;
                month.setSelected(false);
            }
        });
        this.mBinding.month.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (it.isSelected()) {
                    return;
                }

                // Same as the week handler, but with MONTH_TYPE and the week tab cleared.
                EventBus.getDefault().post(new EventMessage("message_person_rank_refresh", StarRankPageVM.MONTH_TYPE));
                it.setSelected(true);
                TextView week = mBinding.week;
                week.setSelected(false);
            }
        });

    }


}
