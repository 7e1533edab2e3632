/*
 * Screen for submitting a short video: it opens the video picker as soon as it is created, and
 * each pick starts two uploads, the video file and a cover frame taken from it. The two
 * UploadVideoListener fields receive the results, storing the returned URLs in mUploadRspVideoUrl
 * and mUploadRspVideoThumbY or clearing mSelectVideoPath on failure. These three fields are the
 * shared state that the submit button checks. SubmitService.save is only called once a path is
 * picked, the title is non-empty and both URLs are non-empty, and a successful save closes the
 * screen.
 */
package com.app.submit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import com.app.R;
import com.app.TvApplication;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivitySubmitBinding;
import com.app.extended.ExtendedKt;
import com.luck.picture.lib.config.PictureMimeType;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.threadedit.GlideEngine;
import com.luck.picture.lib.PictureSelectionModel;
import com.app.utils.ImageUtils;
import com.app.utils.Log;
import com.luck.picture.lib.PictureSelector;
import com.google.android.material.snackbar.Snackbar;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public final class SubmitActivity extends StatusActivity {
    public static final String TAG = "SubmitVideo";
    public static final Companion Companion = new Companion();
    public ActivitySubmitBinding mBinding;
    public SubmitService mService;
    /**
     * Local path of the picked video. Null or empty means nothing has been picked yet, or an upload
     * for it failed, which makes the cover view open the picker.
     */
    public String mSelectVideoPath;
    /**
     * Server URL of the uploaded video. It is null while the upload is pending or right after a
     * new pick, and it is set by mUploadVideoListener.
     */
    public String mUploadRspVideoUrl;

    /**
     * Server URL of the uploaded cover frame, set by mUploadThumbYListener and reset to null on
     * each new pick.
     */
    public String mUploadRspVideoThumbY;
    public final UploadVideoListener mUploadVideoListener = new UploadVideoListener() {
        @Override
        public void onUploadFail(String message) {
            // A failure is shown as a long Snackbar that replaces the indefinite uploading one.
            // Clearing the path makes submit ask for a video again and makes the cover view reopen
            // the picker.
            Snackbar.make(mBinding.getRoot(), message, 0).show();
            mSelectVideoPath = null;
        }

        @Override
        public void onUploadSuccess(String rspUploadUrl) {
            // -1 is a short Snackbar. The URL can be empty when the server sent no data, and the
            // submit check then still treats the video as pending.
            Snackbar.make(mBinding.getRoot(), "上传成功", -1).show();
            mUploadRspVideoUrl = rspUploadUrl;
            Log.i("SubmitVideo", "mUploadVideoListener success: " + mUploadRspVideoUrl);
        }
    };
    /**
     * Cover failures are only logged. They clear the picked path so the cover view opens the
     * picker again.
     */
    public final UploadVideoListener mUploadThumbYListener = new UploadVideoListener() {
        @Override
        public void onUploadFail(String message) {
            Log.i("SubmitVideo", "mUploadThumbYListener fail: " + message);
            mSelectVideoPath = null;
        }

        @Override
        public void onUploadSuccess(String rspUploadUrl) {
            mUploadRspVideoThumbY = rspUploadUrl;
            Log.i("SubmitVideo", "mUploadThumbYListener success: " + mUploadRspVideoThumbY);
        }
    };

    /**
     * Reads one frame of the local video with MediaMetadataRetriever and releases the retriever
     * before returning the frame, which is used both for display and for the cover upload.
     */
    private final Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
        try {
            // release() declares IOException since API 29
            mediaMetadataRetriever.release();
        } catch (java.io.IOException ignored) {
        }
        return frameAtTime;
    }

    private final void init() {
        mBinding.titleLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        mBinding.titleLayout.title.setText("视频投稿");
        mBinding.coverUploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // No video chosen yet: open the picker, otherwise preview the chosen one
                if (mSelectVideoPath == null || mSelectVideoPath.length() == 0) {
                    showVideos();
                } else {
                    PictureSelector.create(SubmitActivity.this).externalPictureVideo(mSelectVideoPath);
                }
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSubmitClick();
            }
        });
        // The service is created here, after onCreate has already launched the picker. The picker
        // result arrives later, so the service exists by the time uploads start.
        mService = new SubmitService();
    }

    /**
     * Validates in a fixed order and stops at the first gap, so each click shows one toast. For
     * example, an empty title while the cover is still uploading shows only the title prompt. The
     * title is not trimmed, so a title made only of spaces passes.
     */
    private final void onSubmitClick() {
        String title = mBinding.etTitle.getText().toString();
        if (mSelectVideoPath == null || mSelectVideoPath.length() == 0) {
            ExtendedKt.toast("请选择视频");
            return;
        }
        if (title.length() == 0) {
            ExtendedKt.toast("请编辑视频标题");
            return;
        }
        if (mUploadRspVideoThumbY == null || mUploadRspVideoThumbY.length() == 0) {
            ExtendedKt.toast("请等待封面上传完成");
            return;
        }
        if (mUploadRspVideoUrl == null || mUploadRspVideoUrl.length() == 0) {
            ExtendedKt.toast("请等待视频上传完成");
            return;
        }
        SubmitService submitService = mService;
        if (submitService != null) {
            // On success an analytics event is logged and the screen finishes. On failure the
            // message is toasted and all fields stay as they are, so the user can press submit
            // again.
            submitService.save(title, mUploadRspVideoThumbY, mUploadRspVideoUrl, new CallBack<RspEmpty>() {
                @Override
                public void onError(Throwable throwable) {
                    ExtendedKt.toast(throwable.getMessage());
                }

                @Override
                public void response(RspEmpty rspEmpty) {
                    MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "on_video_submit_success");
                    ExtendedKt.toast("投稿成功");
                    SubmitActivity.this.finish();
                }
            });
        }
    }

    // Opens the video picker; the result arrives in onActivityResult with request code 188
    private final void showVideos() {
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofVideo());
        selectionModel.theme(R.style.picture_WeChat_style);
        selectionModel.isWeChatStyle(true);
        selectionModel.maxSelectNum(1);
        selectionModel.isPreviewVideo(true);
        selectionModel.isCamera(false);
        selectionModel.imageEngine(GlideEngine.createGlideEngine());
        selectionModel.forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the first selected item is used, and showVideos limits the picker to one item.
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            if (!selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                mSelectVideoPath = localMedia.getPath();
                // Clearing both URLs before the new uploads start makes submit wait for this
                // pick's results instead of reusing those of an earlier video.
                mUploadRspVideoUrl = null;
                mUploadRspVideoThumbY = null;
                Log.i("SubmitVideo", mSelectVideoPath);
                String selectVideoPath = mSelectVideoPath;
                if (selectVideoPath != null) {
                    // -2 is an indefinite Snackbar. It stays until the video listener shows its
                    // own success or failure Snackbar.
                    Snackbar.make(mBinding.getRoot(), "正在上传", -2).show();
                    SubmitService submitService = mService;
                    if (submitService != null) {
                        // The video upload starts first. The frame extraction and cover upload
                        // below then run on this thread, and the two results arrive independently
                        // on the main thread.
                        submitService.uploadVideo(selectVideoPath, mUploadVideoListener);
                    }
                    Bitmap videoThumbnail = getVideoThumbnail(selectVideoPath);
                    mBinding.coverUploadVideo.setImageBitmap(videoThumbnail);
                    File thumbnailFile = ImageUtils.bitmap2File(videoThumbnail);
                    SubmitService submitService2 = mService;
                    if (submitService2 != null) {
                        submitService2.uploadCoverImage(thumbnailFile, mUploadThumbYListener);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySubmitBinding binding = ActivitySubmitBinding.inflate(getLayoutInflater());
        mBinding = binding;
        setContentView(binding.getRoot());
        // The picker opens immediately. Its result is handled in onActivityResult, which runs only
        // after init below has set up the views and the service.
        showVideos();
        init();
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "enter_video_submit");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface UploadVideoListener {
        void onUploadFail(String message);

        void onUploadSuccess(String rspUploadUrl);
    }

    public static final class Companion {
        public Companion() {}
    }
}
