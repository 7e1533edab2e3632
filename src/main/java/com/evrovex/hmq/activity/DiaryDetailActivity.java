/*
 * Shows one diary as a rendered image at the top of a RecyclerView, followed by its comments
 * loaded page by page, and offers a download action. onCreate binds views, makes the status bar
 * translucent on API 19 and above, and initData reads the Intent extras, builds the adapter
 * through loadRenderImage, attaches a scroll listener and requests the first comment page. Loaded
 * pages accumulate in comments and are handed to the adapter. page and hasMoreComments are shared
 * by the scroll listener and the request callbacks, so reaching the end of the list issues one
 * next-page request. The download button requests storage permission, and downloadApp starts a
 * download service with online-config values or built-in fallbacks.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.google.gson.Gson;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.DiaryCommentEntity;
import com.evrovex.hmq.adapter.DiaryDetailAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.widget.EmptyLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONObject;

/**
 * 日记详情页
 */
public class DiaryDetailActivity extends SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.download)
    ImageView mDownload;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.load_error_layout)
    EmptyLayout mLoadErrorLayout;

    private Context context;
    private DiaryDetailAdapter adapter;
    private String diaryId;
    /**
     * Size of the rendered page from the Intent; both fall back to the screen width, so without
     * extras the image slot is square.
     */
    private int pageWidth, pageHeight;
    private String renderImage;

    /**
     * Holds every page loaded so far; it is never cleared, so the adapter always receives the full
     * list.
     */
    private ArrayList<DiaryCommentEntity.DataBean> comments = new ArrayList<>();
    /**
     * 1-based page number sent to the server; raised before a next-page request and lowered again
     * on failure.
     */
    private int page = 1;
    /**
     * Gates scroll loading: true only after a response shows more comments remain, or after a
     * failure.
     */
    private boolean hasMoreComments = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.diary_detail);

        context = this;

        ButterKnife.bind(this);

        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initData();
    }

    private void initData() {
        diaryId = getIntent().getStringExtra("diaryid");

        pageWidth = getIntent().getIntExtra("pagewidth", HMSQApplication.getScreenWidth());
        pageHeight = getIntent().getIntExtra("pageheight", HMSQApplication.getScreenWidth());
        renderImage = getIntent().getStringExtra("renderimg");

        mLoadErrorLayout.setErrorType(4);
        mLoadErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the adapter with a fresh instance and the same image URL.
                loadRenderImage();
                mLoadErrorLayout.setErrorType(4);
            }
        });

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = DiaryDetailActivity.this.adapter.getItemCount();
                // 滑到最后一项时加载下一页评论
                if (lastVisibleItem + 1 == totalItemCount) {
                    if (hasMoreComments) {
                        // Cleared before the request so further onScrolled calls during loading do
                        // not raise page again.
                        hasMoreComments = false;
                        page++;
                        loadComments();
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(onScrollListener);

        // The adapter is created here before loadComments, because both the scroll listener and
        // the comment callback dereference it.
        loadRenderImage();
        mBack.setOnClickListener(this);
        mDownload.setOnClickListener(this);
        loadComments();
    }

    private void loadRenderImage() {
        setupRecyclerView("http://pic.appsite.example/" + renderImage);
    }

    /**
     * The parameter shadows the field and holds the full image URL; each call replaces both the
     * layout manager and the adapter.
     */
    private void setupRecyclerView(String renderImage) {
        adapter = new DiaryDetailAdapter(this, pageWidth, pageHeight, renderImage);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        RequestParams params = new RequestParams();
        String sign = "";
        String time = (System.currentTimeMillis() / 1000) + "";
        try {
            sign = SignUtils.sign("SIGN_SALT" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("nwtime", time);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", (CommonUtils.isBlocked(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");

        if (CommonUtils.isBlocked(context) || CommonUtils.getNetworkType(context).equals("mobile")) {
            MobclickAgent.onEvent(context, "home_get_data_online_block");
        } else {
            MobclickAgent.onEvent(context, "home_get_data_online_normal");
        }

        params.put("ime", CommonUtils.getImei(context));

        String appcode = "hanju";

        params.put("appcode", appcode);
        params.put("relacode", diaryId);
        params.put("relatype", "other");
        params.put("ordertype", "needhot");
        params.put("page", String.valueOf(page));
        // The page size 20 must match the 20 used in the total check in onSuccess.
        params.put("count", String.valueOf(20));
        params.put("childcomcount", String.valueOf(2));
        // RequestParams keeps one value per key, so this put replaces "hanju" and the request
        // carries "diary".
        appcode = "diary";
        params.put("appcode", appcode);
        params.put("hotcount", String.valueOf(3));

        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/communitylk/comment/querycomment.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    String resString = CommonUtils.decodeResponse(new JSONObject(response)).toString();
                    DiaryCommentEntity entity = new Gson().fromJson(resString, DiaryCommentEntity.class);
                    // Only reCode "0" is handled; other codes, empty data or a parse error leave
                    // hasMoreComments false, so paging stops.
                    if ("0".equals(entity.reCode)) {
                        if (entity.data == null || entity.data.size() <= 0) return;
                        comments.addAll(entity.data);

                        adapter.setComments(comments);
                        adapter.notifyDataSetChanged();

                        // Example: total 45 gives page 2: 45 <= 40 is false, so more remain; page
                        // 3: 45 <= 60, so paging stops and the no-more footer shows.
                        if (entity.total <= page * 20) {
                            hasMoreComments = false;

                            adapter.setShowNoMore(true);
                        } else {
                            hasMoreComments = true;

                            adapter.setShowNoMore(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // the failed page is asked for again at the next scroll to the end
                page--;
                // If the first request fails, page drops from 1 to 0, and the next scroll to the
                // end raises it back to 1 before retrying.
                hasMoreComments = true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.download:
                // Logs the analytics event, then asks for WRITE_EXTERNAL_STORAGE, passing a helper
                // built from this activity.
                MobclickAgent.onEvent(context, "pipi_download");

                // 获取存储权限后下载
                PermissionHelper.requestPermission(DiaryDetailActivity.this, DownloadPathHelper.create(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the service Intent. Title, package name and APK URL each come from online config and
     * fall back to a built-in value when that value is null or empty.
     */
    final void downloadApp() {
        Intent intent = new Intent(context, WebViewDownloadService.class);
        String title = OnlineConfigAgent.getInstance().getConfigParams(context, "diary_name"); // online params
        String pkg = OnlineConfigAgent.getInstance().getConfigParams(context, "diary_pkg"); // online params
        String apkUrl = OnlineConfigAgent.getInstance().getConfigParams(context, "diary_url"); // online params
        title = TextUtils.isEmpty(title) ? "皮皮手帐" : title;
        pkg = TextUtils.isEmpty(pkg) ? "com.evrovex.diary" : pkg;
        apkUrl = TextUtils.isEmpty(apkUrl) ? "http://apk.appsite.example/apk/diary_share.apk" : apkUrl;

        intent.putExtra("title", title);
        intent.putExtra("packageName", pkg);
        intent.putExtra("url", apkUrl);
        intent.putExtra("type", "diary");
        // The diary id travels with the download request so the service receives which diary
        // triggered it.
        intent.putExtra("diaryid", diaryId);

        // From API 26, starting a service while the app may be in the background requires
        // startForegroundService, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }
}
