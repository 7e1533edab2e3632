/*
 * Lets the user compose a post made of a title plus an ordered mix of text blocks and images, pick
 * a circle for it, and publish it. Tapping post validates the input, shows a loading dialog that
 * cannot be dismissed, and calls fetchUploadToken for an upload token. uploadNextImage then
 * compresses and uploads the editor's images one at a time, naming each fileNamePrefix + position
 * + extension. After the last image, publishTopic sends HTML from buildHtmlContent, whose image
 * tags use the same names. Retries, the current upload position and cancellation are tracked in
 * shared fields that these callbacks read and reset.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.RefreshEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ImageCompressor;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.RichEditor.RichEditorItem;
import com.evrovex.hmq.widget.RichEditor.SortRichEditor;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddThemeActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {

    /**
     * The openId followed by a 14-digit yyyyMMddHHmmss timestamp. It is rebuilt in initData and on
     * every resume, and copied into fileNamePrefix when a token arrives, so all images of one post
     * share one prefix.
     */
    private String userTimeId;
    private String openId;
    private SharedPreferences prefs;
    private ImageView cameraButton;
    private ImageView galleryButton;
    private TextView sortView;
    private TextView postButton;
    private String photoTimestamp;
    private SortRichEditor editor;
    private Activity activity;
    private Dialog loadingDialog;
    private String circleId;
    private String lekuId;
    private DisplayMetrics displayMetrics;
    private float screenDensity;
    private String circleTitle;
    private TextView circleNameView;
    private TextView loadingText;
    private HashMap<Integer, String> indexToUrl = new HashMap<>();
    private Context context;
    /**
     * Counts failed requests since the last post tap. fetchUploadToken and publishTopic both
     * increment it and retry only while it is at most 3.
     */
    private int retryCount = 0;
    private Configuration uploadConfig;
    private UploadManager uploadManager;
    private String uploadToken;
    private String fileNamePrefix;
    /**
     * Position in imagePaths of the image being uploaded. It is also the number placed in that
     * image's upload key.
     */
    private int uploadIndex = 0;
    /**
     * Image paths in editor order, rebuilt from the editor items each time a token is received.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Set by a second back press in the loading dialog. uploadNextImage checks it only between
     * images.
     */
    private boolean uploadCancelled = false;
    /**
     * CSS that buildHtmlContent places right after the opening html tag. It makes each image a
     * full-width block.
     */
    String htmlStyle = "<style>*{        padding: 0 0;        box-sizing: border-box;        font-family: PingFangSC-Medium, sans-serif;        font-size: 16px;        line-height: 32px;    }    img{        display: block;        width: 100%;    }</style>";
    /**
     * True during the 3-second window after a first back press in the loading dialog.
     */
    private Boolean cancelPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_theme);
        context = this;
        activity = this;
        // initViews must run before initData, because initData writes to circleNameView and reads
        // the editor that initViews looks up.
        initViews();
        initData();
        loadImagesFromIntent();
    }

    private void loadImagesFromIntent() {
        ArrayList recImgList;
        // The launching intent may carry a list of image paths under "imgList". They are added to
        // the editor as starting content.
        recImgList = (ArrayList) getIntent().getSerializableExtra("imgList");
        if (recImgList != null && recImgList.size() > 0) {
            editor.addImages(recImgList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading openId again on resume picks up a login completed in LekuLoginActivity, which
        // the post button sends the user to when openId is empty. It also gives a post written
        // after returning a fresh timestamp prefix.
        prefs = PrefsUtils.getPrefs(activity);
        openId = prefs.getString("user_openid", "");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        userTimeId = openId + formatter.format(curDate);
    }

    private void initViews() {
        sortView = (TextView) findViewById(R.id.tv_sort);
        cameraButton = (ImageView) findViewById(R.id.iv_camera);
        galleryButton = (ImageView) findViewById(R.id.iv_gallery);
        postButton = (TextView) findViewById(R.id.btn_posts);
        editor = (SortRichEditor) findViewById(R.id.richEditor);
        circleNameView = (TextView) findViewById(R.id.circle_name);

        cameraButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        sortView.setOnClickListener(this);
        postButton.setOnClickListener(this);
        editor.setOnClickListener(this);
        circleNameView.setOnClickListener(this);

        loadingDialog = new Dialog(this, R.style.progress_dialog);
        View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        loadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog cannot be cancelled, and its key listener returns true for every key, so back
        // never closes it. A back key event whose action is not ACTION_UP goes to
        // handleCancelRequest instead.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingText = (TextView) loadingDialog.findViewById(R.id.loading_text);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    handleCancelRequest();
                }
                return true;
            }
        });

        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Brings up the soft keyboard for the editor's last input box, if there is one.
        if (editor.getLastEditor() != null) {
            inputManager.showSoftInput(editor.getLastEditor(), 0);
        }
    }

    private void initData() {
        circleId = getIntent().getStringExtra("id");
        lekuId = getIntent().getStringExtra("lekuid");
        circleTitle = getIntent().getStringExtra("circleTitle");
        // With no circle title from the intent, the label shows a placeholder and stays tappable
        // to open SelectCircleActivity. With a title, the circle is fixed and the label stops
        // responding to taps.
        if (TextUtils.isEmpty(circleTitle)) {
            circleNameView.setText("选择部落");
        } else {
            circleNameView.setText(circleTitle);
            circleNameView.setClickable(false);
        }

        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
        prefs = PrefsUtils.getPrefs(activity);
        openId = prefs.getString("user_openid", "");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        userTimeId = openId + formatter.format(curDate);

        // With these values, a 600 KB file is above the 512 KB threshold and is sent in three 256
        // KB pieces. A 400 KB file goes up in one request.
        uploadConfig = new Configuration.Builder()
                .chunkSize(256 * 1024)  //分片上传时，每片的大小
                .putThreshhold(512 * 1024) // 启用分片上传阀值
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .zone(Zone.zone0) // 设置区域
                .build();

        uploadManager = new UploadManager(uploadConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera: //拍照
                openCamera();
                break;
            case R.id.iv_gallery: //打开相册
                openGallery();
                break;
            case R.id.tv_sort: //排序
                // toggleSortMode returns whether sort mode is now on. The label reads "完成" while
                // sorting and "排序" otherwise.
                if (editor.toggleSortMode()) {
                    sortView.setText("完成");
                } else {
                    sortView.setText("排序");
                }
                break;
            case R.id.btn_posts: //发布
                // The checks run in this order and stop at the first failure: logged in, title
                // present, title at most 30 UTF-16 characters, content present, content not made
                // only of ASCII spaces, and a circle id or leku id present.
                if (TextUtils.isEmpty(openId)) {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(this, LekuLoginActivity.class));
                    return;
                }

                if (TextUtils.isEmpty(editor.getTitleData())) {
                    ToastUtils.show("您还没有填写标题！");
                    return;
                }

                if (editor.getTitleData().length() > 30) {
                    ToastUtils.show("标题不超过30个字");
                    return;
                }

                if (TextUtils.isEmpty(editor.getContent())) {
                    ToastUtils.show("您还没有填写内容！");
                    return;
                }

                // Only ASCII spaces are removed here, so content made only of newlines or tabs
                // still passes.
                if (editor.getContent().replaceAll(" ", "").length() == 0) {
                    ToastUtils.show("您还没有输入内容呢");
                    return;
                }

                if (TextUtils.isEmpty(circleId) && TextUtils.isEmpty(lekuId)) {
                    ToastUtils.show("您还没有选择圈子");
                    return;
                }

                loadingText.setText("正在上传...");
                loadingDialog.show();
                // Disabling the button stops a second submission while requests are in flight. The
                // failure and completion callbacks turn it back on.
                postButton.setClickable(false);

                // The retry budget is reset once per tap. The token request and the publish
                // request then both draw on it.
                retryCount = 0;
                fetchUploadToken();

                break;
            case R.id.richEditor: //点击空白处，定位到最后一个输入框
                if (editor.isEditing()) {
                    if (editor.getLastEditor() != null) {
                        // A tap on the editor background puts focus in the last input box, with
                        // the cursor at its start.
                        editor.getLastEditor().requestFocus();
                        editor.getLastEditor().setSelection(0);
                    }
                }
                break;
            case R.id.circle_name: //选择部落
                Intent intent = new Intent(AddThemeActivity.this, SelectCircleActivity.class);
                intent.putExtra("circleid", circleId);
                intent.putExtra("circlename", circleTitle);
                // Request code 2 is handled in onActivityResult. The current circle id and name
                // are passed so the picker can show them.
                startActivityForResult(intent, 2);
                break;
        }
    }

    private void openGallery() {
        try {
            // Passes openImageChooser as the action for the storage and camera permissions. Any
            // exception from the request is only printed.
            PermissionHelper.request(this, this::openImageChooser, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    final void openImageChooser() {
        // Counts the images already in the editor and sends the count as "num" to
        // ChooseImageActivity, which returns its result under request code 0.
        int storeNum = 0;
        List<RichEditorItem> items = editor.getItems();
        for (RichEditorItem item : items) {
            if (item.getImagePath() != null) {
                storeNum++;
            }
        }

        Intent imageIntent = new Intent(AddThemeActivity.this, ChooseImageActivity.class);
        imageIntent.putExtra("num", storeNum);
        startActivityForResult(imageIntent, 0);
    }

    private void openCamera() {
        try {
            PermissionHelper.request(this, this::takePhoto, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    final void takePhoto() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        // The timestamp is kept in a field because onActivityResult rebuilds the same file path
        // from it when request code 1 returns.
        photoTimestamp = formatter.format(curDate);
        File photoFile = new File(Environment.getExternalStorageDirectory(), photoTimestamp + "temp.jpg");
        Uri uri = Uri.fromFile(photoFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        /**直接相机*/
        if (Build.VERSION.SDK_INT < 24) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 1);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
            Uri captureUri = AddThemeActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            startActivityForResult(cameraIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result first takes the editor out of sort mode and resets the label.
        if (editor.exitSortMode()) {
            sortView.setText("排序");
        }
        switch (requestCode) {
            case 0:
                // data is null when the chooser returns nothing. Otherwise the paths are read from
                // the SelectedImage list stored in the "bundle" extra, in the order given.
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    ArrayList<SelectedImage> myList = (ArrayList<SelectedImage>) bundle.getSerializable("mSelectedPicArrayList");
                    List<String> dataList = new ArrayList<>();
                    for (SelectedImage item : myList) {
                        dataList.add(item.path);
                    }
                    editor.addImages(dataList);
                }
                break;
            case 1:
                // The result code is not checked. The photo is added only if the camera actually
                // wrote the file, so a cancelled capture adds nothing.
                String filename = Environment.getExternalStorageDirectory() + "/" + photoTimestamp + "temp.jpg";
                File file = new File(filename);
                if (file.exists()) {
                    editor.addImage(filename);
                }
                break;
            case 2: //发布界面选择部落
                if (data != null) {
                    String circleName = data.getStringExtra("circlename");
                    String circleIdTemp = data.getStringExtra("circleid");
                    // Only non-empty returned values replace the current id and title, so an empty
                    // result keeps the previous choice.
                    if (!TextUtils.isEmpty(circleIdTemp)) {
                        circleId = circleIdTemp;
                    }
                    if (!TextUtils.isEmpty(circleName)) {
                        circleTitle = circleName;
                    }
                    boolean isSelect = data.getBooleanExtra("selectcircle", false);
                    // When the picker asks for a wider selection, MoreCircleActivity opens with
                    // type "31", and its answer comes back under request code 3. The label is
                    // updated here with the current title in the meantime.
                    if (isSelect) {
                        Intent intent = new Intent(this, MoreCircleActivity.class);
                        intent.putExtra("type", "31");
                        intent.putExtra("circleid", circleId);
                        intent.putExtra("circlename", circleTitle);
                        intent.putExtra("selectcircle", true);
                        startActivityForResult(intent, 3);

                    }

                    if (TextUtils.isEmpty(circleTitle)) {
                        circleNameView.setText("选择部落");
                    } else {
                        circleNameView.setText(circleTitle);
                    }
                }
                break;
            case 3: //选择圈子
                // Merges the chosen circle the same way as request code 2, then refreshes the
                // label.
                if (data != null) {
                    String circleName = data.getStringExtra("circlename");
                    String circleIdTemp = data.getStringExtra("circleid");
                    if (!TextUtils.isEmpty(circleIdTemp)) {
                        circleId = circleIdTemp;
                    }
                    if (!TextUtils.isEmpty(circleName)) {
                        circleTitle = circleName;
                    }
                    if (TextUtils.isEmpty(circleTitle)) {
                        circleNameView.setText("选择部落");
                    } else {
                        circleNameView.setText(circleTitle);
                    }

                }
                break;
        }
    }

    /**
     * 拿到七牛Token，开始上传第一张图片
     */
    private void fetchUploadToken() {
        // If signing throws, an empty sign is sent.
        String token = "";
        String nowTime = String.valueOf(System.currentTimeMillis() / 1000);

        try {
            // The signed string is the fixed string followed by the same seconds timestamp that is
            // sent as "nwtime".
            token = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + nowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("sign", token);
        params.put("nwtime", nowTime);
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", activity.getPackageName());
        params.put("userid", CommonUtils.getUserId());
        // The value depends only on the device check: "378" for a phone and "478" otherwise.
        params.put("wk", CommonUtils.isPhoneDevice(context) ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImeId(context));

        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.post(activity, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/getToken.do", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    String responseCode = JsonUtils.getString(object, "code", "");
                    uploadToken = JsonUtils.getString(object, "token", "");
                    // Code "1" starts the image upload, using the userTimeId of this moment as the
                    // shared prefix. Any other code skips uploading and publishes with an empty
                    // prefix.
                    if (responseCode.equals("1")) {
                        fileNamePrefix = userTimeId;
                        List<RichEditorItem> list = editor.getItems();
                        imagePaths.clear();
                        for (RichEditorItem item : list) {
                            if (item.getImagePath() != null) {
                                imagePaths.add(item.getImagePath());
                            }
                        }
                        // Clears a cancel request left over from an earlier attempt before the
                        // first image goes up.
                        uploadCancelled = false;
                        uploadNextImage();
                    } else {
                        publishTopic("");
                    }
                } catch (Exception e) {
                    // A malformed response ends the attempt: the dialog closes and the button is
                    // turned back on.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.show("发布失败");
                    postButton.setClickable(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Gives up to three retries, each 300 ms after the failure, for four attempts in
                // all. On the fourth failure the counter reaches 4 and the user sees a failure
                // toast.
                retryCount++;
                if (retryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchUploadToken();
                        }
                    }, 300);
                } else {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.show("发布失败");
                    postButton.setClickable(true);
                }
            }
        });
    }

    /**
     * 开始上传图片
     */
    private void uploadNextImage() {
        int imgCount = imagePaths.size();
        // With no images, the else branch publishes at once with an empty prefix.
        if (uploadIndex < imgCount) {
            loadingText.setText("正在上传第" + (uploadIndex + 1) + "张图片");
                // The position is copied into a local because the callbacks below run later, after
                // uploadIndex may have moved on.
                int index = uploadIndex;
                final String imgPath = imagePaths.get(index);
                if (!TextUtils.isEmpty(imgPath)) {

                    ImageCompressor.with(this)
                            .load(imagePaths.get(uploadIndex))
                            .compress(new ImageCompressor.ImageCompressorCallback(){

                                @Override
                                public void onSuccess(File file) {
                                    // The key is the prefix, the position, and an extension taken
                                    // from the original path. For prefix P, the third image being
                                    // a .gif gives "P2.gif", and a .png gives "P2.jpg".
                                    // buildHtmlContent numbers its image tags the same way.
                                    uploadManager.put(file, fileNamePrefix + uploadIndex + (imgPath.endsWith(".gif") ? ".gif" : ".jpg"), uploadToken, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
                                            if (info.isOK()) {
                                                // Finishing the last image triggers publishing with
                                                // the prefix. The last image always publishes,
                                                // because the cancel flag is checked only before
                                                // moving to the next image.
                                                if (index == imagePaths.size() - 1) {
                                                    publishTopic(fileNamePrefix);
                                                } else {
                                                    uploadIndex++;
                                                    if (uploadCancelled != true) {
                                                        uploadNextImage();
                                                    } else {
                                                        // After a cancel, the position resets to 0 so the
                                                        // next post tap uploads from the first image again.
                                                        postButton.setClickable(true);
                                                        uploadIndex = 0;
                                                        ToastUtils.show("上传取消了");
                                                        if (loadingDialog.isShowing()) {
                                                            loadingDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            } else {
                                                // An upload error ends the attempt and resets the
                                                // position, so a retry starts from the first image.
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                                postButton.setClickable(true);
                                                uploadIndex = 0;
                                                ToastUtils.show("上传图片失败");
                                            }
                                        }
                                    }, null);
                                }

                                @Override
                                public void onFailure(Throwable e) {
                                    e.printStackTrace();
                                    // A compression failure is handled like an upload failure: the
                                    // dialog closes, the button is re-enabled and the position
                                    // resets.
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    postButton.setClickable(true);
                                    uploadIndex = 0;
                                    ToastUtils.show("上传图片失败");
                                }
                            });



                }
        } else {
            publishTopic("");
        }
    }

    /**
     * 发布主题
     *
     * @param prefix 图片前缀
     */
    private void publishTopic(final String prefix) {
        // The same circle check as the post button. Returning here leaves the dialog and the
        // button as they are.
        if (TextUtils.isEmpty(circleId) && TextUtils.isEmpty(lekuId)) {
            ToastUtils.show("请选择部落");
            return;
        }
        String areaInfo = HMSQApplication.configInfo.areaInfo;
        String phoneInfo = CommonUtils.getPhoneInfo(this);
        // The HTML is built from the editor items at send time, with image sources derived from
        // the prefix rather than from the upload responses.
        String content = buildHtmlContent(editor.getItems(), prefix);

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("userid", openId);
        // A circle id takes priority. The leku id is sent only when no circle id is set.
        if (TextUtils.isEmpty(circleId)) {
            params.put("lekuid", lekuId);
        } else {
            params.put("id", circleId);
        }
        params.put("title", editor.getTitleData());
        // Images are sent only as tags inside the HTML, so the list field is empty.
        params.put("imagelist", "");
        // getBytes uses the platform default charset, which is UTF-8 on Android. Base64.DEFAULT
        // adds a line break every 76 output characters.
        params.put("bigcontent", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
        params.put("areainfo", areaInfo);
        params.put("phoneinfo", phoneInfo);

        String token = "";
        String nowTime = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            token = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + nowTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("nwtime", nowTime);
        params.put("sign", token);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", CommonUtils.isPhoneDevice(context) ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImeId(context));

        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/topic/addTopic.do", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);

                    String code = JsonUtils.getString(object, "code", "");

                    // The response must contain a "data" array. Without it, getJSONArray throws
                    // and the catch shows a failure toast.
                    JSONArray array = object.getJSONArray("data");
                    String iShowContent = "";
                    String iShow = "";
                    // When the array has several entries, the values from the last entry are the
                    // ones used.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        iShow = JsonUtils.getString(obj, "isshow", "");
                        iShowContent = JsonUtils.getString(obj, "showcontent", "");
                    }

                    // Success is decided by comparing the code with the exact literal "sucess".
                    // Any other value is reported as a failure.
                    if (code.equals("sucess")) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // On success the draft is cleared before the activity finishes, so the
                        // published text is not offered again. The RefreshEvent is then posted for
                        // subscribers on the event bus.
                        editor.clearDraft();
                        if (iShow.equals(("true"))) {
                            ToastUtils.show("发布成功, 积分" + iShowContent);
                        } else {
                            ToastUtils.show("发布成功");
                        }
                        CommonUtils.clearCache(AddThemeActivity.this);
                        finish();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(2, "addTheme"));
                    } else {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show("发布失败");
                    }
                } catch (Exception e) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.show("发布失败");
                    e.printStackTrace();
                } finally {
                    // Runs after every outcome of the response, including the success path that
                    // has already called finish.
                    postButton.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // This counter is shared with the token request. For example, after two failed
                // token attempts the counter is at 2, so a publish failure makes it 3 and retries
                // once, and a second publish failure ends the attempt.
                retryCount++;
                if (retryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A retry reuses the same prefix, so the image names still match the
                            // uploaded files.
                            publishTopic(prefix);
                        }
                    }, 300);
                } else {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.show("发布失败");
                    postButton.setClickable(true);
                }

            }
        });

    }

    /**
     * Text items are HTML-escaped, and their newlines become <br/>. For an item that has both, the
     * text branch runs first. The counter i advances only on image items, in list order, matching
     * the upload numbering. For items [text "a<b", image x.gif, image y.png] and prefix P, the
     * output is "a&lt;b" followed by tags for P0.gif and P1.jpg.
     */
    private String buildHtmlContent(List<RichEditorItem> list, String prefix) {
        int i = 0;
        // The image base URL comes from the server config key "referer", with a fixed host used
        // when that key is missing.
        String url = (String) HMSQApplication.serverConfig.get("referer");
        String content = "<html>" + htmlStyle;
        for (RichEditorItem item : list) {
            if (item.getText() != null) {
                content += TextUtils.htmlEncode(item.getText()).replaceAll("\n", "<br/>");
            } else if (item.getImagePath() != null) {
                if (url != null) {
                    content += "<img src=\"" + url + "/" + prefix + i + (item.getImagePath().endsWith(".gif") ? ".gif" : ".jpg") + "\">";
                } else {
                    content += "<img src=\"" + "http://pic.example/" + prefix + i + (item.getImagePath().endsWith(".gif") ? ".gif" : ".jpg") + "\">";
                }
                i++;
            }
        }
        content += "</html>";
        return content;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens a confirm dialog instead of leaving. Saving keeps the draft, exiting clears
        // it, and both finish the activity. While the loading dialog is showing, its own key
        // listener receives back instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final ConfirmDialog dialog = new ConfirmDialog(activity, "您还没有上传，是否保存草稿？", "保存", "退出");
            dialog.show();
            dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    editor.saveDraft();
                    dialog.dismiss();
                    AddThemeActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    editor.clearDraft();
                    dialog.dismiss();
                    AddThemeActivity.this.finish();
                }
            });
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleCancelRequest() {
        // The first press arms a 3-second window. A second press inside it sets uploadCancelled,
        // which stops the upload after the current image finishes. The Timer clears the flag on
        // its own background thread.
        if (cancelPending == false) {
            cancelPending = true;
            ToastUtils.show("再按一次取消上传");
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    cancelPending = false;
                }
            }, 3000);
        } else {
            uploadCancelled = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (editor != null) {
            // Lets the editor release its resources when the activity is destroyed.
            editor.release();
        }
    }
}
