package com.app.play;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneLoginActivity;
import com.app.login.PhoneLoginViewModel;
import com.app.testing.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the playback tests. */
final class PlayTesting {
    private PlayTesting() {
    }

    /** Robolectric's MediaPlayer plays only URLs it was told about: the stand-in's /media/ files, 1 s long. */
    static void registerMedia(StubServer server, String... names) {
        for (String name : names) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/" + name),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** First view of this type under root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Brings up the activity the program started from the application context (routes), as the system would. */
    static Activity followFromApp() {
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            Activity started = Robolectric.buildActivity(type, next[0]).setup().get();
            ShadowLooper.idleMainLooper();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs this phone in with an SMS code on PhoneLoginActivity, as a user would. */
    static void login(StubServer server, String phone) {
        PhoneLoginActivity login = AppHost.launch(PhoneLoginActivity.class, null);
        PhoneLoginViewModel vm = login.mViewModel;
        vm.mPhone.set(phone);
        vm.getSmsCode();
        AppHost.waitUntil(() -> server.lastSmsCode(phone) != null && vm.mWaitingSmsCode.get());
        vm.mSmsCode.set(server.lastSmsCode(phone));
        vm.clickOk();
        if (!AppHost.waitUntil(UserInfoUtil::isLogin)) {
            throw new AssertionError("login failed");
        }
    }

    /** Opens PlayActivity for video 2 ("星河长夜", episodes 201..203) through TvApplication.playVideo. */
    static PlayActivity openVod(StubServer server) {
        registerMedia(server, "ep201.wav", "ep202.wav", "ep203.wav");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelVod vod = new ChannelVod();
        vod.showId = 2;
        vod.playType = 1;
        TvApplication.Companion.getApplicationInstance().playVideo(from, vod);
        return (PlayActivity) AppHost.follow(from);
    }
}
