/*
 * Shows a form where the user types complaint text about an item whose id comes from the launching
 * Intent, then posts it with account, device and network details to the complaint endpoint.
 * onClick reads the text, rejects empty input with a toast, calls submitComplaint and disables the
 * post button. The request callback either closes the screen on success or re-enables the button
 * on failure. complaintContent is filled in onClick before submitComplaint reads it, so
 * submitComplaint relies on that order.
 */
package com.evrovex.hmq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 申诉Activity
 */
public class ComplaintActivity extends SwipeBackActivity {

    @Bind(R.id.camplaint_edittext)
    EditText mEdittext;
    @Bind(R.id.complaint_btn_post)
    TextView mBtnPost;

    @Bind(R.id.back)
    ImageView back;

    /**
     * Read from the Intent extra "id"; if the extra is absent this is null and is sent as-is under
     * "id".
     */
    private String complaintId;
    private String complaintContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaint);

        complaintId = getIntent().getStringExtra("id");
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.complaint_btn_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complaint_btn_post:
                complaintContent = mEdittext.getText().toString();
                // TextUtils.isEmpty rejects null and "", but whitespace-only text such as "  "
                // passes and is submitted.
                if (TextUtils.isEmpty(complaintContent)) {
                    ToastUtils.show("申诉内容不能为空");
                    return;
                }
                submitComplaint();
                // The post is asynchronous, so the button is disabled right after it starts to
                // block a second submit until onFailure re-enables it.
                mBtnPost.setClickable(false);
                break;
            default:
                break;
        }
    }

    /**
     * 提交申诉
     */
    private void submitComplaint() {
        RequestParams params = new RequestParams();
        String sign = "";
        // Unix time in whole seconds, e.g. 12345678 ms becomes "12345"; the same string is signed
        // and sent as "nwtime".
        String time = (System.currentTimeMillis() / 1000) + "";
        try {
            // If signing throws, sign stays empty and the request is still sent.
            sign = SignUtils.sign("SIGN_SALT" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("userid", CommonUtils.getUserId());
        params.put("nwtime", time);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        // "wk" is "378" when isBlocked is true and "478" otherwise.
        params.put("wk", (CommonUtils.isBlocked(ComplaintActivity.this) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(ComplaintActivity.this));
        params.put("os", "android");
        params.put("id", complaintId);

        // The blocked analytics event is logged when isBlocked is true or the network type is
        // "mobile"; otherwise the normal event is logged.
        if (CommonUtils.isBlocked(ComplaintActivity.this) || CommonUtils.getNetworkType(ComplaintActivity.this).equals("mobile")) {
            MobclickAgent.onEvent(ComplaintActivity.this, "home_get_data_online_block");
        } else {
            MobclickAgent.onEvent(ComplaintActivity.this, "home_get_data_online_normal");
        }

        params.put("ime", CommonUtils.getImei(ComplaintActivity.this));


        params.put("msg", complaintContent);

        //添加地区信息
        if (HMSQApplication.locationInfo != null) {
            // "areainfo" is added only when locationInfo, province and city are all non-null,
            // joined as "province-city".
            if (HMSQApplication.locationInfo.province != null && HMSQApplication.locationInfo.city != null) {
                params.put("areainfo", HMSQApplication.locationInfo.province + "-" + HMSQApplication.locationInfo.city);
            }
        }
        params.put("phoneinfo", CommonUtils.getPhoneInfo(ComplaintActivity.this));

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.post(ComplaintActivity.this, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/other/complaint", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                finish();
                ToastUtils.show("申诉提交成功");
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                ToastUtils.show("申诉提交失败,请重试");
                // Re-enables the button disabled in onClick so the user can retry.
                mBtnPost.setClickable(true);
            }
        });
    }
}
