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

import com.e.a.a.c_2;
import com.e.a.a.f_2;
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

    private String complaintId;
    private String complaintContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complaint);

        complaintId = getIntent().getStringExtra("id");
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
                if (TextUtils.isEmpty(complaintContent)) {
                    ToastUtils.show("申诉内容不能为空");
                    return;
                }
                submitComplaint();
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
        f_2 params = new f_2();
        String sign = "";
        String time = (System.currentTimeMillis() / 1000) + "";
        try {
            sign = SignUtils.sign("SIGN_SALT" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.a("userid", CommonUtils.getUserId());
        params.a("nwtime", time);
        params.a("sign", sign);
        params.a("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.a("channel", CommonUtils.getChannel());
        params.a("pkgname", getPackageName());
        params.a("wk", (CommonUtils.isBlocked(ComplaintActivity.this) ? 378 : 478) + "");
        params.a("network", CommonUtils.getNetworkType(ComplaintActivity.this));
        params.a("os", "android");
        params.a("id", complaintId);

        if (CommonUtils.isBlocked(ComplaintActivity.this) || CommonUtils.getNetworkType(ComplaintActivity.this).equals("mobile")) {
            MobclickAgent.onEvent(ComplaintActivity.this, "home_get_data_online_block");
        } else {
            MobclickAgent.onEvent(ComplaintActivity.this, "home_get_data_online_normal");
        }

        params.a("ime", CommonUtils.getImei(ComplaintActivity.this));


        params.a("msg", complaintContent);

        //添加地区信息
        if (HMSQApplication.locationInfo != null) {
            if (HMSQApplication.locationInfo.province != null && HMSQApplication.locationInfo.city != null) {
                params.a("areainfo", HMSQApplication.locationInfo.province + "-" + HMSQApplication.locationInfo.city);
            }
        }
        params.a("phoneinfo", CommonUtils.getPhoneInfo(ComplaintActivity.this));

        com.e.a.a.a_2 client = new com.e.a.a.a_2();
        client.b(ComplaintActivity.this, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/other/complaint", params, new c_2() {
            @Override
            public void a(String response) {
                super.a(response);

                finish();
                ToastUtils.show("申诉提交成功");
            }

            @Override
            public void a(Throwable error, String content) {
                super.a(error, content);
                ToastUtils.show("申诉提交失败,请重试");
                mBtnPost.setClickable(true);
            }
        });
    }
}
