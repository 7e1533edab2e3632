/*
 * Overlays an in-video ad on the player. startAdShow(index) takes an IvaBean from ChildAdManager,
 * sizes and anchors the container from the bean's gravity, and loads the image through Fresco.
 * When the final image arrives, showAd reports the impression and animates the container in. A
 * touch on the root while the ad shows calls hideAd, and a click on the container runs the jump or
 * download and reports the click. The mIsAdShow flag keeps show and hide from repeating, and the
 * shared animation listener sets visibility at the start and end of each animation.
 */
package com.app.ad;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.app.R;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.AdUtils;
import com.app.event.EventMessage;
import com.app.util.AppUtils;
import com.app.util.DimensionUtils;
import com.app.util.DownloadUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 插播广告容器布局
 */

public class AdContainer extends RelativeLayout {

    public static final String TAG = "IVAAdManager";
    public SimpleDraweeView mIVAImage;
    public View mIVAContainer;
    public AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean mIvaBean;
    public Context mContext;
    /**
     * True from showAd until hideAd or clickAd; it gates clicks, root touches and repeated showAd
     * calls.
     */
    public boolean mIsAdShow = false;
    /**
     * The bean's gravity: 1 left, 2 right, 3 top, 4 bottom, 5 centre, 6 bottom-left, as laid out
     * in startAdShow.
     */
    public int mPosition;
    /**
     * A style of 1 selects fade animations; any other value picks a slide by mPosition.
     */
    public int mStyle;
    /**
     * Image size plus padding on both sides, in px; position 5 animations use the height.
     */
    public int mContainerWidth;
    public int mContainerHeight;
    public View mRoot;

    public AdContainer(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AdContainer(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        init();
    }

    public AdContainer(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // The layout is inflated into this view, so mRoot is this container; the ad area starts
        // GONE.
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.ad_view, this);
        mIVAContainer = mRoot.findViewById(R.id.iva_container);
        mIVAContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAdShow) {
                    clickAd();
                }
            }
        });
        mIVAImage = mRoot.findViewById(R.id.iva_img);
        // While the ad shows, any touch on the root is consumed and hides the ad; otherwise
        // returning false lets the touch pass through.
        mRoot.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsAdShow) {
                    hideAd();
                    return true;
                }
                return false;
            }
        });
        mIVAContainer.setVisibility(GONE);
    }

    /**
     * A jump_type of 1 with a URL posts an EventMessage carrying the URL, and 2 with a URL
     * downloads an app. Any other case only reports the click. The container is then hidden at
     * once, with no out-animation.
     */
    private void clickAd() {
        if (mIvaBean == null) {
            return;
        }
        reportAdClick();
        if (mIvaBean.getJump_type() == 1 && !TextUtils.isEmpty(mIvaBean.getJump_url())) {
            EventBus.getDefault().post(new EventMessage<>(5242976, mIvaBean.getJump_url()));
        } else if (mIvaBean.getJump_type() == 2 && !TextUtils.isEmpty(mIvaBean.getJump_url())) {
            DownloadUtils.Companion.get().downloadApp(mIvaBean.getJump_url(), null);
        }
        mIVAContainer.setVisibility(GONE);
        mIsAdShow = false;
    }

    /**
     * Sends every click_urls entry with click_url appended last, then reports event 3 for this ad
     * id; reportAdShow reports 2.
     */
    private void reportAdClick() {
        List<String> urls = new ArrayList<>();
        if (!AppUtils.INSTANCE.isCollectionEmpty( mIvaBean.getClick_urls())) {
            urls.addAll(mIvaBean.getClick_urls());
        }
        urls.add(mIvaBean.getClick_url());
        AdUtils.reportAdShowEvent(urls);
        ChildAdManager.get().reportIVAEvent(mIvaBean.getId(), 3);
    }

    private void reportAdShow() {
        List<String> urls = new ArrayList<>();
        if (!AppUtils.INSTANCE.isCollectionEmpty(mIvaBean.getShow_urls())) {
            urls.addAll(mIvaBean.getShow_urls());
        }
        urls.add(mIvaBean.getShow_url());
        AdUtils.reportAdShowEvent(urls);
        ChildAdManager.get().reportIVAEvent(mIvaBean.getId(), 2);
    }

    private void showAd() {
        if (mIsAdShow) {
            return;
        }
        reportAdShow();
        mIsAdShow = true;
        Log.d(TAG, "showAd");
        // INVISIBLE keeps the container's layout space but hides it until the listener's
        // onAnimationStart makes it VISIBLE.
        mIVAContainer.setVisibility(View.INVISIBLE);
        Animation animation = null;
        if (mStyle == 1) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_alpha_in);
        } else {
            switch (mPosition) {
                case 1:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_left_in);
                    break;
                case 2:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_right_in);
                    break;
                case 3:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_top_in);
                    break;
                case 4:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_bottom_in);
                    break;
                case 5:
                    // Starts below centre by half the parent height plus half the container
                    // height. For example, a parent of 1000 and container of 300 give 650, which
                    // moves the centred top from 350 to 1000, the bottom edge.
                    float fromYDelta = (getHeight() + mContainerHeight) / 2;
                    float toYDelta = 0;
                    animation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
                    animation.setDuration(800);
                default:
                    break;
            }
        }
        if (animation != null) {
            animation.setAnimationListener(mAnimationListener);
            mIVAContainer.startAnimation(animation);
        }
    }

    public void hideAd() {
        if (!mIsAdShow) {
            return;
        }
        // The flag is cleared before animating, so onAnimationEnd sees false and sets the
        // container GONE.
        mIsAdShow = false;
        Log.d(TAG, "hideAd");
        Animation animation = null;
        if (mStyle == 1) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_alpha_out);
        } else {
            switch (mPosition) {
                case 1:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_left_out);
                    break;
                case 2:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_right_out);
                    break;
                case 3:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_top_out);
                    break;
                case 4:
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.ad_bottom_out);
                    break;
                case 5:
                    float fromYDelta = 0;
                    // The reverse of the show slide: from the centre down to just below the
                    // parent's bottom edge.
                    float toYDelta = (getHeight() + mContainerHeight) / 2;
                    animation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
                    animation.setDuration(800);
                default:
                    break;
            }
        }
        if (animation != null) {
            animation.setAnimationListener(mAnimationListener);
            mIVAContainer.startAnimation(animation);
        }
    }

    /**
     * Shared by show and hide. onAnimationEnd hides the container only when mIsAdShow is false, so
     * it stays visible once the in-animation ends.
     */
    public Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            if (null != mIVAContainer) {
                mIVAContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (null != mIVAContainer && !mIsAdShow) {
                mIVAContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public boolean isAdShow() {
        return mIsAdShow;
    }

    /**
     * Does nothing when no bean exists for index or its gravity is 0, leaving any previous bean in
     * place.
     */
    public void startAdShow(int index) {
        AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean ivaBean = ChildAdManager.get().getIvaBean(index);
        if (null == ivaBean || ivaBean.getGravity() == 0) {
            return;
        }
        mIvaBean = ivaBean;
        mPosition = mIvaBean.getGravity();
        mStyle = mIvaBean.getStyle();
        // Bean sizes are integer-divided by 3 and then converted from dp, e.g. width 300 and
        // padding 30 give 100dp and 10dp, so the container is 120dp wide.
        int imgWidth = DimensionUtils.INSTANCE.dip2px((mIvaBean.getWidth() / 3));
        int imgHeight = DimensionUtils.INSTANCE.dip2px((mIvaBean.getHeight() / 3));
        int imgPadding = DimensionUtils.INSTANCE.dip2px((mIvaBean.getPadding() / 3));
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
        mIVAImage.setLayoutParams(imageParams);
        mContainerWidth = imgWidth + imgPadding * 2;
        mContainerHeight = imgHeight + imgPadding * 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mContainerWidth, mContainerHeight);
        switch (mPosition) {
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // Padding goes only on the anchored edge, though the container reserves twice the
                // padding in each dimension.
                mIVAContainer.setPadding(imgPadding, 0, 0, 0);
                break;
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                mIVAContainer.setPadding(0, 0, imgPadding, 0);
                break;
            case 3:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mIVAContainer.setPadding(0, imgPadding, 0, 0);
                break;
            case 4:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mIVAContainer.setPadding(0, 0, 0, imgPadding);
                break;
            case 5:
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 6:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // Bottom-left adds a 6dp bottom margin and pads the left and bottom edges.
                params.bottomMargin = DimensionUtils.INSTANCE.dip2px((6));
                mIVAContainer.setPadding(imgPadding, 0, 0, imgPadding);
                break;
        }
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // showAd runs only when the final image carries info; a failure is just logged, so
                // the ad stays unshown.
                if (imageInfo == null) {
                    return;
                }
                showAd();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Log.d(TAG, "onFailure: " + throwable);
            }
        };
        // Layout params are applied before the image loads, so the container has its size when
        // showAd animates it.
        mIVAContainer.setLayoutParams(params);
        mIVAContainer.requestLayout();
        Uri uri = Uri.parse(mIvaBean.getImage_url());
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        AbstractDraweeController controller = controllerBuilder.setAutoPlayAnimations(true)
                .setControllerListener(controllerListener)
                .setUri(uri)
                .build();
        // Made visible here so the image can load; showAd later switches it to INVISIBLE until its
        // animation starts.
        mIVAContainer.setVisibility(View.VISIBLE);
        mIVAImage.setController(controller);
    }

}
