package com.evrovex.hmq.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The player of VideoActivity: plays the first source of the episode in the "video" argument (VideoParams) in an
 * IjkVideoView, from where it was left the last time (seconds in the "last_watch_pos" preferences under the episode
 * title, read by the screen's resume tip), with the episode's danmaku over it. A tap pauses or resumes. Every change of
 * the player's state is posted as PlayerEvent "videostate" (the screen pins the player while it plays).
 */
public class VideoFragment extends Fragment {
    private VideoParams videoInfo;
    private IjkVideoView videoView;
    private DanmuController danmuController;
    private boolean fullscreen;
    private boolean pausedByLifecycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) videoInfo = (VideoParams) getArguments().getSerializable("video");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(0xff000000);
        videoView = new IjkVideoView(requireContext());
        videoView.setActivity(requireActivity());
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            if (danmuController != null) danmuController.sync(videoView.getCurrentPosition());
            postState();
        });
        videoView.setOnCompletionListener(mp -> {
            savePosition(0);
            postState();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.show("视频播放失败");
            postState();
            return true;
        });
        danmuController = new DanmuController(requireActivity(), root);
        root.setOnClickListener(v -> togglePause());
        play();
        return root;
    }

    private void play() {
        if (videoView == null || videoInfo == null || videoInfo.sources == null || videoInfo.sources.isEmpty()) return;
        String url = videoInfo.sources.get(0).url;
        long lastSeconds = prefs().getLong(key(), 0);
        videoView.setVideoSource(url, videoInfo.subtitle, lastSeconds * 1000);
        videoView.start();
        danmuController.load(videoInfo);
        SpUtil.put(requireContext(), "playrecord" + videoInfo.id, TextUtils.isEmpty(videoInfo.episode) ? "1" : videoInfo.episode);
        postState();
    }

    private void togglePause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            danmuController.pause();
        } else {
            videoView.start();
            danmuController.resume();
        }
        postState();
    }

    private void postState() {
        EventBus.getDefault().post(new PlayerEvent(0, "videostate", String.valueOf(getPlayState()), ""));
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences("last_watch_pos", Context.MODE_PRIVATE);
    }

    private String key() {
        return videoInfo.subtitle == null ? "" : videoInfo.subtitle;
    }

    /** Keeps where the episode stands (s) for the next time; 0 forgets it. */
    private void savePosition(long seconds) {
        if (videoInfo == null || getContext() == null) return;
        if (seconds > 0) prefs().edit().putLong(key(), seconds).apply();
        else prefs().edit().remove(key()).apply();
    }

    /** Plays another episode in the same player. */
    public void setVideoInfo(VideoParams info) {
        if (videoView != null && videoView.isPlaying()) savePosition(videoView.getCurrentPosition() / 1000);
        videoInfo = info;
        play();
    }

    /** The player's state (IjkVideoView.STATE_*; 0 before it has a player). */
    public int getPlayState() {
        return videoView == null ? IjkVideoView.STATE_IDLE : videoView.getCurrentState();
    }

    /** The screen passes its fullscreen state before toggling it: the picture fills the screen in fullscreen. */
    public void setFullscreen(boolean wasFullscreen) {
        fullscreen = !wasFullscreen;
        if (videoView != null) videoView.setVideoLayout(fullscreen ? 0 : 1);
    }

    public DanmuController.DanmuSender getDanmuSender() {
        return danmuController == null ? null : danmuController.sender(videoInfo, videoView);
    }

    public IjkVideoView getVideoView() {
        return videoView;
    }

    public void setDanmuVisible(boolean visible) {
        if (danmuController != null) danmuController.setVisible(visible);
    }

    /** Stops the episode (the entry turned out to have no video). */
    public void stopPlayback() {
        if (videoView != null) videoView.releasePlayer();
        if (danmuController != null) danmuController.release();
        postState();
    }

    /** Frees the player, keeping the position for the next time (an ad takes the player's place). */
    public void releasePlayer() {
        if (videoView != null) {
            if (videoView.getCurrentPosition() > 0) savePosition(videoView.getCurrentPosition() / 1000);
            videoView.releasePlayer();
        }
        if (danmuController != null) danmuController.pause();
    }

    /** Back from another app: plays on if it was playing when the screen went away. */
    public void resumePlayer() {
        if (videoView == null || !pausedByLifecycle) return;
        pausedByLifecycle = false;
        if (videoView.getCurrentState() == IjkVideoView.STATE_IDLE) {
            play();
        } else {
            videoView.start();
            danmuController.resume();
        }
        postState();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            savePosition(videoView.getCurrentPosition() / 1000);
            videoView.pause();
            danmuController.pause();
            pausedByLifecycle = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) videoView.releasePlayer();
        if (danmuController != null) danmuController.release();
        super.onDestroyView();
    }
}
