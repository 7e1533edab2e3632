package com.evrovex.hmq.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e.a.a.a_2;
import com.e.a.a.c_2;
import com.e.a.a.f_2;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;

/** "求片": the user names a video the search did not find; the wish is sent to the server ("want_album"). */
public class FindAlbumDialog extends Dialog {

    public FindAlbumDialog(final Activity activity) {
        super(activity);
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
            if (text.isEmpty()) {
                ToastUtils.show("请输入影片名称");
                return;
            }
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            f_2 params = new f_2();
            params.a("method", "want_album");
            params.a("name", text);
            params.a("userid", CommonUtils.getUserId());
            params.a("nwtime", time);
            params.a("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
            new a_2().b(activity, AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx", params, new c_2() {
                @Override
                public void a(String response) {
                    ToastUtils.show("已收到您的求片");
                }

                @Override
                public void a(Throwable error) {
                    ToastUtils.show("提交失败，请稍后再试");
                }
            });
            dismiss();
        });
    }
}
