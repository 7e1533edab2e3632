/*
 * Lets the user report a topic, a reply or a user picked by the caller. The intent's type, id and
 * name fill the title and are later sent with the request. A grid of fixed reasons toggles entries
 * in a selection list shared with the grid's adapter. The post button joins the chosen reasons
 * into one string and sends it, with signed device parameters, to the report endpoint. The button
 * stays unclickable while a request is out; it is turned back on only on failure, and success
 * closes the screen.
 */
package com.evrovex.hmq.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ReportItemAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

    @Bind(R.id.report_grid)
    GridView mGridView;

    @Bind(R.id.title)
    TextView title;
    
    @Bind(R.id.report_btn_post)
    TextView mBtn;
    
    @Bind(R.id.report_title)
    TextView mTitle;
    
    @Bind(R.id.back)
    ImageView back;
    
    /**
     * Fixed reason labels. A tapped cell's grid position indexes into this array, and these same
     * strings are what is stored in the selection and sent to the server.
     */
    private String[] reasons = new String[] {"内容与本版无关", "人身攻击", "垃圾广告", 
                    "色情暴力", "违法言论", "侵权内容", "欺诈或不实信息", "其他"};
    
    private ReportItemAdapter reportAdapter;

    /**
     * Reasons in the order they were tapped. The adapter is given this same list object, and the
     * joined report text keeps this order.
     */
    private List<String> selectedReasons = new ArrayList<>();
    
    /**
     * Rebuilt from the selection on each post and read by submitReport, so it has to be filled
     * before that call.
     */
    private String contents = "";
    
    /**
     * Intent extra. The values "1", "2" and "3" choose the title wording, and the value is also
     * sent unchanged as the report type.
     */
    private String type;
    
    private String id;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmq_report);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mTitle.setText(buildTitle(name));
        
        setupGridView();
    }

    public SpannableString buildTitle(String name){
        String targetName = "";
        // Each title starts with 举报@ and the name; topic and reply types add a suffix, while a
        // user report ends right after the name.
        if("1".equals(type)){
            //话题
            targetName = "举报@" + name + "的话题";
        }else if("2".equals(type)) {
            //回复
            targetName = "举报@" + name + "的回复";
        }else if("3".equals(type)){
            //用户
            targetName = "举报@" + name;
        }
        SpannableString span = new SpannableString(targetName);
        // Colours the @ sign and the name. 举报 takes indices 0 and 1, so the span starts at 2 and
        // ends after the name, which begins at 3. For name Tom and type "1" the text is 举报@Tom的话题,
        // and indices 2 up to 6 cover @Tom.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_theme)), 
                        2, 3 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    
    private void setupGridView() {
        reportAdapter = new ReportItemAdapter(this, reasons, selectedReasons);
        mGridView.setAdapter(reportAdapter);
        
        mGridView.setOnItemClickListener(new  AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a cell toggles its reason: it is removed if already chosen and appended
                // otherwise. The grid is then told to redraw.
                if (selectedReasons.contains(reasons[position])) {
                    selectedReasons.remove(reasons[position]);
                } else {
                    selectedReasons.add(reasons[position]);
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    
    @OnClick({R.id.back, R.id.report_btn_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
                
            case R.id.report_btn_post:
                // An empty selection only shows a prompt and sends nothing.
                if (selectedReasons.size() == 0) {
                    ToastUtils.show("请选择举报内容");
                } else {
                    // Reset first, so a second post after a failure does not append to the earlier
                    // text. Each reason is followed by a comma and a space, and then the final
                    // character of the whole string is cut off.
                    contents = "";
                    for (String reason : selectedReasons) {
                        contents += reason + ", ";
                    }
                    contents = contents.substring(0, contents.length() - 1);
                    submitReport();
                    // Blocks repeat taps while the request is in flight; onFailure turns it back
                    // on.
                    mBtn.setClickable(false);
                }
                break;
                
            default:
                break;
        }
    }
    
    private void submitReport() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        String sign = "";
        // Seconds since the epoch. The same string is sent as nwtime and fed into the signature,
        // so both come from one value. If encrypt throws, sign stays empty and the request is
        // still sent.
        String nwTime = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            sign = SignUtils.encrypt("YOUR_SIGN_SALT" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("userid", CommonUtils.getUserId());
        params.put("nwtime", nwTime);
        params.put("sign", sign);

        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        // wk carries one of two values, depending on whether the device is on Wi-Fi.
        params.put("wk", (CommonUtils.isWifi(this) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("os", "android");
        // Logs one analytics event on Wi-Fi or on a network type reported as mobile, and the other
        // event otherwise. The choice does not change the request.
        if (CommonUtils.isWifi(this) || CommonUtils.getNetworkType(this).equals("mobile")) {
            MobclickAgent.onEvent(this, "home_get_data_online_block");
        } else {
            MobclickAgent.onEvent(this, "home_get_data_online_normal");
        }
        params.put("ime", CommonUtils.getImei(this));
        params.put("type", type);
        params.put("id", id);
        params.put("contents", contents);
        
        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/other/report", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // isDestroyed exists only from API 17, so on older versions this callback does
                // nothing. Otherwise the result is shown only if the screen still exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!isDestroyed()) {
                        ToastUtils.show("举报成功");
                        ReportActivity.this.finish();
                    }
                }
            }
            
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // Same guard as onSuccess. Turning the button back on allows another attempt with
                // the same selection.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!isDestroyed()) {
                        ToastUtils.show("举报失败,请重试");
                        mBtn.setClickable(true);
                    }
                }
            }
        });
    }
    
}
