/*
 * Copies the "id" and "title" intent extras into PageActivity's fields by reflection, using each
 * field's current value as the default when the extra is missing. Each field is set in its own
 * try, so a failure on one still lets the other be set.
 */
package com.app.page;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class PageActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        PageActivity pageActivity = (PageActivity) obj;
        // getExtras can be null, and then getString throws; the exception is caught and printed,
        // and both fields keep their values.
        Bundle extras = pageActivity.getIntent().getExtras();
        try {
            Field idField = PageActivity.class.getDeclaredField("id");
            idField.setAccessible(true);
            idField.set(pageActivity, extras.getString("id", (String) idField.get(pageActivity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field titleField = PageActivity.class.getDeclaredField("title");
            titleField.setAccessible(true);
            titleField.set(pageActivity, extras.getString("title", (String) titleField.get(pageActivity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
