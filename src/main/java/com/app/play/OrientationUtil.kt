/*
 * Keeps the player's orientation state in isPortrait and changes it either on direct calls to
 * clickToLandscape and clickToPortrait or from an OrientationEventListener that reads the sensor
 * angle. Each switch sets the activity's requested orientation, toggles the status-bar full-screen
 * flag and posts an EventMessage with the configured code. lock() pauses sensor-driven switches,
 * and forced landscape keeps the sensor and the back press from returning to portrait. The sensor
 * acts only between start() and stop().
 */
package com.app.play

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import android.view.WindowManager
import com.app.event.EventMessage
import org.greenrobot.eventbus.EventBus

/**
 * Switches the player screen between portrait and full-screen landscape, by the user's taps or by
 * turning the phone. Each change posts the full-screen event (payload: Boolean, true = landscape).
 */
class OrientationUtil(private val activity: Activity) {

    var isPortrait = true
        private set
    private var mLocked = false
    private var mForceLandscape = false
    /**
     * Event code carried by every posted EventMessage; setFullScreenEvent replaces this default.
     */
    private var mFullScreenEvent = 393281
    /**
     * Last sensor band acted on: -1 none yet, 0 portrait, 1 landscape. A switch fires only when
     * the band changes, so a phone held at 90 degrees does not repost on each reading.
     */
    private var mSensorOrientation = -1

    private val mListener: OrientationEventListener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN || mLocked) {
                return
            }
            // Angles between the bands, such as 45 or 200, match neither and change nothing; this
            // dead zone keeps a phone near a boundary from flipping back and forth.
            val landscape = orientation in 60..120 || orientation in 240..300
            val portrait = orientation < 30 || orientation > 330
            if (landscape && mSensorOrientation != 1) {
                mSensorOrientation = 1
                if (isPortrait) clickToLandscape()
            } else if (portrait && mSensorOrientation != 0) {
                mSensorOrientation = 0
                if (!isPortrait && !mForceLandscape) clickToPortrait()
            }
        }
    }

    fun setFullScreenEvent(code: Int) {
        mFullScreenEvent = code
    }

    fun start() {
        // Without an orientation sensor the listener is never enabled, and only the click methods
        // change orientation.
        if (mListener.canDetectOrientation()) {
            mListener.enable()
        }
    }

    fun stop() {
        mListener.disable()
    }

    fun lock(locked: Boolean) {
        mLocked = locked
    }

    fun setForceLandscapePlay(force: Boolean) {
        mForceLandscape = force
        // Turning force off does not return to portrait; that waits for a tap, the sensor or a
        // back press.
        if (force) {
            clickToLandscape()
        }
    }

    fun clickToLandscape() {
        isPortrait = false
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        full(true)
        EventBus.getDefault().post(EventMessage(mFullScreenEvent, true))
    }

    fun clickToPortrait() {
        isPortrait = true
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        full(false)
        EventBus.getDefault().post(EventMessage(mFullScreenEvent, false))
    }

    /** Hides (true) or shows (false) the status bar. */
    fun full(full: Boolean) {
        if (full) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /** Leaves landscape for portrait; false when there was nothing to undo (or landscape is forced). */
    fun onBackPressed(): Boolean {
        if (!isPortrait && !mForceLandscape) {
            clickToPortrait()
            return true
        }
        return false
    }
}
