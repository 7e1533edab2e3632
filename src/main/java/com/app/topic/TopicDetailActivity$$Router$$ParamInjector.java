/*
 * Copies the id and showPost string extras from the launching intent into TopicDetailActivity's
 * fields by reflection. When an extra is missing, the field's current value is kept as the
 * default. Each field has its own try, so a failure on one still lets the other be set, and
 * failures are only printed.
 */
package com.app.topic;

import android.app.Activity;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class TopicDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        Activity activity = (TopicDetailActivity) obj;
        // If the intent has no extras this is null, and each getString below throws inside its
        // try, so both fields keep their current values.
        Bundle extras = activity.getIntent().getExtras();
        try {
            Field idField = TopicDetailActivity.class.getDeclaredField("id");
            idField.setAccessible(true);
            idField.set(activity, extras.getString("id", (String) idField.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field showPostField = TopicDetailActivity.class.getDeclaredField("showPost");
            showPostField.setAccessible(true);
            showPostField.set(activity, extras.getString("showPost", (String) showPostField.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
