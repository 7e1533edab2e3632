/*
 * Fills ThreadDetailActivity's id field from its intent extras by reflection, keeping the field's
 * current value when the extra is absent.
 */
package com.app.thread.threaddetail;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

/**
 * Copies the "id" intent extra into ThreadDetailActivity.
 */
public class ThreadDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object object) {
        ThreadDetailActivity target = (ThreadDetailActivity) object;
        Bundle bundle = target.getIntent().getExtras();
        try {
            Field field = ThreadDetailActivity.class.getDeclaredField("id");
            field.setAccessible(true);
            // Any exception, including a null extras bundle, is printed and leaves the field
            // unchanged.
            field.set(target, bundle.getString("id", (String) field.get(target)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
