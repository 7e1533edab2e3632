package com.app.testing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.Config;
import com.app.controller.client.service.ControllerBroadcastListener;
import com.app.controller.client.service.ScanDeviceUtil;
import com.app.util.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the program the way a phone would: server stand-in up, app pointed at it, activities followed as started. */
public final class AppHost {
    private static StubServer server;

    private AppHost() {
    }

    /** The server stand-in (one per test JVM); the app's server setting points at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            // TV discovery (UDP) goes to the stand-in's responder on loopback, never to the network's broadcast address;
            // the TV's answers come back to a port of this JVM's own
            ScanDeviceUtil.BROADCAST_HOST = "127.0.0.1";
            try (java.net.DatagramSocket free = new java.net.DatagramSocket(0)) {
                ControllerBroadcastListener.ReceiverBroadCastCommand.LISTEN_PORT = free.getLocalPort();
            } catch (java.net.SocketException e) {
                throw new IllegalStateException(e);
            }
            ScanDeviceUtil.BROADCAST_PORT = server.startDiscovery(0, ControllerBroadcastListener.ReceiverBroadCastCommand.LISTEN_PORT);
        }
        Application app = RuntimeEnvironment.getApplication();
        point(server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return server;
    }

    /** Points the app's server setting (stored and in use) at this address. */
    public static void point(String base) {
        SharedPreferencesUtils.saveServer(base);
        Config.INSTANCE.setServer(base);
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds or 15 s pass. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Waits for the next activity the program starts (from this screen, or from the app's context: Robolectric records
     *  both alike) and brings it up, as the system would. */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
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

    /** Waits until an activity of this type is started (by any screen or the app) and returns its intent. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] hit = new Intent[1];
        assertTrue(type.getSimpleName() + " started", waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    hit[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return hit[0];
    }

    /** Every text shown on screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The first shown text view (in view order) that matches. */
    public static TextView find(View view, Predicate<TextView> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && match.test((TextView) view)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view as a user would: it, or its nearest ancestor that takes clicks. */
    public static boolean tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    /** Draws the activity's window into target/&lt;name&gt;.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (an activity's or a dialog's) into target/&lt;name&gt;.png. */
    public static File screenshot(View root, String name) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
