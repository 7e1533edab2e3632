/*
 * Shows one system message passed in through Intent extras and reports an unread message to the
 * server as read. onCreate binds views with ButterKnife before readIntentExtras fills them,
 * because those setText calls need the bound fields. A message with status "0" triggers
 * markMessageRead only when no sendStatistics flag is stored for its id. The flag is written only
 * after a successful POST, so a failed report is attempted again the next time the message is
 * opened. The complaint button passes themeid on to ComplaintActivity.
 */
package com.evrovex.hmq.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class SystemMessageActivity extends SwipeBackActivity {

    @Bind(R.id.message_title) TextView messageTitle;
    @Bind(R.id.message_content) TextView messageContent;
    @Bind(R.id.message_from) TextView messageFrom;
    @Bind(R.id.message_time) TextView messageTime;
    @Bind(R.id.back) ImageView mBack;
    private String messageId;

    private SharedPreferences prefs;
    private String userOpenId;
    private String themeId;
    private String status;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        readIntentExtras();

        prefs = PrefsUtils.getPreferences(this);
        userOpenId = prefs.getString("user_openid", "");

        // Logs whether the per-message flag already exists, followed by a fixed label.
        DebugLog.log(SpUtil.contains(this, "sendStatistics" + messageId)
                + "SPUtils.contains(this, \"sendStatistics\" + id");
        // The flag key is "sendStatistics" plus the message id, so id 42 gives "sendStatistics42".
        // Calling "0".equals(status) keeps a null status from throwing.
        if (("0".equals(status)) && (!SpUtil.contains(this, "sendStatistics" + messageId))) {
            markMessageRead();
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SystemMessageActivity.this.finish();
            }
        });
    }

    @OnClick(R.id.message_complain) public void complain() {
        Intent intent = new Intent(this, ComplaintActivity.class);
        intent.putExtra("id", themeId);
        startActivity(intent);
    }

    /**
     * Posts the read report with status 1, along with the same seconds-based nwtime and signature
     * pair and the device fields that other requests send.
     */
    private void markMessageRead() {
        RequestParams params = new RequestParams();
        params.put("userid", userOpenId);
        params.put("status", "1");
        params.put("id", messageId);

        long time = System.currentTimeMillis() / 1000;
        String nwTime = time + "";
        String sign = SignUtils.sign("YOUR_SIGN_SALT" + nwTime);
        params.put("nwtime", nwTime);
        params.put("sign", sign);
        params.put("os", "android");
        params.put("version",
                String.valueOf(CommonUtils.getVersion(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getIme(this));

        AsyncHttpClient httpClient = new AsyncHttpClient();
        // There is no failure override, so a failed request simply leaves the flag unset.
        httpClient.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/member/moveSysNews.do", params, new AsyncHttpResponseHandler() {
            @Override public void onSuccess(String response) {
                super.onSuccess(response);
                SpUtil.put(SystemMessageActivity.this, "sendStatistics" + messageId, "true");
            }
        });
    }

    private void readIntentExtras() {
        Intent data = getIntent();
        String mTitle = data.getStringExtra("title");
        String mContent = data.getStringExtra("content");
        String mFrom = data.getStringExtra("from");
        String mTime = data.getStringExtra("time");
        // An extra that is absent comes back as null; a null id would make the flag key
        // "sendStatisticsnull".
        messageId = data.getStringExtra("id");
        themeId = data.getStringExtra("themeid");
        status = data.getStringExtra("status");

        messageTitle.setText(mTitle);
        messageContent.setText(mContent);
        messageFrom.setText(mFrom);
        messageTime.setText(mTime);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        ButterKnife.unbind(this);
    }
}
