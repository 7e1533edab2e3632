/*
 * Shows a share panel for one video whose id, type, title, image and list position come from the
 * launching intent, and reports the outcome to the caller through result codes. Tapping a platform
 * records a has_shared_ entry for the video id in the default shared preferences and hands a link,
 * text and image to ShareUtils; its success callback records the entry again, sets result 3 and
 * closes. Keep-watch returns result 1 with the position, and the back key sets result 0.
 * onActivityResult forwards to UMShareAPI so the share SDK gets the results of activities it
 * started.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePopActivity extends Activity implements View.OnClickListener{
    private Activity activity ;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String imageUrl;
    private String videoId;
    private int videoType;
    private String shareTitle;
    /**
     * Read from the extra spelled "postion" and returned under that same key, so callers must use
     * that spelling.
     */
    private int position;

    @Bind(R.id.weixin) TextView mWeixin ;
    @Bind(R.id.qq) TextView mQQ ;
    @Bind(R.id.circle) TextView mCircle ;
    @Bind(R.id.qq_zone) TextView mQQZone ;
    @Bind(R.id.share_content) TextView mShareContent ;
    @Bind(R.id.keep_watch) TextView mKeepWatch ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this ;
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("image");

        videoId = intent.getStringExtra("lekuid");
        videoType = intent.getIntExtra("video_type", 0);
        shareTitle = intent.getStringExtra("title");

        position = intent.getIntExtra("postion", 0);

        setContentView(R.layout.share_popup_view);
        ButterKnife.bind(this);

        mShareContent.setText(CommonUtils.getShareContent(activity));
        mWeixin.setOnClickListener(this);
        mQQ.setOnClickListener(this);
        mCircle.setOnClickListener(this);
        mQQZone.setOnClickListener(this);
        mKeepWatch.setOnClickListener(this);
        // Touches outside do not close the panel, so it ends only through keep-watch, the back key
        // or a successful share.
        this.setFinishOnTouchOutside(false);

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A single editor is reused for every commit in this activity.
        prefsEditor = prefs.edit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SharePopActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SharePopActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.weixin:
                MobclickAgent.onEvent(activity, "share_channel", "weixin");
                // The entry is written before sharing starts, so the video is marked even if the
                // share is later abandoned; each platform branch repeats this step with its own
                // analytics label.
                prefsEditor.putString("has_shared_" + videoId, videoId);
                prefsEditor.commit();
                share(SHARE_MEDIA.WEIXIN);
                break ;
            case R.id.circle:
                MobclickAgent.onEvent(activity, "share_channel", "circle");
                prefsEditor.putString("has_shared_" + videoId, videoId);
                prefsEditor.commit();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break ;
            case R.id.qq:
                MobclickAgent.onEvent(activity, "share_channel", "qq");
                prefsEditor.putString("has_shared_" + videoId, videoId);
                prefsEditor.commit();
                share(SHARE_MEDIA.QQ);
                break ;
            case R.id.qq_zone:
                MobclickAgent.onEvent(activity, "share_channel", "qqzone");
                prefsEditor.putString("has_shared_" + videoId, videoId);
                prefsEditor.commit();
                share(SHARE_MEDIA.QZONE);
                break ;
            case R.id.keep_watch:
                MobclickAgent.onEvent(activity, "share_keep_watch");
                Intent intent = new Intent();
                intent.putExtra("postion", position);
                // Result 1 carries the position back to the caller under the "postion" key.
                setResult(1, intent);
                finish();
                break ;
            default:
                break ;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The result is set before super handles back, which finishes the activity with code
            // 0.
            setResult(0, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

    private void share(SHARE_MEDIA platform) {
        // Seconds since the epoch, passed to getShareUrl along with the id and type.
        String time = String.valueOf((System.currentTimeMillis() / 1000));
        String currentVideoUrl =  CommonUtils.getShareUrl(videoId, videoType, time);
        String shareTxt = "";
        String content = "" ;
        // Type 2 quotes the title in the message, and every other type uses the app introduction;
        // both use the app name as the share title.
        if (videoType == 2) {
            shareTxt = getResources().getString(R.string.app_name);
            content = "<<" + shareTitle+">>"+"更新至最新了，快点击链接下载你的追剧神器吧！";
        } else {
            shareTxt = getResources().getString(R.string.app_name);
            content = getResources().getString(R.string.app_introduction) + "，快点击链接下载你的追剧神器吧！";
        }
        UMImage image = new UMImage(activity, imageUrl);
        ShareUtils.share(activity, shareTxt, content, currentVideoUrl, image, this::onShareSuccess, platform);
    }

    /**
     * Records the shared entry again, sets result 3 without data and closes the panel.
     */
    final void onShareSuccess(SHARE_MEDIA platform) {
        MobclickAgent.onEvent(activity, "share_channel", "success");
        ToastUtils.show("分享成功啦");
        prefsEditor.putString("has_shared_" + videoId, videoId);
        prefsEditor.commit();
        setResult(3);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
