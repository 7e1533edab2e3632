/*
 * Requests the runtime permissions that are not yet granted. The caller's callback waits in one
 * static slot until the activity forwards its result to onRequestPermissionsResult. The callback
 * runs whether the user grants or refuses. Below API 23 nothing is checked and the callback runs
 * at once. An activity that never forwards its result leaves the pending callback unrun.
 */
package com.evrovex.hmq.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions: asks for the ones not granted, then runs the callback once the answer is in. */
public class PermissionHelper {
    public static final int REQUEST_CODE = 0x4d51;
    private static PermissionCallback pending;

    public interface PermissionCallback {
        void onFinished();
    }

    public static void requestPermissions(Activity activity, boolean required, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (String p : permissions) {
                // Only permissions that are not yet granted are requested; the others are dropped
                // from the list.
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onFinished();
            return;
        }
        // Only one request can wait at a time: a second request before the answer replaces the
        // first callback, which then never runs.
        pending = callback;
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, false, callback, permissions);
    }

    public static void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, false, callback, permissions);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are left to the activity.
        if (requestCode != REQUEST_CODE) return;
        PermissionCallback callback = pending;
        // The slot is cleared before the call, so a callback that starts a new request can store
        // its own.
        pending = null;
        if (callback != null) callback.onFinished();
    }

    public static void request(Activity activity, PermissionCallback callback, String... permissions) {
        requestPermissions(activity, false, callback, permissions);
    }
}
