/*
 * Builds a small form in code (title, name field, submit button). On submit it posts the trimmed
 * name with the user id, a timestamp in seconds and a signature to the server, then closes at
 * once; the reply only decides which toast is shown.
 */
package com.evrovex.hmq.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;

/** "求片": the user names a video the search did not find; the wish is sent to the server ("want_album"). */
public class FindAlbumDialog extends Dialog {

    public FindAlbumDialog(final Activity activity) {
        super(activity);
        // 16 dp in pixels, e.g. 32 at a density of 2.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("求片");
        root.addView(title);
        final EditText name = new EditText(activity);
        name.setHint("想看的影片名称");
        root.addView(name);
        Button send = new Button(activity);
        send.setText("提交");
        root.addView(send);
        setContentView(root);
        send.setOnClickListener(v -> {
            String text = name.getText().toString().trim();
            // A blank or whitespace-only name sends nothing and leaves the dialog open.
            if (text.isEmpty()) {
                ToastUtils.show("请输入影片名称");
                return;
            }
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            RequestParams params = new RequestParams();
            params.put("method", "want_album");
            params.put("name", text);
            params.put("userid", CommonUtils.getUserId());
            params.put("nwtime", time);
            // The signature is SignUtils.sign over a fixed prefix joined with the same time string
            // sent as nwtime, so both must come from one value.
            params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
            new AsyncHttpClient().post(activity, AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.show("已收到您的求片");
                }

                @Override
                public void onFailure(Throwable error) {
                    ToastUtils.show("提交失败，请稍后再试");
                }
            });
            // Dismissed without waiting for the request; the response toasts go through ToastUtils
            // and don't need the dialog.
            dismiss();
        });
    }
}
