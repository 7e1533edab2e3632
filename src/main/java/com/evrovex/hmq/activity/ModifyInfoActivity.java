/*
 * Shows the user's profile screen: the avatar and nickname come from saved preferences, the level
 * comes from the "honour" intent extra, and a music icon mirrors the playback state of OSTService.
 * Tapping the avatar row opens a bottom popup that offers the album or the camera. Either result
 * goes to a system crop activity, and the 150x150 bitmap it returns is written as a JPEG to
 * external storage and shown. Request codes 1 (album), 2 (camera) and 3 (crop) link each
 * startActivityForResult call to its branch in onActivityResult. The music receiver is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.image.ImageLoader;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ModifyInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.back) ImageView mBack;
    @Bind(R.id.music_anim) ImageView mMusicAnim;
    @Bind(R.id.info_avatar) ImageView mAvatar;
    @Bind(R.id.info_nick) TextView mNickText;
    @Bind(R.id.info_level) TextView mLevelText;
    @Bind(R.id.info_phone) TextView mPhoneText;
    @Bind(R.id.info_qq) TextView mQQText;
    @Bind(R.id.info_wechat) TextView mWechatText;
    @Bind(R.id.info_weibo) TextView mWeiboText;


    @Bind(R.id.info_avatar_layout) View mAvatarLayout;
    @Bind(R.id.info_nick_layout) View mNickLayout;
    @Bind(R.id.info_level_layout) View mLevelLayout;
    @Bind(R.id.info_phone_layout) View mPhoneLayout;
    @Bind(R.id.info_qq_layout) View mQQLayout;
    @Bind(R.id.info_wechat_layout) View mWechatLayout;
    @Bind(R.id.info_weibo_layout) View mWeiboLayout;

    /**
     * honour is set from the intent in onCreate; nickname and avatarUrl are read from preferences
     * in initView, with "" when nothing is stored.
     */
    String avatarUrl, nickname, honour;
    private View popupView;

    private Bitmap avatarBitmap;
    private AnimationDrawable musicAnimDrawable;
    private PopupWindow avatarPopup;
    /**
     * Fixed directory where saveBitmap writes head.jpg. It is separate from the camera's head.jpg,
     * which lives at the root of external storage.
     */
    private static String avatarDir = "/sdcard/myHead/";
    private SharedPreferences prefs;
    private Context context;
    private String openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        ButterKnife.bind(this);
        context = this;
        prefs = PrefsUtils.getPreferences(context);
        // Falls back to "" when no id has been saved.
        openId = prefs.getString("user_openid", "");
        honour = getIntent().getStringExtra("honour");

        // initView must run after ButterKnife.bind because it uses the bound views. It also runs
        // before the receiver is registered, so musicAnimDrawable already exists when the first
        // broadcast calls start or stop on it.
        initView();
        registerMusicReceiver();
    }

    private void registerMusicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, filter);
    }

    private void initView() {
        // The drawable is set as the background and then read back and cast. R.drawable.music_anim
        // must therefore be an animation list, or the cast on the next line throws.
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // Playing shows the icon and animates it, and paused shows it frozen on its current frame.
        // In any other state the visibility from the layout is kept.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);

        nickname = prefs.getString("user_nickname", "");
        avatarUrl = prefs.getString("user_icon", "");

        ImageLoader.displayAvatar(this, avatarUrl, mAvatar);
        mNickText.setText(nickname);
        mLevelText.setText(honour);

        mBack.setOnClickListener(this);
        mAvatarLayout.setOnClickListener(this);
        mNickLayout.setOnClickListener(this);
        mLevelLayout.setOnClickListener(this);
        mPhoneLayout.setOnClickListener(this);
        mQQLayout.setOnClickListener(this);
        mWechatLayout.setOnClickListener(this);
        mWeiboLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with registerMusicReceiver in onCreate. Android reports a leaked receiver if an
        // activity is destroyed while one is still registered.
        unregisterReceiver(musicReceiver);
    }

    /**
     * Next, previous, resume and play all show the icon and start the animation. Pause only stops
     * the animation and leaves the icon visible. Stop hides the icon without stopping the
     * animation.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                musicAnimDrawable.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the player for the current playlist. Online playback goes to
            // OSTCollectionActivity with both the music list and the OST list. Offline playback
            // goes to LocalOSTActivity with only the music list. Both receive the title, index,
            // card position, play type and source.
            case R.id.music_anim:
                Intent intent;
                if (OSTService.isOnline()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    intent.putExtras(bundle);
                }
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            case R.id.info_avatar_layout:
                showAvatarPopup();
                break;
            // The choose_album, take_photo and cancel ids belong to the popup's views, whose
            // listeners are set in showAvatarPopup. Each branch dismisses the popup first, so its
            // dismiss listener restores the window alpha to 1.0.
            case R.id.choose_album:
                dismissPopup();
                Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
                openAlbumIntent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(openAlbumIntent, 1);
                break;
            case R.id.take_photo:
                dismissPopup();
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the full image to head.jpg at the root of
                // external storage. Case 2 in onActivityResult rebuilds the same path instead of
                // reading the result intent.
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                startActivityForResult(openCameraIntent, 2);
                break;
            case R.id.cancel:
                dismissPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the album, 2 is the camera, and 3 is the crop started by cropImage.
        switch (requestCode) {
            case 1: //album
                if (resultCode == RESULT_OK) {
                    // For ACTION_PICK the returned intent's data is the Uri of the chosen image.
                    cropImage(data.getData());
                }
                break;
            case 2: //camera
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory() + "/head.jpg")));
                }
                break;
            // Only a null intent is skipped here. The bitmap sits under the "data" extra because
            // cropImage asked for return-data.
            case 3:
                if (data != null) {
                    avatarBitmap = data.getExtras().getParcelable("data");
                    if (avatarBitmap != null) {
                        // The bitmap is saved to disk before it is displayed. The view uses the
                        // in-memory bitmap either way.
                        saveBitmap(avatarBitmap);
                        mAvatar.setImageBitmap(avatarBitmap);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the crop activity for a square (aspect 1:1) crop scaled to 150x150 pixels. With
     * return-data set, the bitmap comes back inside the result intent rather than as a file, under
     * request code 3.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes only when external storage is mounted, and otherwise does nothing. mkdirs creates
     * /sdcard/myHead/ if it is missing, and its result is not checked. Each save overwrites
     * head.jpg at JPEG quality 100. A failed open is printed and the method returns normally. The
     * stream is flushed and closed only if it was opened.
     */
    private void saveBitmap(Bitmap bitmap) {

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File dirFile = new File(avatarDir);
            dirFile.mkdirs();

            FileOutputStream b = null;
            String file = avatarDir + "head.jpg";

            try {
                b = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (b != null) {
                    try {
                        b.flush();
                        b.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each call inflates a fresh view and window, replacing avatarPopup. The popup is full width,
     * sized to its content, and shown at the bottom of the screen. Being focusable and having a
     * background lets the back key and outside touches dismiss it.
     */
    private void showAvatarPopup() {

        popupView = LayoutInflater.from(context).inflate(R.layout.popup_change_avatar, null);
        avatarPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatarPopup.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        avatarPopup.setBackgroundDrawable(dw);
        avatarPopup.setAnimationStyle(R.style.mypopwindow_anim_style);
        avatarPopup.showAtLocation((View) findViewById(R.id.info_avatar_layout), Gravity.BOTTOM, 0, 0);
        // Dims the activity to half opacity while the popup is up. The dismiss listener below sets
        // it back to 1.0 on every way the popup closes.
        setWindowAlpha(this, 0.5f);

        avatarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(ModifyInfoActivity.this, 1.0f);
            }
        });

        TextView takePhoto, choosePhoto, cancel;
        takePhoto = (TextView) popupView.findViewById(R.id.take_photo);
        choosePhoto = (TextView) popupView.findViewById(R.id.choose_album);
        cancel = (TextView) popupView.findViewById(R.id.cancel);

        takePhoto.setOnClickListener(this);
        choosePhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Does nothing if the popup was never created or is already hidden.
     */
    public void dismissPopup() {
        if (avatarPopup != null && avatarPopup.isShowing()) {
            avatarPopup.dismiss();
        }
    }

    /**
     * 设置Activity的透明度
     *
     * @param bgAlpha 透明度
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        // The alpha applies to the whole activity window; for example, 0.5f draws everything at
        // half opacity. FLAG_DIM_BEHIND is added on each call, including the call that restores
        // 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
