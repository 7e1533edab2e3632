// Stand-in for the DLNA helper's SystemService (com.seltara.dlna): a bound service whose binder hands out itself.
package com.seltara.dlna.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class SystemService extends Service {
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public SystemService getService() { return SystemService.this; }
    }

    @Override
    public IBinder onBind(Intent intent) { return binder; }
}
