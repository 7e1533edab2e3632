// Stand-in for RxPermissions: answers whether every requested permission is granted (no dialog; under Robolectric the shadow app grants).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) { this.activity = activity; }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        return Observable.just(all);
    }

    /** One Permission per requested name, in order. */
    public Observable<Permission> requestEach(String... permissions) {
        java.util.List<Permission> list = new java.util.ArrayList<>();
        for (String p : permissions) list.add(new Permission(p, isGranted(p)));
        return Observable.fromIterable(list);
    }
}
