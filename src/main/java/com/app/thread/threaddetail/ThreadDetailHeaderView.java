package com.app.thread.threaddetail;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.app.R;
import com.app.ad.placement.gallery.ThreadAd;
import com.app.customview.WebLinkTextView;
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
    public FragmentActivity activity;

    public Activity mActivity;

    public ThreadDetailHeaderBinding mBinding;

    public String title;


    public ThreadDetailHeaderView(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
        mActivity = fragmentActivity;
        init();
    }

    private final void setControllerListener(final SimpleDraweeView simpleDraweeView, final String uri, final int i) {
        final android.view.ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener<ImageInfo> baseControllerListener = new BaseControllerListener<ImageInfo>() {
            public void onFailure(String str, Throwable th) {
                if (th != null) {
                    th.printStackTrace();
                }
            }

            public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Stretch to the given width and keep the image's aspect ratio
                layoutParams.width = i;
                layoutParams.height = (int) (((float) (layoutParams.width * height)) / ((float) width));
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            public void onIntermediateImageSet(String str, ImageInfo imageInfo) {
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
        View root = mBinding.getRoot();
        return root;
    }

    public final String getTitle() {
        return title;
    }

    public final void init() {
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.thread_detail_header, null, false);
        mBinding = (ThreadDetailHeaderBinding) inflate;
    }

    public final void setActivity(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    public final void setData(final RspThread.Data data) {
        mBinding.avatar.setImageURI(Uri.parse(data.getAvatar()));
        TextView textView = mBinding.tvName;
        ExtendedKt.textEmoji(textView, data.getNickname());
        String createTimeStr = DateUtils.INSTANCE.getCreateTimeStr(DateUtils.INSTANCE.getMilsFromRFC(data.getCreated_at()));
        TextView textView2 = mBinding.tvTime;
        textView2.setText(createTimeStr);
        WebLinkTextView webLinkTextView = mBinding.tvTitle;
        ExtendedKt.textEmoji(webLinkTextView, data.getTitle());
        title = data.getTitle();
        TextView textView3 = mBinding.tvTitle;
        CharSequence title2 = data.getTitle();
        textView3.setVisibility(title2 == null || title2.length() == 0 ? 8 : 0);
        Integer type = data.getType();

        if (type != null && type.intValue() == 4) {
            TextView textView4 = mBinding.tvContent;
            textView4.setVisibility(8);
            WebView webView = mBinding.webview;
            webView.setVisibility(0);
            String content = data.getContent();
            if (content != null) {
                content = content.replace("<img", "<img style=\"max-width:100%;height:auto\"");
            } else {
                content = null;
            }
            mBinding.webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            TextView textView5 = mBinding.tvContent;
            textView5.setVisibility(0);
            WebView webView2 = mBinding.webview;
            webView2.setVisibility(8);
            WebLinkTextView webLinkTextView2 = mBinding.tvContent;
            ExtendedKt.textEmoji(webLinkTextView2, data.getContent());
        }
        TextView textView6 = mBinding.tvCommentCount;
        textView6.setText(String.valueOf(data.getPosts()));
        TextView textView7 = mBinding.tvLike;
        Integer ups = data.getUps();
        textView7.setText((ups != null ? ups.intValue() : 0) > 0 ? String.valueOf(data.getUps()) : "");
        TextView textView8 = mBinding.tvLike;
        textView8.setSelected(Boolean.TRUE.equals(data.getUped()));
        mBinding.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                //点赞功能
                final boolean uped = Boolean.TRUE.equals(data.getUped());
                EventService eventService = new EventService();
                Integer id = data.getId();
                eventService.upThread(id != null ? id.intValue() : 0, uped, new CallBack<RspEmpty>() {

                    @Override
                    public void onError(Throwable th) {
                        ExtendedKt.toast(th.getMessage());
                    }

                    @Override
                    public void response(RspEmpty rspEmpty) {
                        Integer err_code = rspEmpty.getErr_code();

                        if (err_code == null || err_code.intValue() != 0) {
                            ExtendedKt.toast(rspEmpty.getErr_msg());
                        } else {
                            data.setUped(!uped);
                            TextView textView = ThreadDetailHeaderView.this.getMBinding().tvLike;
                            textView.setSelected(!uped);

                            Integer ups = data.getUps();
                            data.setUps((ups != null ? ups.intValue() : 0) + (uped ? -1 : 1));

                            TextView textView22 = ThreadDetailHeaderView.this.getMBinding().tvLike;
                            Integer ups2 = data.getUps();
                            textView22.setText((ups2 != null ? ups2.intValue() : 0) > 0 ? String.valueOf(data.getUps()) : "");
                            RspEmpty.Data data2 = rspEmpty.getData();
                            RspEmpty.Data.RewardBean reward = null;
                            if (data2 != null) {
                                reward = data2.getReward();
                            }
                            if (reward != null) {
                                IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                            }
                        }
                        Log.INSTANCE.i("devlog", "rsp" + rspEmpty.getErr_code());
                    }
                });
            }
        });
        List<String> urls = data.getUrls();
        if (urls != null) {
            int i3 = 0;
            for (final String str2 : urls) {
                int i4 = i3 + 1;
                if (str2 != null) {
                    final int i5 = i3;
                    ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.activity_detail_image, null, false);
                    final ActivityDetailImageBinding activityDetailImageBinding = (ActivityDetailImageBinding) inflate;
                    activityDetailImageBinding.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // 浏览图片
                            GalleryActivity.Companion.start(i5, data.getUrls());
                        }
                    });
                    SimpleDraweeView simpleDraweeView = activityDetailImageBinding.image;
                    setControllerListener(simpleDraweeView, str2, AppUtils.INSTANCE.getWinWidth(ExtendedKt.context()));
                    mBinding.imagesLayout.addView(activityDetailImageBinding.getRoot());
                }
                i3 = i4;
            }
        }
        // The "more" button is shown to moderators and to the thread's own author
        if (UserInfoUtil.INSTANCE.getModerator() || ((data.getUser_id() == null || data.getUser_id().intValue() != 0) && (data.getUser_id() != null && data.getUser_id().intValue() == UserInfoUtil.INSTANCE.getUserId()))) {
            ImageView imageView = mBinding.ivMore;
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = mBinding.ivMore;
            imageView2.setVisibility(8);
        }

        mBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ThreadMoreDialog threadMoreDialog;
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
        List<String> urls2 = data.getUrls();
        int i6 = 1;
        if (urls2 != null && !urls2.isEmpty()) {
            i6 = 0;
        }

        if (i6 == 0 && ThreadAd.Companion.shouldShowAd()) {
            FragmentActivity fragmentActivity = activity;
            if (fragmentActivity != null) {
                RelativeLayout relativeLayout = mBinding.adContainer;
                new ThreadAd(fragmentActivity, relativeLayout).loadAd();
            }
        }
    }

    public final void setMActivity(Activity activity2) {
        mActivity = activity2;
    }

    public final void setMBinding(ThreadDetailHeaderBinding threadDetailHeaderBinding) {
        mBinding = threadDetailHeaderBinding;
    }

    public final void setTitle(String str) {
        title = str;
    }
}
