/*
 * Base for splash events whose creative is a video. A subclass converts its reply into mVideoAd
 * and calls handleVideoAd, which shows a video only from the local cache. A video that is not
 * cached yet fails this event and is downloaded into the cache for a later run, while a cached one
 * goes to the subclass's onDownloadSuccess with its path. Clicks report to AdManager and request
 * every click tracking url of mVideoAd.
 */
package com.app.ad.placement.pre;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.ad.bean.VideoAd;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.network.UrlService;
import com.app.ad.utils.DownloadAdUtils;
import com.app.ad.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * @desc 视频开屏广告基类
 */
public abstract class VideoPreAd extends BasePreAd {
    /**
     * Set by the subclass in requestAd so that cache and download outcomes report against the
     * right event.
     */
    public int index;
    public VideoAd mVideoAd;
    /**
     * Subdirectory of the downloader's cache directory that holds the video files.
     */
    public static final String THIRD_AD_VIDEO_DIR = "SampleSdk/video";

    public VideoPreAd(AdParams params,
                      int providerId,
                      PreAdManager.AdStateListener listener,
                      Context context) {
        super(params, providerId, listener, context);
    }

    public void handleVideoAd(VideoAd videoAd) {
        // A missing ad or an empty video url fails the event without touching the cache.
        if (videoAd == null || TextUtils.isEmpty(videoAd.videoUrl)) {
            onFailed(index);
            return;
        }
        downloadVideoAdFile(videoAd.videoUrl);
    }

    public abstract void onDownloadSuccess(String filePath);
    public abstract void onDownloadError();

    private void downloadVideoAdFile(String videoUrl) {
        // The cache name is the MD5 of the whole URL, so ".../a/clip.mp4" and
        // ".../b/clip.mp4" get separate cache files.
        File videoSaveDir = DownloadAdUtils.getInstance().getCacheDir(THIRD_AD_VIDEO_DIR);
        if (!videoSaveDir.exists()) {
            videoSaveDir.mkdir();
        }
        String targetLocalFilePath = videoSaveDir.getPath() + "/" + Utils.MD5(videoUrl);
        File file = new File(targetLocalFilePath);
        // A cache hit reports success at once and starts no download.
        if (file.exists()) {
            onDownloadSuccess(targetLocalFilePath);
            return;
        }
        // 本次不展示，先下载到缓存以备下次使用
        onFailed(index);
        DownloadAdUtils.getInstance().download(videoUrl, targetLocalFilePath);
    }

    private void reportAdData(String accessUrl){
        UrlService.request(accessUrl);
    }

    @Override
    public void onAdClick(View view) {
        AdManager.get().reportAdEventClick(getAdParams());
        // Expects mVideoAd to be set; SnmiVideoPreAd checks this before calling here.
        ArrayList<String> clickUrls = mVideoAd.click_url;
        if(clickUrls != null && clickUrls.size() > 0){
            // Each click tracking url is requested once per click, in list order.
            for(int i = 0; i < mVideoAd.click_url.size(); i++){
                reportAdData(mVideoAd.click_url.get(i));
            }
        }
    }

    public VideoAd getVideoAd(){
        return mVideoAd;
    }
}
