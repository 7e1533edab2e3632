/*
 * Copies the "type" string extra from the activity's launch intent into TeleplayNeglectActivity's
 * type field by reflection when Router.injectParams runs on that activity.
 */
package com.app.teleplayneglect;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class TeleplayNeglectActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        TeleplayNeglectActivity activity = (TeleplayNeglectActivity) target;
        Bundle bundle = activity.getIntent().getExtras();
        Field field;
        Class clazz = TeleplayNeglectActivity.class;
        try {
            field = clazz.getDeclaredField("type");
            field.setAccessible(true);
            // The field's current value is the default, so a missing extra leaves type unchanged;
            // any exception, including a null extras Bundle, is printed and swallowed.
            field.set(activity, bundle.getString("type", (String) field.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
