/*
 * Plays one address at a time through an IjkMediaPlayer and draws it on a TextureView-based render
 * view that fills the frame. open() tears down the previous player, builds an optional
 * request-header map, binds callbacks that drop events from players that are no longer current,
 * and prepares asynchronously. currentState records what the player has reached and targetState
 * records what the caller asked for, so requests made during preparation are applied by the
 * prepared callback. The drawing surface and the player can appear in either order, and whichever
 * comes second connects them. applyLayout sizes the picture from the video size, the view size,
 * the layout mode and the pinch scale, and updateHud mirrors the state into an optional table.
 */
package com.evrovex.hmq.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evrovex.hmq.widget.render.BitmapRenderView;
import com.evrovex.hmq.widget.render.RenderView;

import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The module's video view: an IjkMediaPlayer drawn on a texture. One player at a time; opening a new address releases
 * the old player. Listeners may be set before or after opening. States follow the player: -1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed. A start() before the player is prepared is kept and
 * applied once it is; a start position given with the address (or by setCurrentTime) is sought to once prepared.
 */
public class IjkVideoView extends FrameLayout {
    /**
     * inPlaybackState treats PREPARED through PLAYBACK_COMPLETED (2 to 5) as states in which the
     * player may be driven directly.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private IjkMediaPlayer mediaPlayer;
    /**
     * currentState changes on player callbacks and on successful start/pause, while targetState
     * only records the caller's wish and is read when preparation ends.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Milliseconds still to be sought. Only values above zero trigger a seek in onPrepared.
     */
    private long seekWhenPrepared;
    private int videoWidth, videoHeight;
    private float scale = 1f;
    private String url, title;

    private final BitmapRenderView renderView;
    /**
     * Null until the texture is available and again after it is destroyed. open() attaches it if
     * present; otherwise onSurfaceTextureAvailable attaches it to whatever player is current.
     */
    private Surface surface;
    private TableLayout hudView;
    private Activity activity;
    private View mediaController;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderView = new BitmapRenderView(context);
        renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // A player opened before the texture existed gets its picture here.
                surface = new Surface(texture);
                if (mediaPlayer != null) mediaPlayer.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the surface is released, so it never holds a
                // released surface. Returning true lets the TextureView release the SurfaceTexture
                // itself.
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        // Centre gravity keeps the smaller params set by applyLayout's fit mode centred, with bars
        // on the two free sides.
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    // ---- opening an address ----

    public void setVideoSource(String url, String title, long seekMs) {
        open(url, title, seekMs, null, null, null, null);
    }

    /** Address with the parser's request values: header lines ("Name: value", one a line), user agent, referer, cookie. */
    public void setVideoSourceWithExtras(String url, String title, long seekMs, String headers, String userAgent,
                                         String referer, String cookie) {
        open(url, title, seekMs, headers, userAgent, referer, cookie);
    }

    public void setVideoPath(String url, String title, int seekMs) {
        open(url, title, seekMs, null, null, null, null);
    }

    public void setVideoPathWithOptions(String url, String title, long seekMs, String headers, String userAgent,
                                        String referer, String cookie) {
        open(url, title, seekMs, headers, userAgent, referer, cookie);
    }

    /** Address as the parser resolved it: header lines, user agent; format/options are the parser's hints (not needed to open). */
    public void playVideo(String url, String title, long seekMs, String headers, String userAgent, String format,
                          String options) {
        open(url, title, seekMs, headers, userAgent, null, null);
    }

    /** Reopens an address with the parser's request values (site: the source site, not sent). */
    public void playWithFallback(String url, String title, long seekMs, String site, String referer, String userAgent,
                                 String cookie) {
        open(url, title, seekMs, null, userAgent, referer, cookie);
    }

    private void open(String url, String title, long seekMs, String headers, String userAgent, String referer,
                      String cookie) {
        // releasePlayer also resets both states to idle, so a start() issued before this call is
        // dropped, while one issued after it (during preparing) is kept.
        releasePlayer();
        this.url = url;
        this.title = title;
        this.seekWhenPrepared = seekMs;
        // With an empty address the view stays idle without a player, but url, title and the
        // pending seek are still stored.
        if (TextUtils.isEmpty(url)) return;
        IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        // Registers this view as the shared slot so VideoPlayManager.release() can free its
        // player.
        VideoPlayManager.track(this);
        // Callbacks are bound before prepareAsync so the prepared and error events of this player
        // are not missed.
        bindListeners(player);
        try {
            Map<String, String> requestHeaders = requestHeaders(headers, userAgent, referer, cookie);
            // Without any request value the plain address overload is used; otherwise the
            // context/Uri overload carries the map.
            if (requestHeaders.isEmpty()) {
                player.setDataSource(url);
            } else {
                player.setDataSource(getContext(), Uri.parse(url), requestHeaders);
            }
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            // Any exception from setDataSource or prepareAsync marks both states as error and
            // reports what=1, extra=0. The failed player stays in mediaPlayer until the next open
            // or release.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) onErrorListener.onError(player, 1, 0);
        }
        updateHud();
    }

    private static Map<String, String> requestHeaders(String headers, String userAgent, String referer, String cookie) {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(headers)) {
            for (String line : headers.split("\r?\n")) {
                int colon = line.indexOf(':');
                // colon > 0 skips lines with no colon (-1) or an empty name (0). Only the first
                // colon splits, so values may contain colons.
                if (colon > 0) map.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        if (!TextUtils.isEmpty(userAgent)) map.put("User-Agent", userAgent);
        if (!TextUtils.isEmpty(referer)) map.put("Referer", referer);
        if (!TextUtils.isEmpty(cookie)) map.put("Cookie", cookie);
        return map;
    }

    private void bindListeners(final IjkMediaPlayer player) {
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // After a newer open() or a release, mediaPlayer is another player or null, so
                // late events from the old one are ignored.
                if (mp != mediaPlayer) return;
                currentState = STATE_PREPARED;
                // The outside listener runs with the state already PREPARED, so a start() it makes
                // plays at once; the pending seek follows it.
                if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
                // Example: setVideoSource(url, t, 90000) seeks to 90000 ms here. Clearing it stops
                // a later prepare from seeking again.
                if (seekWhenPrepared > 0) {
                    mp.seekTo(seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                // Applies a start() that arrived while the player was preparing.
                if (targetState == STATE_PLAYING) start();
                updateHud();
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (mp != mediaPlayer) return;
                currentState = STATE_PLAYBACK_COMPLETED;
                // targetState is moved off PLAYING so nothing restarts the finished player on its
                // own.
                targetState = STATE_PLAYBACK_COMPLETED;
                if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Errors from stale players count as handled. For the current player, true is
                // returned when no listener is set, otherwise the listener's answer.
                if (mp != mediaPlayer) return true;
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                updateHud();
                return onErrorListener == null || onErrorListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // False when the event is stale or nobody listens.
                return mp == mediaPlayer && onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mp == mediaPlayer && onBufferingUpdateListener != null)
                    onBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        });
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (mp == mediaPlayer && onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(mp);
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // This callback has no stale check; it stores the size and re-sizes the picture at
                // once.
                videoWidth = width;
                videoHeight = height;
                applyLayout();
            }
        });
    }

    // ---- playback control ----

    private boolean inPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        if (inPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Recorded even when nothing can play yet, so a start during preparing takes effect in
        // onPrepared.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Pauses only a player that is really playing. Setting targetState still cancels a start
        // that is pending until prepare.
        if (inPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public boolean isPlaying() {
        return inPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // While preparing or idle this gives 0 and getDuration gives -1.
        return inPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return inPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    public void seekTo(long msec) {
        if (inPlaybackState()) {
            // A direct seek clears any pending one so onPrepared cannot repeat an older position.
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /** Position (ms) to start from the next time an address is opened or the player gets prepared. */
    public void setCurrentTime(long msec) {
        // open() overwrites this value with its own seekMs, so here it only affects a player that
        // is still preparing or one prepared later.
        seekWhenPrepared = msec;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    public IjkMediaPlayer getIMediaPlayer() {
        return mediaPlayer;
    }

    /** Stops and frees the player; the view stays usable for the next address. */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            IjkMediaPlayer player = mediaPlayer;
            // The field is cleared first so callbacks fired during reset or release fail the
            // mediaPlayer check.
            mediaPlayer = null;
            try {
                // Exceptions from reset are swallowed so release() still runs.
                player.reset();
            } catch (Exception ignored) {
            }
            player.release();
        }
        // States are reset even when there was no player.
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
        updateHud();
    }

    // ---- listeners and companions ----

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The controller is laid over the picture (replacing a previous one). */
    public void setMediaController(View controller) {
        // Passing null only removes the previous controller.
        if (mediaController != null) removeView(mediaController);
        mediaController = controller;
        if (controller == null) return;
        // A View can have only one parent, so it is detached from any former one before addView.
        // Added after the render view, it is drawn over the picture.
        if (controller.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) controller.getParent()).removeView(controller);
        }
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A table of player facts (address, state, size, position); filled while it is shown. */
    public void setHudView(TableLayout hudView) {
        this.hudView = hudView;
        updateHud();
    }

    private void updateHud() {
        // The HUD is refilled only while visible, by open, prepare, error, release and setHudView;
        // the rows are rebuilt from scratch each time.
        if (hudView == null || hudView.getVisibility() != View.VISIBLE) return;
        hudView.removeAllViews();
        addHudRow("url", url);
        addHudRow("title", title);
        addHudRow("state", String.valueOf(currentState));
        addHudRow("size", videoWidth + "x" + videoHeight);
    }

    private void addHudRow(String name, String value) {
        TextView text = new TextView(getContext());
        text.setText(name + ": " + (value == null ? "" : value));
        hudView.addView(text);
    }

    // ---- picture ----

    public RenderView getRenderView() {
        return renderView;
    }

    /** The frame on screen, or null before one is drawn. */
    public Bitmap getShortcut() {
        return renderView.getBitmap();
    }

    /** Layout 1 = fit the picture into the view keeping its aspect ratio (any other value fills the view). */
    public void setVideoLayout(int layout) {
        // A new layout resets the pinch zoom to 1.
        this.layout = layout;
        scale = 1f;
        applyLayout();
    }

    /**
     * Starts in fit mode until setVideoLayout changes it.
     */
    private int layout = 1;

    /** Zooms the picture by delta (pinch), between 0.5 and 2 times; returns the new scale. */
    public float scaleVideo(float delta) {
        // Clamped to [0.5, 2]. Example: 1.8 + 0.5 gives 2.0, and 0.6 - 0.3 gives 0.5.
        scale = Math.max(0.5f, Math.min(2f, scale + delta));
        renderView.setScaleX(scale);
        renderView.setScaleY(scale);
        return scale;
    }

    private void applyLayout() {
        int w = getWidth(), h = getHeight();
        LayoutParams lp = (LayoutParams) renderView.getLayoutParams();
        // Fit needs both sizes known. Example: a 1080x1920 view with 1920x1080 video gives ratios
        // 0.5625 and 1.78; the smaller wins, so the picture is 1080x607.
        if (layout == 1 && videoWidth > 0 && videoHeight > 0 && w > 0 && h > 0) {
            float ratio = Math.min(w / (float) videoWidth, h / (float) videoHeight);
            lp.width = (int) (videoWidth * ratio);
            lp.height = (int) (videoHeight * ratio);
        } else {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        }
        // Scale is reapplied because setVideoLayout may have reset it and the params change does
        // not carry it.
        renderView.setScaleX(scale);
        renderView.setScaleY(scale);
        renderView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the new layout params are applied after the current layout pass rather than
        // inside it.
        post(new Runnable() {
            @Override
            public void run() {
                applyLayout();
            }
        });
    }
}
