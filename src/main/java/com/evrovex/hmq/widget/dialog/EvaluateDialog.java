package com.evrovex.hmq.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.ConfirmDialog;

/**
 * Asks for a store review when the viewer leaves a video: "给个好评" opens the app's store page, "残忍拒绝" closes the
 * screen. Either way the time is kept ("hao_ping_show_time") and a review counts as done ("comment_pref"/isCommented).
 */
public class EvaluateDialog {

    public void show(final Activity activity) {
        SpUtil.put("hao_ping_show_time", System.currentTimeMillis());
        final ConfirmDialog dialog = new ConfirmDialog(activity, "看的人家脸都红了~\n\n就不表示下吗？", "给个好评", "残忍拒绝");
        dialog.setCancelable(true);
        dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                activity.getSharedPreferences("comment_pref", Context.MODE_PRIVATE).edit().putBoolean("isCommented", true).apply();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (Exception e) {
                    ToastUtils.show("跳转应用商店失败~");
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                activity.getSharedPreferences("comment_pref", Context.MODE_PRIVATE).edit().putBoolean("isCommented", true).apply();
                activity.finish();
            }
        });
        dialog.show();
    }
}
