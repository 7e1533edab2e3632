/*
 * Relays Android binding callbacks into a SysAnalyticsService: on connect it sets the connected
 * flag, stores the binder as an AnalyticsService interface and wakes threads waiting on the
 * service's lock; on disconnect it only clears the flag.
 */
package com.xiaomi.analytics.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.app.AnalyticsService;

public class SysAnalyticsConnection implements ServiceConnection {
    public final SysAnalyticsService service;

    public SysAnalyticsConnection(SysAnalyticsService s) {
        this.service = s;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder boundService) {
        Log.d("Analytics-SysAnalytics", "onServiceConnected");
        SysAnalyticsService.setConnected(this.service, true);
        // The AIDL stub turns the raw binder into a typed interface for later calls.
        SysAnalyticsService.setService(this.service, AnalyticsService.Stub.asInterface(boundService));
        Log.d("Analytics-SysAnalytics", "onServiceConnected " + SysAnalyticsService.getService(this.service));
        // Wake up threads waiting for the connection
        synchronized (SysAnalyticsService.getLock(this.service)) {
            try {
                // notifyAll needs the lock's monitor, hence the synchronized block; it runs after
                // the interface is stored, so woken waiters find it set.
                SysAnalyticsService.getLock(this.service).notifyAll();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("Analytics-SysAnalytics", "onServiceDisconnected");
        // The stored interface is left in place; only the connected flag changes.
        SysAnalyticsService.setConnected(this.service, false);
    }
}
