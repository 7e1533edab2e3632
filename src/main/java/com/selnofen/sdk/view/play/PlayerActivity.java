/*
 * Hosts a video player screen that switches between portrait and landscape based on the device
 * sensor, player events and the back key. Callers launch it with a show id or a VideoInfo.
 * onCreate then builds a PlayerControllerImpl over the inflated layout and hands it to a
 * PlaybackManager. The sensor callback and onPlayerEvent share the portrait, rotationLocked and
 * autoLandscape flags, and every orientation change goes through forceOrientation or
 * restoreOrientation, which keeps the controller and system bars in step. The sensor listener runs
 * only while the activity is resumed and the system auto-rotate setting is 1, which
 * SettingsObserver keeps track of.
 */
package com.selnofen.sdk.view.play;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selnofen.Logger2;
import com.selnofen.PlaybackManager;
import com.selnofen.PlayerControllerImpl;
import com.selnofen.PlayerData;
import com.selnofen.VideoInfo;
import com.selnofen.event.PlayerEvent;
import com.selnofen.PlayerContract.PlaybackLifecycle;
import com.selnofen.PlayerContract.PlayerController;
import com.selnofen.sdk.event.listener.AdEventListener;
import com.selnofen.sdk.view.R;

public class PlayerActivity extends FragmentActivity implements AdEventListener

{
    private static final String TAG = PlayerActivity.class.getSimpleName();
    private SettingsObserver settingsObserver;
    private PlayerController playerController;
    private VideoInfo videoInfo;

    /**
     * onCreate treats an id of 0 as absent, so passing 0 opens the player with a null VideoInfo.
     */
    public static void startByShowId(Context context, int showId) {
        Logger2.debug(TAG, "showId:" + showId);
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("showId", showId);
        context.startActivity(intent);
    }

    /**
     * onCreate reads this extra back with getSerializableExtra, so the video must travel as a
     * Serializable.
     */
    public static void startByVideo(Context context, VideoInfo video) {
        Logger2.debug(TAG, "showName:" + video.getName());
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    private PlaybackLifecycle playbackManager;
    private OrientationEventListener orientationListener = null;
    /**
     * Cleared by forceOrientation and set by restoreOrientation; the sensor callback checks it so
     * a switch fires once, not on every reading in the same range.
     */
    boolean portrait = true;
    /**
     * Set by player events so the sensor cannot undo a switch the user asked for; the sensor
     * callback releases it later.
     */
    boolean rotationLocked = false;
    /**
     * Marks a lock taken while going from portrait to landscape; it keeps the lock until the
     * device has really been held sideways.
     */
    boolean autoLandscape = false;
    private int rotationSetting = 0;
    private Context context;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = this;

        // Degrees from the sensor: readings of -1 (unknown) or between 135 and 225 match no branch
        // and change nothing.
        orientationListener = new OrientationEventListener(PlayerActivity.this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation > 225 && orientation < 315) { //横屏
                    if (portrait && !rotationLocked) forceOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    autoLandscape = false;
                } else if (orientation > 45 && orientation < 135) { //反向横屏
                    if (portrait && !rotationLocked) forceOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                    if (!portrait && !rotationLocked) restoreOrientation();
                    // Example: event 8194 in portrait sets both flags and goes landscape. A 270
                    // reading then clears autoLandscape, and a later 10 reading unlocks, so the
                    // sensor rules again; if the device never reached 225–315, the lock stays.
                    if (rotationLocked && !autoLandscape) rotationLocked = false;
                }
            }
        };

        View content = View.inflate(this, R.layout.activity_player, null);
        setContentView(content);
        int showId = getIntent().getIntExtra("showId", 0);
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("video");
        // startByShowId sets no "video" extra: the show goes on to the controller by its id.
        if (videoInfo == null && showId != 0) {
            videoInfo = new VideoInfo();
            videoInfo.id = String.valueOf(showId);
        }
        playerController = new PlayerControllerImpl(this, content, videoInfo);
        playerController.setListener(this);
        playerController.setFragmentManager(getSupportFragmentManager());
        playbackManager = new PlaybackManager();
        playbackManager.setPlayerController(playerController);

        rotationSetting = readRotationSetting();
        // The observer's resolver field reads context when it is built, so this must come after
        // context is assigned above.
        settingsObserver = new SettingsObserver(new Handler());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed; it is unregistered in onPause.
        settingsObserver.resolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, settingsObserver);
        // Read again because changes made while paused were not observed; onPause already disabled
        // the listener, so it is enabled only for value 1.
        rotationSetting = readRotationSetting();
        if (rotationSetting == 1) orientationListener.enable();
        // Called on every resume with the same VideoInfo, pairing with pause() in onPause.
        playerController.play(videoInfo);
    }

    @Override
    protected void onPause() {
        super.onPause();
        settingsObserver.resolver.unregisterContentObserver(settingsObserver);
        orientationListener.disable();
        playerController.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerController.destroy();
        playbackManager.release();
    }

    private void forceOrientation(int orientation) {
        // Cleared before the request so sensor readings arriving in landscape do not call this
        // again.
        portrait = false;
        setRequestedOrientation(orientation);
        playerController.onEnterFullscreen();
        setFullscreen(true);
    }

    final void restoreOrientation() {
        portrait = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        playerController.onExitFullscreen();
        setFullscreen(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Popups close on every back press; in landscape the press only returns to portrait
            // and is consumed, while in portrait default handling runs.
            playerController.dismissPopups();
            if (!portrait) {
                restoreOrientation();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An activity receives only touches no view consumed; acting on ACTION_DOWN alone runs
        // this once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playerController.dismissPopups();
            playerController.showControls();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        switch (event.type) {
        case 8194:
            rotationLocked = true;
            // From portrait this lock also sets autoLandscape; from landscape it returns to
            // portrait with the lock kept as it was.
            if (portrait) {
                autoLandscape = true;
                forceOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            else restoreOrientation();
            break;
        case 8193:
            // In landscape this locks without setting autoLandscape, so the first upright reading
            // releases the lock.
            if (portrait) finish();
            else {
                rotationLocked = true;
                restoreOrientation();
            }
            break;
        case 8197:
            // The event payload is cast unchecked, so an 8197 event must carry PlayerData.
            playerController.setPlayerData((PlayerData) event.data);
            break;
        case 8198:
            playerController.resetPlayback();
            break;
        default:
            break;
        }
    }

    /**
     * ACCELEROMETER_ROTATION is 1 when auto-rotate is on; 0 is used if the setting is missing.
     */
    private int readRotationSetting() {
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    /**
     * 设置全屏
     *
     * @param on 若为true — 全屏，否则 - 正常界面
     */
    private void setFullscreen(boolean on) {
        View decor = getWindow().getDecorView();
        int current = decor.getSystemUiVisibility();

        if (on) {
            // Navigation flags exist from API 16, and IMMERSIVE_STICKY from API 19 keeps the bars
            // hidden after a swipe briefly reveals them.
            if (Build.VERSION.SDK_INT >= 16) {
                current |= (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }

            if (Build.VERSION.SDK_INT >= 19) current |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decor.setSystemUiVisibility(current);
        } else {
            int navigationFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            // Only the two navigation flags are cleared; below API 16 the visibility is written
            // back unchanged.
            current = (Build.VERSION.SDK_INT >= 16) ? (current & (~navigationFlags)) : current;
            decor.setSystemUiVisibility(current);
        }

        if (on) {
            // The raw window flag is toggled in step with the system UI, and FLAG_LAYOUT_NO_LIMITS
            // lets the window extend past the screen decorations.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= 0x00000400;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~0x00000400;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    final class SettingsObserver extends ContentObserver {
        ContentResolver resolver = context.getContentResolver();

        public SettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            rotationSetting = readRotationSetting();
            if (rotationSetting == 1) orientationListener.enable();
            else orientationListener.disable();
        }
    }
}
