/*
 * Shows the saved profile (avatar, nickname, sex, signature) and lets the user change the avatar
 * and sex here, or open other screens for the nickname and signature. An avatar goes from the
 * camera or the gallery picker to a crop screen, then is uploaded with ImageUploader, and the
 * resulting URL is sent to updateUserProfile with the other saved fields. A sex choice reuses the
 * same popup and goes straight to that update. After a success code, the changed values are saved
 * locally and a broadcast is sent, which this activity's own receiver uses to refresh the
 * signature. A LoginEvent on EventBus reloads every field, and both registrations made in onCreate
 * are undone in onDestroy.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.LoginEvent;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.ImageUploader;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.imageviewcrop.DisplayImageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Views are bound by ButterKnife in onCreate, so every method that writes to them relies on that
 * bind having run first.
 */
public class UpdateUserInfoActivity extends SwipeBackActivity {

    @Bind(R.id.info_avatar)
    ImageView mAvatar;
    @Bind(R.id.info_nick)
    TextView mNickText;
    @Bind(R.id.info_sex)
    TextView mSexText;
    @Bind(R.id.info_sign_text)
    TextView mSignText;
    @Bind(R.id.info_sign)
    TextView mInfoSign;

    /**
     * Request codes that onActivityResult switches on: gallery pick, camera capture, then crop.
     */
    private final int REQUEST_CHOOSE_IMAGE = 1;
    private final int REQUEST_CAMERA = 2;
    private final int REQUEST_CROP = 3;

    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Set only by the pickImage callback and passed to uploadFile; once it is non-empty, later
     * crop results skip the pick step and upload directly.
     */
    private String cropUploadedUrl;
    /**
     * Built after a successful upload as the referer plus "/" plus the upload key.
     */
    private String avatarUrl;
    /**
     * Target file of the latest camera capture; replaced, with the old file deleted, on each
     * takePhoto, and deleted again in onDestroy.
     */
    private String cameraPhotoPath;

    /**
     * Chooses what the two popup buttons do: TYPE_TAKE_PHOTO makes them avatar sources, while
     * TYPE_CHOOSE_ALBUM makes them send their own label as the new sex.
     */
    private static final int TYPE_TAKE_PHOTO = 0;
    private static final int TYPE_CHOOSE_ALBUM = 1;

    private String headDir = "/sdcard/myHead/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        // Must come before loadUserInfo, which writes into the bound views.
        ButterKnife.bind(this);

        loadUserInfo();
        // Paired with unregister in onDestroy; otherwise the bus would keep a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        registerLoginReceiver();
    }

    /**
     * Listens for the same action string that updateUserInfo broadcasts after a successful save.
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");
        registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * Refreshes only the signature line, reading it back from saved storage rather than from the
     * intent.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sign = CommonUtils.getSavedString("user_sign");
            mInfoSign.setText(sign);
        }
    };

    /**
     * Fills the views from four saved strings; a sex of "1" shows the male label, any other
     * non-empty value (for example "0") shows the female label, and an empty value shows nothing.
     */
    private void loadUserInfo() {
        String userSign = CommonUtils.getSavedString("user_sign");
        String userName = CommonUtils.getSavedString("user_nickname");
        String userIcon = CommonUtils.getSavedString("user_icon");
        String userSex = CommonUtils.getSavedString("user_sex");

        mInfoSign.setText(userSign);
        ImageLoader.displayImage(this, userIcon, mAvatar);
        mNickText.setText(userName);
        if (TextUtils.isEmpty(userSex)) {
            mSexText.setText("");
        } else {
            mSexText.setText("1".equals(userSex) ? "男" : "女");
        }
    }

    /**
     * The avatar and sex rows both use showAvatarPopup, with different button labels and type.
     */
    @OnClick({R.id.back, R.id.info_avatar_layout, R.id.info_nick_layout, R.id.info_sex_layout, R.id.info_sign_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.info_avatar_layout:
                showAvatarPopup(getString(R.string.take_photo), getString(R.string.choose_from_albun), TYPE_TAKE_PHOTO);
                break;
            case R.id.info_nick_layout:
                Intent intent = new Intent(this, ModifyUserInfoActivity.class);
                intent.putExtra("nickname", mNickText.getText());
                // The current nickname and type 0 are passed to the edit screen.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.info_sex_layout:
                showAvatarPopup(getString(R.string.male), getString(R.string.female), TYPE_CHOOSE_ALBUM);
                break;
            case R.id.info_sign_layout:
                startActivity(new Intent(this, ModifyUserSignActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHOOSE_IMAGE:
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    ArrayList<SelectedImage> selectedImageList = (ArrayList<SelectedImage>) bundle.getSerializable("mSelectedPicArrayList");
                    // Only the first selected image is cropped; an empty list does nothing.
                    if (selectedImageList.size() > 0) {
                        cropImage(selectedImageList.get(0).path);
                    }
                }
                break;
            case REQUEST_CAMERA:
                // The camera returns no path, so the file chosen in takePhoto is cropped, and only
                // when the result is RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(cameraPhotoPath);
                }
                break;
            case REQUEST_CROP:
                if (data != null) {
                    // Either way, the file uploaded comes from generateImagePath, not from the
                    // crop result; without a key from an earlier pick, pickImage runs first and
                    // its callback does the upload.
                    if (!TextUtils.isEmpty(cropUploadedUrl)) {
                        uploadAvatar(FormatUtils.generateImagePath());
                    } else {
                        pickAndUploadAvatar();
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void pickAndUploadAvatar() {
        ImageUploader.pickImage(new ImageUploader.ImagePickCallback() {
            @Override
            public void onPicked(String key) {
                cropUploadedUrl = key;
                uploadAvatar(FormatUtils.generateImagePath());
            }

            @Override
            public void onFailed() {
                ToastUtils.show("上传失败");
            }
        });
    }

    private void uploadAvatar(String path) {
        // The key signs the user id, a timestamp to the second and the suffix "android"; for
        // example, user id 42 gives 42 + yyyyMMddHHmmss + "android". Two uploads by one user in
        // the same second sign the same input.
        final String uploadKey = SignUtils.sign(CommonUtils.getUserId() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + "android");
        ImageUploader.uploadFile(new File(path), uploadKey, cropUploadedUrl, new ImageUploader.UploadCallback() {
            @Override
            public void onUploaded(String key) {
                try {
                    // Any exception here, such as a failed cast of the referer entry, is only
                    // printed, so the profile update and the success toast are skipped.
                    String referer = (String) HMSQApplication.serverConfig.get("referer");
                    avatarUrl = referer + "/" + uploadKey;
                    ImageLoader.displayImage(UpdateUserInfoActivity.this, avatarUrl, mAvatar);
                    // Empty sex text makes updateUserInfo keep the saved sex.
                    updateUserInfo(avatarUrl, "");
                    ToastUtils.show("图像上传成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                ToastUtils.show("图像上传失败");
            }
        });
    }

    private void cropImage(String path) {
        Intent intent = new Intent(this, DisplayImageActivity.class);
        intent.putExtra("imgpath", path);
        // The crop result comes back under REQUEST_CROP, where the upload starts.
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void showAvatarPopup(String takePhoto, String chooseAlbum, int type) {
        // A new popup is built on every call and replaces the field, so dismissPopup always acts
        // on the latest one.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_change_avatar, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable set lets the popup close on back or on an
        // outside touch, which runs the dismiss listener below.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.info_avatar_layout), Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(UpdateUserInfoActivity.this, 1f);
            }
        });
        final TextView takePhotoView = (TextView) popupView.findViewById(R.id.take_photo);
        final TextView chooseView = (TextView) popupView.findViewById(R.id.choose_album);
        TextView cancelView = (TextView) popupView.findViewById(R.id.cancel);

        takePhotoView.setText(takePhoto);
        chooseView.setText(chooseAlbum);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the avatar the popup is closed before the permission request; for sex,
                // updateUserInfo closes it itself.
                if (type == TYPE_TAKE_PHOTO) {
                    dismissPopup();
                    requestCameraPermission();
                } else if (type == TYPE_CHOOSE_ALBUM) {
                    // The button's label becomes the sex text, so the labels must match the "男"
                    // check in updateUserInfo.
                    updateUserInfo("", takePhotoView.getText().toString());
                }
            }
        });
        chooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == TYPE_TAKE_PHOTO) {
                    dismissPopup();
                    requestStoragePermission();
                } else if (type == TYPE_CHOOSE_ALBUM) {
                    updateUserInfo("", chooseView.getText().toString());
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    private void requestStoragePermission() {
        // Hands openImageChooser to PermissionHelper as the action tied to the storage permission.
        PermissionHelper.requestPermissions(this, this::openImageChooser,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //从图库选择头像
    final void openImageChooser() {
        Intent intent = new Intent(this, ChooseImageActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CHOOSE_IMAGE);
    }

    /**
     * Asks for camera and storage together, since the photo is written to a file; any exception is
     * only printed.
     */
    private void requestCameraPermission() {
        try {
            PermissionHelper.requestPermissions(this, this::takePhoto,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拍照
    final void takePhoto() {
        // Removes the previous capture file first, so at most one temporary photo is kept per
        // activity.
        if (!TextUtils.isEmpty(cameraPhotoPath)) {
            FormatUtils.deleteFile(cameraPhotoPath);
        }
        // Named from the current time in milliseconds, inside the directory from
        // FormatUtils.getImageDir.
        cameraPhotoPath = FormatUtils.getImageDir() + System.currentTimeMillis() + ".jpg";
        File imageFile = new File(cameraPhotoPath);
        Uri imageUri = Uri.fromFile(imageFile);
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intentBc = new Intent("android.media.action.IMAGE_CAPTURE");
            intentBc.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片输出地址
            startActivityForResult(intentBc, REQUEST_CAMERA);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
            Uri uri = UpdateUserInfoActivity.this.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureIntent, REQUEST_CAMERA);
        }
    }

    /**
     * Sends all four fields, starting from the saved values and overriding only the non-empty
     * arguments; callers pass either an icon or a sex text, never both.
     */
    private void updateUserInfo(String icon, String sexText) {

        dismissPopup();

        String mSign = CommonUtils.getSavedString("user_sign");
        String mNick = CommonUtils.getSavedString("user_nickname");
        String mIcon = CommonUtils.getSavedString("user_icon");
        String mSex = CommonUtils.getSavedString("user_sex");

        //user_icon不为空时，传user_icon参数
        if (!TextUtils.isEmpty(icon)) {
            mIcon = icon;
        }
        //user_sex不为空时，传user_sex参数
        if (!TextUtils.isEmpty(sexText)) {
            // Mirrors loadUserInfo: the "男" label maps to "1", and any other non-empty label maps
            // to "0".
            if ("男".equals(sexText)) {
                mSex = "1";
            } else {
                mSex = "0";
            }
        }

        // A final copy so the subscriber can save the code that was actually sent.
        final String user_sex = mSex;
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the views may be changed.
        ApiClient.getInstance().updateUserProfile(mNick, mIcon, mSex, mSign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("修改失败");
                    }

                    @Override
                    public void onNext(Object commonResponse) {
                        handleResponse((CommonResponse) commonResponse);
                    }

                    public void handleResponse(CommonResponse response) {
                        // Only a "0" code counts as success; any other code shows nothing. Local
                        // values are saved only after success, so they stay in step with the
                        // server.
                        if (response.reCode.equals("0")) {
                            ToastUtils.show("修改成功");

                            if (!TextUtils.isEmpty(sexText)) {
                                mSexText.setText(sexText);
                                CommonUtils.saveString("user_sex", user_sex);
                            }
                            if (!TextUtils.isEmpty(icon)) {
                                CommonUtils.saveString("user_icon", icon);
                            }

                            // The broadcast reaches this activity's own loginReceiver, among any
                            // others registered for the action.
                            Intent loginIntent = new Intent("com.evrovex.hmsq.login.broadcast");
                            sendBroadcast(loginIntent);
                        }
                    }
                });
    }

    public void setBackgroundAlpha(Activity mActivity, float f) {
    }

    /**
     * Does nothing when no popup has been shown yet or the current one is already closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate and removes the last camera file.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(loginReceiver);
        deleteTempPhoto();
    }

    private void deleteTempPhoto() {
        if (!TextUtils.isEmpty(cameraPhotoPath)) {
            FormatUtils.deleteFile(cameraPhotoPath);
        }
    }

    /**
     * Runs on the main thread for each LoginEvent and reloads every field from saved storage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(LoginEvent event) {
        loadUserInfo();
    }
}
