/*
 * Shows a promotion picture in the shared AdImageDialog layout. A tap on the picture stores a
 * "click" plus activityId flag in preferences, sends an analytics event carrying the title, opens
 * targetUrl with a VIEW intent when it is not empty, and then dismisses.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evrovex.hmq.util.SpUtil;
import com.umeng.analytics.MobclickAgent;

/** The server's promotion (activity) picture; a tap opens its url and is remembered so it isn't shown again. */
public class ActivityPromoDialog extends AdImageDialog {

    public ActivityPromoDialog(final Activity activity, String imgUrl, final String targetUrl, final String clickType,
                               final String title, final String activityId, final String targetId) {
        super(activity, title, imgUrl, "关闭");
        imageView.setOnClickListener(v -> {
            SpUtil.put(activity, "click" + activityId, true);
            MobclickAgent.onEvent(activity, "activity_dialog_click", title);
            if (!TextUtils.isEmpty(targetUrl)) {
                // Starting the intent throws when no app can open the address; the exception is
                // swallowed so the dialog still closes.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
                } catch (Exception ignored) {
                }
            }
            dismiss();
        });
    }
}
