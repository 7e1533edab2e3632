/*
 * Builds and fills the header of a thread detail screen from a RspThread.Data: author, time,
 * title, a body shown as plain text or HTML, comment and like counts, an image list, a "more" menu
 * and an optional ad. The constructor inflates the binding, so getRoot works before setData runs.
 * setData then binds every view and wires click handlers that all capture the same data object. A
 * like click calls EventService and, on success, changes that data object and the like view, so
 * later clicks start from the new state. Images load through Fresco, and a listener resizes each
 * view to screen width once the real image size is known.
 */
package com.app.thread.threaddetail;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.R;
import com.app.ad.placement.gallery.ThreadAd;
import com.app.data.entity.ThreadMoreEntity;
import com.app.databinding.ActivityDetailImageBinding;
import com.app.databinding.ThreadDetailHeaderBinding;
import com.app.extended.ExtendedKt;
import com.app.gallery.GalleryActivity;
import com.app.integral.IntegralToastUtils;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspThread;
import com.app.thread.ThreadMoreDialog;
import com.app.topic.EventService;
import com.app.util.AppUtils;
import com.app.util.DateUtils;
import com.app.util.Log;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public final class ThreadDetailHeaderView {
    /**
     * Used only to host the ad; setActivity can change it separately from mActivity.
     */
    public FragmentActivity activity;

    /**
     * Used only to build the "more" dialog; when null, the dialog is not shown.
     */
    public Activity mActivity;

    /**
     * Created once in init; every view setData touches lives under this binding.
     */
    public ThreadDetailHeaderBinding mBinding;

    /**
     * Copied from the thread on each setData, even when null.
     */
    public String title;


    /**
     * Both activity fields start as the same instance, and the layout is inflated here so the view
     * exists before any data arrives.
     */
    public ThreadDetailHeaderView(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
        mActivity = fragmentActivity;
        init();
    }

    /**
     * Sets a Fresco controller for uri and fixes the view's width to targetWidth. The height is
     * recomputed from the decoded image, so each image keeps its own proportions.
     */
    private final void setControllerListener(final SimpleDraweeView simpleDraweeView, final String uri, final int targetWidth) {
        final android.view.ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
            // A failed load only prints the stack trace; the view keeps its current layout params.
            public void onFailure(String id, Throwable throwable) {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }

            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Without image info the size is left unchanged.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Stretch to the given width and keep the image's aspect ratio
                layoutParams.width = targetWidth;
                // Example: targetWidth 1080 and an 800x600 image give a height of 1080*600/800 =
                // 810.
                layoutParams.height = (int) (((float) (layoutParams.width * height)) / ((float) width));
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            // Progressive frames are only logged and never resize the view.
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Log.INSTANCE.d("TAG", "Intermediate image received");
            }
        };
        simpleDraweeView.setController(Fresco.newDraweeControllerBuilder().setControllerListener(baseControllerListener).setUri(Uri.parse(uri)).setAutoPlayAnimations(true).build());
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Activity getMActivity() {
        return mActivity;
    }

    public final ThreadDetailHeaderBinding getMBinding() {
        return mBinding;
    }

    public final View getRoot() {
        return mBinding.getRoot();
    }

    public final String getTitle() {
        return title;
    }

    public final void init() {
        // Inflated with no parent and not attached; the caller must add getRoot to a view
        // hierarchy.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.thread_detail_header, null, false);
    }

    public final void setActivity(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    /**
     * Binds every header view from data. The anonymous listeners keep a reference to data and read
     * or change it later, not a snapshot of it.
     */
    public final void setData(final RspThread.Data data) {
        mBinding.avatar.setImageURI(Uri.parse(data.getAvatar()));
        ExtendedKt.textEmoji(mBinding.tvName, data.getNickname());
        // created_at is parsed as an RFC timestamp into milliseconds, then formatted for display.
        String createTimeStr = DateUtils.INSTANCE.getCreateTimeStr(DateUtils.INSTANCE.getMilsFromRFC(data.getCreated_at()));
        mBinding.tvTime.setText(createTimeStr);
        ExtendedKt.textEmoji(mBinding.tvTitle, data.getTitle());
        title = data.getTitle();
        CharSequence titleText = data.getTitle();
        // The title row is removed from the layout (GONE) when the title is null or empty.
        mBinding.tvTitle.setVisibility(titleText == null || titleText.length() == 0 ? View.GONE : View.VISIBLE);
        Integer type = data.getType();

        // Type 4 shows the content as HTML in the WebView; any other or missing type shows it as
        // emoji-aware text.
        if (type != null && type.intValue() == 4) {
            mBinding.tvContent.setVisibility(View.GONE);
            mBinding.webview.setVisibility(View.VISIBLE);
            String content = data.getContent();
            if (content != null) {
                // Adds an inline style to each img tag so images shrink to the WebView width and
                // keep their aspect ratio.
                content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            } else {
                content = null;
            }
            mBinding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            mBinding.tvContent.setVisibility(View.VISIBLE);
            mBinding.webview.setVisibility(View.GONE);
            ExtendedKt.textEmoji(mBinding.tvContent, data.getContent());
        }
        mBinding.tvCommentCount.setText(String.valueOf(data.getPosts()));
        Integer ups = data.getUps();
        // A missing or zero count shows an empty label instead of "0".
        mBinding.tvLike.setText((ups != null ? ups.intValue() : 0) > 0 ? String.valueOf(data.getUps()) : "");
        mBinding.tvLike.setSelected(Boolean.TRUE.equals(data.getUped()));
        mBinding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                //点赞功能
                final boolean uped = Boolean.TRUE.equals(data.getUped());
                EventService eventService = new EventService();
                Integer id = data.getId();
                // A missing thread id is sent as 0; the current liked state tells the service
                // which direction to toggle.
                eventService.upThread(id != null ? id.intValue() : 0, uped, new CallBack<RspEmpty>() {

                    @Override
                    public void onError(Throwable throwable) {
                        ExtendedKt.toast(throwable.getMessage());
                    }

                    @Override
                    public void response(RspEmpty rspEmpty) {
                        Integer err_code = rspEmpty.getErr_code();

                        // A missing or non-zero err_code shows the server message and leaves both
                        // data and view unchanged.
                        if (err_code == null || err_code.intValue() != 0) {
                            ExtendedKt.toast(rspEmpty.getErr_msg());
                        } else {
                            data.setUped(!uped);
                            ThreadDetailHeaderView.this.getMBinding().tvLike.setSelected(!uped);

                            Integer ups = data.getUps();
                            // Example: 5 ups while liked gives 4 after unliking; a missing count
                            // while not liked gives 1.
                            data.setUps((ups != null ? ups.intValue() : 0) + (uped ? -1 : 1));

                            Integer newUps = data.getUps();
                            ThreadDetailHeaderView.this.getMBinding().tvLike.setText((newUps != null ? newUps.intValue() : 0) > 0 ? String.valueOf(data.getUps()) : "");
                            RspEmpty.Data rspData = rspEmpty.getData();
                            RspEmpty.Data.RewardBean reward = null;
                            if (rspData != null) {
                                reward = rspData.getReward();
                            }
                            // A reward, if the response carries one, is shown as a points toast.
                            if (reward != null) {
                                IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                            }
                        }
                        // Logged in both branches, after any state change.
                        Log.INSTANCE.i("devlog", "rsp" + rspEmpty.getErr_code());
                    }
                });
            }
        });
        List<String> urls = data.getUrls();
        if (urls != null) {
            int index = 0;
            // index advances for every entry, null ones included. For urls [a, null, c], c opens
            // the gallery at position 2, matching its place in the full list.
            for (final String url : urls) {
                int nextIndex = index + 1;
                if (url != null) {
                    final int position = index;
                    final ActivityDetailImageBinding activityDetailImageBinding = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.activity_detail_image, null, false);
                    activityDetailImageBinding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // 浏览图片
                            GalleryActivity.Companion.start(position, data.getUrls());
                        }
                    });
                    SimpleDraweeView simpleDraweeView = activityDetailImageBinding.image;
                    // Each image is sized to the window width.
                    setControllerListener(simpleDraweeView, url, AppUtils.INSTANCE.getWinWidth(ExtendedKt.context()));
                    // Image views are added to imagesLayout; each call adds to whatever the layout
                    // already holds.
                    mBinding.imagesLayout.addView(activityDetailImageBinding.getRoot());
                }
                index = nextIndex;
            }
        }
        // The "more" button is shown to moderators and to the thread's own author
        if (UserInfoUtil.INSTANCE.getModerator() || ((data.getUser_id() == null || data.getUser_id().intValue() != 0) && (data.getUser_id() != null && data.getUser_id().intValue() == UserInfoUtil.INSTANCE.getUserId()))) {
            mBinding.ivMore.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivMore.setVisibility(View.GONE);
        }

        mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ThreadMoreDialog threadMoreDialog;
                // The entity carries the thread id and author id for the dialog.
                ThreadMoreEntity threadMoreEntity = new ThreadMoreEntity(data.getId(), 8, data.getUser_id(), false);
                Activity mActivity = ThreadDetailHeaderView.this.getMActivity();
                if (mActivity != null) {
                    threadMoreDialog = new ThreadMoreDialog(mActivity, threadMoreEntity, false);
                } else {
                    threadMoreDialog = null;
                }
                if (threadMoreDialog != null) {
                    threadMoreDialog.show();
                }
            }
        });
        List<String> imageUrls = data.getUrls();
        // Set to 1 when the thread has no image URLs, or they are null, and to 0 when at least one
        // exists; only the 0 case can load an ad.
        int noImages = 1;
        if (imageUrls != null && !imageUrls.isEmpty()) {
            noImages = 0;
        }

        // The ad also needs shouldShowAd to agree and a non-null activity to host it.
        if (noImages == 0 && ThreadAd.Companion.shouldShowAd()) {
            FragmentActivity fragmentActivity = activity;
            if (fragmentActivity != null) {
                RelativeLayout relativeLayout = mBinding.adContainer;
                new ThreadAd(fragmentActivity, relativeLayout).loadAd();
            }
        }
    }

    public final void setMActivity(Activity activity) {
        mActivity = activity;
    }

    public final void setMBinding(ThreadDetailHeaderBinding threadDetailHeaderBinding) {
        mBinding = threadDetailHeaderBinding;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
