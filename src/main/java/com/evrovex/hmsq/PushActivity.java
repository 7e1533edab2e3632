/*
 * Handles a push-notification click through the push library's click activity, opens the screen
 * the push asks for, and then closes itself.
 */
package com.evrovex.hmsq;

import android.content.Intent;
import android.os.Bundle;

import com.evrovex.hmq.activity.HomeTabActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.JsonUtils;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The "body" extra is parsed as JSON, and a nested "extra" object goes to
        // CommonUtils.handlePushExtra; otherwise the home tabs open. Any failure, including a
        // missing or malformed body, also falls back to the home tabs, so the activity finishes on
        // every path.
        try {
            String body = intent.getStringExtra("body");
            JSONObject msgBody = new JSONObject(body);
            JSONObject jsonObjectExtra = JsonUtils.optJsonObject(msgBody, "extra", (JSONObject) null);
            if (jsonObjectExtra != null) {
                CommonUtils.handlePushExtra(jsonObjectExtra, PushActivity.this);
            } else {
                startActivity(new Intent(PushActivity.this, HomeTabActivity.class));
            }
            finish();
            DebugLog.log("onMessage=========== body = " + body);
        } catch (Exception e) {
            startActivity(new Intent(PushActivity.this, HomeTabActivity.class));
            finish();
        }
    }//onMessage end
}
