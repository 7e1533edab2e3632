package com.evrovex.hmq.download;

import android.content.Context;

import com.e.a.a.a_2;
import com.e.a.a.c_2;
import com.e.a.a.f_2;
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
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        f_2 params = new f_2();
        params.a("method", "get_danmu");
        params.a("lekuid", lekuId);
        params.a("seg", episode);
        params.a("definition", definition);
        params.a("nwtime", time);
        params.a("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
        new a_2().b(context, AdReportUtil.host() + "/hjq/Servers/korean_info.ashx", params, new c_2() {
            @Override
            public void a(String response) {
                if (response == null) return;
                File dir = new File(HMSQApplication.danmuDownloadDir);
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(dir, CommonUtils.toFileName(title) + ".txt"))) {
                    out.write(response.getBytes("UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
