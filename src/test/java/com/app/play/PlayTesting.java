package com.app.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.TvApplication;
import com.app.data.entity.ChannelVod;
import com.app.databinding.PlayerControllerVodBindingImpl;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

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

    /**
     * Lays the window out on a phone, taps the middle of the player panel as a finger would (its tap shows the
     * controls), lays it out again and tells whether the key is shown, lies within the player's box and clear of
     * the other key.
     */
    static boolean tapShowsWithin(Activity activity, View panel, View box, View key, View other) {
        CommunityTesting.layout(activity);
        long t = SystemClock.uptimeMillis();
        float x = panel.getWidth() / 2f, y = panel.getHeight() / 2f;
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        CommunityTesting.layout(activity);
        Rect in = new Rect(), of = new Rect(), by = new Rect();
        return key.isShown() && key.getGlobalVisibleRect(of) && box.getGlobalVisibleRect(in) && other.getGlobalVisibleRect(by)
                && of.width() == key.getWidth() && of.height() == key.getHeight() && in.contains(of) && !Rect.intersects(of, by);
    }

    /** The player's control bar (player_controller_vod) in this activity. */
    static PlayerControllerVodBindingImpl controls(Activity activity) {
        return (PlayerControllerVodBindingImpl) binding(activity.getWindow().getDecorView(), PlayerControllerVodBindingImpl.class);
    }

    private static ViewDataBinding binding(View root, Class<?> type) {
        ViewDataBinding b = DataBindingUtil.getBinding(root);
        if (type.isInstance(b)) {
            return b;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if ((b = binding(((ViewGroup) root).getChildAt(i), type)) != null) {
                return b;
            }
        }
        return null;
    }

    /** Row `position` of the shown list whose adapter is of this type, laid out on a phone-sized screen. */
    static View row(View root, Class<?> adapterType, int position) {
        RecyclerView[] list = new RecyclerView[1];
        AppHost.waitUntil(() -> {
            list[0] = list(root, adapterType);
            if (list[0] == null) return false;
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            return list[0].findViewHolderForAdapterPosition(position) != null;
        });
        if (list[0] == null || list[0].findViewHolderForAdapterPosition(position) == null) {
            throw new AssertionError("no row " + position + " of " + adapterType.getSimpleName());
        }
        return list[0].findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(View view, Class<?> adapterType) {
        if (view instanceof RecyclerView && adapterType.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapterType);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens PlayActivity for video 2 ("星河长夜", episodes 201..203) through TvApplication.playVideo. */
    static PlayActivity openVod(StubServer server) {
        registerMedia(server, "ep201.wav", "ep202.wav", "ep203.wav");
        return playShow(2).get();
    }

    /** Opens PlayActivity for this show through TvApplication.playVideo, keeping its controller (to pause, resume, close). */
    static ActivityController<PlayActivity> playShow(int showId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelVod vod = new ChannelVod();
        vod.showId = showId;
        vod.playType = 1;
        TvApplication.Companion.getApplicationInstance().playVideo(from, vod);
        Intent[] next = new Intent[1];
        if (!AppHost.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError("PlayActivity not started");
        }
        ActivityController<PlayActivity> play = Robolectric.buildActivity(PlayActivity.class, next[0]).setup();
        ShadowLooper.idleMainLooper();
        return play;
    }
}
