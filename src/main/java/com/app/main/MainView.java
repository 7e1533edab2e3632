/*
 * Wraps a BottomTabManager that is built and initialised from the given config when the object is
 * constructed. Back presses, tab switches and controller-tab visibility are all passed through to
 * that manager. A Handler owned by the instance delays the forum switch event: switchToForum first
 * selects the forum tab, then posts the path bean on the default EventBus under "switch" one
 * second later. onDestroy clears every callback still queued on that Handler, so a pending switch
 * event cannot fire after teardown.
 */
package com.app.main;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.app.event.EventMessage;
import com.app.forum.ForumFragment;
import com.app.home.HomePageFragment;
import com.app.integral.ForumSwitchPathBean;
import com.app.service.response.RspConfig;

import org.greenrobot.eventbus.EventBus;

public final class MainView {

    public static final String TAG = "MainView";
    /**
     * Reads the tag strings through getters; because the static fields are not final, a write to
     * one of them changes what its getter returns.
     */
    public static final Companion Companion = new Companion();
    public static String HOME_TAG = "home";
    public static String LIVE_TAG = "live";
    public static String SECOND_LEVEL_PAGE = "second_level_page";
    public static String VIP_TAG = "vip";
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that runs the
     * constructor; construction must happen on a thread that has one.
     */
    public final Handler mHandler;
    public final BottomTabManager mBottomTabManager;

    public static final class Companion {

        public Companion() {
        }

        public final String getHOME_TAG() {
            return MainView.HOME_TAG;
        }

        public final String getLIVE_TAG() {
            return MainView.LIVE_TAG;
        }

        public final String getSECOND_LEVEL_PAGE() {
            return MainView.SECOND_LEVEL_PAGE;
        }

        public final String getVIP_TAG() {
            return MainView.VIP_TAG;
        }
    }

    public MainView(Activity activity, View view, FragmentManager fragmentManager, RspConfig rspConfig) {
        this.mHandler = new Handler();
        this.mBottomTabManager = new BottomTabManager(activity, fragmentManager, view);
        // Tabs are set up inside the constructor, so the manager is ready before any onBack or
        // toTab call arrives.
        this.mBottomTabManager.initBottomTab(rspConfig);
    }

    public final void requestAd(MainActivity mainActivity) {
    }

    public final boolean onBack() {
        // True or false comes straight from the manager; this class adds no back handling of its
        // own.
        return this.mBottomTabManager.onBack();
    }

    public final void onDestroy() {
        // A null token removes every pending callback and message on this Handler, including a
        // not-yet-fired forum switch post.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    public final void destroyPlatformAdController() {
    }

    public final void switchToForum(ForumSwitchPathBean forumSwitchPathBean) {
        // Tabs are selected by fragment class, not by one of the tag strings above.
        this.mBottomTabManager.toTab(ForumFragment.class);
        // Give the forum tab time to show before it receives the switch event
        this.mHandler.postDelayed(
                () -> EventBus.getDefault().post(new EventMessage<>("switch", forumSwitchPathBean)), 1000L);
    }

    public final void switchToMain() {
        this.mBottomTabManager.toTab(HomePageFragment.class);
    }

    public final void updateControllerTabVisibility(boolean isShow) {
        this.mBottomTabManager.updateControllerTabVisibility(isShow);
    }
}
