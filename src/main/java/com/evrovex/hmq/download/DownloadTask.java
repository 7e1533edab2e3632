/*
 * All the work happens in the constructor. It builds a signed form post, sends it asynchronously,
 * and on success writes the response body to a file.
 */
package com.evrovex.hmq.download;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Started with each episode download: fetches the episode's danmaku from the module server ("get_danmu") and keeps
 * them as danmuDownloadDir + title + ".txt", where the player reads them offline (and the download list deletes them).
 */
public class DownloadTask {

    public DownloadTask(Context context, String lekuId, String episode, final String title, String definition) {
        HMSQApplication.getInstance();
        // Unix time in seconds. The same value is sent as nwtime and fed into the sign, so both
        // must come from this one variable.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        RequestParams params = new RequestParams();
        params.put("method", "get_danmu");
        params.put("lekuid", lekuId);
        params.put("seg", episode);
        params.put("definition", definition);
        params.put("nwtime", time);
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
        // The post is asynchronous, so the constructor returns before any file exists. Only
        // onSuccess is overridden, so a failed request writes nothing.
        new AsyncHttpClient().post(context, AdReportUtil.host() + "/hjq/Servers/korean_info.ashx", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // A null body leaves any earlier file untouched.
                if (response == null) return;
                File dir = new File(HMSQApplication.danmuDownloadDir);
                // The mkdirs result is ignored. If the directory still can't be used, opening the
                // stream throws, and the catch below logs it.
                dir.mkdirs();
                // FileOutputStream truncates an existing file, so downloading the same title again
                // replaces the earlier danmaku text.
                try (FileOutputStream out = new FileOutputStream(new File(dir, CommonUtils.toFileName(title) + ".txt"))) {
                    out.write(response.getBytes("UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
