/*
 * Activity that loads one native ad from the ad SDK and binds it into its own layout. onCreate
 * looks up the views, then creates NativeUnifiedAD with this activity as listener and asks for
 * AD_COUNT ads. onADLoaded keeps the first ad in mAdData, and initAd binds it to mContainer with
 * the download button as the click target. For a video ad the media view is bound, and the play,
 * pause, stop and mute controls are wired to it. onResume and onDestroy pass the lifecycle on to
 * the loaded ad.
 */
package com.app.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.app.R;
import com.app.ad.placement.pre.GDTPreAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeADUnifiedSampleActivity extends Activity implements NativeADUnifiedListener {

    public static final String TAG = NativeADUnifiedSampleActivity.class.getSimpleName();
    public NativeUnifiedAD mAdManager;
    public NativeUnifiedADData mAdData;

    public MediaView mMediaView;
    public ImageView mImagePoster;
    public RelativeLayout mADInfoContainer;
    public Button mDownloadButton;
    public NativeAdContainer mContainer;
    public View mButtonsContainer; //  button_container中代码定义了视频广告的三个按钮
    public Button mPlayButton;
    public Button mPauseButton;
    public Button mStopButton; //视频广告播放、暂停、停止三个按钮
    public CheckBox mMuteButton; // 仅视频广告支持静音操作

    public static final int AD_COUNT = 1;
    /**
     * Created on the thread that builds the activity, which for an Activity is the main thread.
     */
    public Handler mHandler = new Handler();
    public static final int MSG_INIT_AD = 0;
    public static final int MSG_VIDEO_START = 1;

    public boolean mPlayMute = true;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Views are looked up before loading starts because initAd uses them when the load
        // callback arrives.
        initView();

        mAdManager = new NativeUnifiedAD(NativeADUnifiedSampleActivity.this,
                "YOUR_GDT_APP_ID",
                "YOUR_GDT_PLACEMENT_ID", this);

        mAdManager.loadData(AD_COUNT);
    }
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // A null or empty list leaves mAdData null, so the lifecycle hooks skip the ad.
        if(list != null && list.size() > 0) {
            // Only the first entry is used, matching the single ad asked for through AD_COUNT.
            NativeUnifiedADData data = list.get(0);
            mAdData = data;
            initAd(data);
        }
    }
    private void initAd(final NativeUnifiedADData ad) {
        Log.d(TAG, "initAd: threadId "+Thread.currentThread().getId());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mDownloadButton);
        ad.bindAdToView(NativeADUnifiedSampleActivity.this, mContainer, null, clickableViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                // Reads the click URL from the static ext map on NativeUnifiedADData, not from
                // this ad instance.
                Log.d(TAG, "onADClicked:  clickUrl: " + (String) NativeUnifiedADData.ext.get("clickUrl"));
            }

            @Override
            public void onADError(AdError error) {
                Log.d(TAG, "onADError error code :"+error.getErrorCode()+"  error msg: "+error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: ");
            }

            @Override
            public void onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ");
            }
        });
        // 视频广告
        if(ad.getAdPatternType() == 2) {

            mHandler.sendEmptyMessage(MSG_VIDEO_START);
            // Playback options are taken from GDTPreAd.getVideoOption, so they match that class's
            // settings instead of being built here.
            VideoOption videoOption = GDTPreAd.getVideoOption();
            ad.bindMediaView(mMediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    // mAdData is the same object as ad at this point, because onADLoaded assigns
                    // it before calling initAd.
                    Log.d(TAG, "onVideoStart: duration:"+mAdData.getVideoDuration());
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady: duration:"+mAdData.getVideoDuration());
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }
            });

            // The control row is made visible only on this video path.
            mButtonsContainer.setVisibility(View.VISIBLE);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One listener serves all three buttons and picks the action by comparing the
                    // clicked view.
                    if(v == mPlayButton) {
                        ad.startVideo();
                    } else if(v == mPauseButton) {
                        ad.pauseVideo();
                    } else if(v == mStopButton) {
                        ad.stopVideo();
                    }
                }
            };
            mPlayButton.setOnClickListener(clickListener);
            mPauseButton.setOnClickListener(clickListener);
            mStopButton.setOnClickListener(clickListener);

            // The checkbox starts from mPlayMute, which is true, and each toggle passes its new
            // state straight to setVideoMute.
            mMuteButton.setChecked(mPlayMute);
            mMuteButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ad.setVideoMute(isChecked);
                }
            });
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ad, initAd never runs, so the controls stay unbound and only the error code and
        // message are logged.
        Log.d(TAG, "onNoAd error code: "+adError.getErrorCode()+", error msg: "+adError.getErrorMsg());
    }

    private void initView() {
        mMediaView = findViewById(R.id.gdt_media_view);
        mImagePoster = findViewById(R.id.img_poster);
        mADInfoContainer= findViewById(R.id.ad_info_container);
        mDownloadButton = findViewById(R.id.btn_download);
        mContainer = findViewById(R.id.native_ad_container);
        mButtonsContainer = findViewById(R.id.video_btns_container);
        mPlayButton = findViewById(R.id.btn_play);
        mPauseButton = findViewById(R.id.btn_pause);
        mStopButton = findViewById(R.id.btn_stop);
        mMuteButton = findViewById(R.id.btn_mute);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until an ad has loaded, so a resume before loading, or after an empty load, does
        // nothing.
        if(mAdData != null) {
            mAdData.resume();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdData != null) {
            // Runs after super.onDestroy; with no loaded ad there is nothing to release.
            mAdData.destroy();
        }
    }


}
