/*
 * Copies the launching intent's "id" extra into the activity's id field by reflection, using the
 * field's current value as the default when the extra is absent.
 */
package com.app.threadedit;

import android.app.Activity;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class ThreadEditActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        Activity cast = (ThreadEditActivity) target;
        Bundle extras = cast.getIntent().getExtras();
        try {
            Field filed;
            filed = ThreadEditActivity.class.getDeclaredField("id");
            filed.setAccessible(true);
            // Exceptions, including one from a null extras bundle, are printed and leave the field
            // unchanged.
            filed.set(cast, extras.getString("id", (String) filed.get(cast)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
