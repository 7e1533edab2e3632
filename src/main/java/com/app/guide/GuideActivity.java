/*
 * Runs the full-screen guide page: it subscribes itself to the event bus, hands the inflated
 * layout to a GuideViewMediator, and reacts to posted EventMessage tags. GuideModel's success and
 * error tags are passed on to the mediator. The mediator's quit tag records that the guide was
 * shown, opens MainActivity (with a download request when one is present) and closes this page.
 * Unsubscribing happens in both finish and onDestroy.
 */
package com.app.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.R;
import com.app.data.entity.BindingApp;
import com.app.downloadcenter.DownloadShareUtils;
import com.app.event.EventMessage;
import com.app.main.MainActivity;
import com.app.util.AppUtils;
import com.app.util.EventBusUtils;
import com.app.util.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * 引导页
 *
 */
public final class GuideActivity extends FragmentActivity {

    public static final String TAG = "GuideActivity";
    public static final String GUIDE_VERSION = "4.0.0";
    public GuideViewMediator mViewMediator;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Unregisters as soon as the page starts closing, so no further events reach it while it is
     * being torn down.
     */
    @Override
    public void finish() {
        super.finish();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);


        EventBusUtils.INSTANCE.register(this);
        View root = View.inflate(this, R.layout.guide, null);
        setContentView(root);
        // onEvent and onDestroy both use this mediator, which keeps this activity and the root
        // view.
        mViewMediator = new GuideViewMediator(this, root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page destroyed without finish (e.g. on rotation) must not stay registered either.
        EventBusUtils.INSTANCE.unRegister(this);
        if(!AppUtils.INSTANCE.isNull(mViewMediator)){
            mViewMediator.destroy();
        }
    }

    /**
     * Runs on the main thread. Tags are compared with Objects.equals, so a null or unknown tag
     * matches no branch and is only logged.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public final void onEvent(EventMessage<?> event) {
        final String mTag = event.mTag;
        Log.INSTANCE.i(TAG, "[onEvent] type:" + mTag);
        if (Objects.equals(mTag, GuideModel.Companion.getRESPONSE_SUCCESS())) {
            mViewMediator.onSuccessResponse(event.mObj);
        } else if (Objects.equals(mTag, GuideModel.Companion.getRESPONSE_ERROR())) {
            mViewMediator.onErrorResponse();
        } else if (Objects.equals(mTag, GuideViewMediator.Companion.getON_GUIDE_QUIT())) {
            BindingApp mObj = (BindingApp) event.mObj;

            DownloadShareUtils.INSTANCE.setFirstScannValue(this, "scanning_first", true);

            Intent i = new Intent(this, MainActivity.class);
            // Download extras are added only when the event carries a BindingApp with a non-empty
            // URL; otherwise MainActivity starts without them.
            if (mObj != null) {
                CharSequence appUrl = mObj.getAppUrl();
                if (appUrl != null && appUrl.length() > 0) {
                    i.putExtra("DOWNLOAD", true);
                    i.putExtra("URL", mObj.getAppUrl());
                    i.putExtra("appName", "");
                }
            }
            startActivity(i);
            // The overridden finish also unregisters this page from the bus.
            finish();
        }
    }


    /**
     * The back key is consumed here by finishing the page, so it never falls through to the empty
     * onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
