package com.app.topic;

import android.app.Activity;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class TopicDetailActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        Activity myActivity = (TopicDetailActivity) obj;
        Object objExtra = myActivity.getIntent().getExtras();
        try {
            // Fields are found by name. A rename only prints a stack trace and leaves the default
            // value in place.
            Field field = TopicDetailActivity.class.getDeclaredField("id");
            field.setAccessible(true);
            // The current value is the fallback, so a missing extra keeps the default. With no
            // extras at all, the null Bundle throws and the catch leaves the field unchanged.
            field.set(myActivity, ((Bundle) objExtra).getString("id", (String) field.get(myActivity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field field2 = TopicDetailActivity.class.getDeclaredField("showPost");
            field2.setAccessible(true);
            field2.set(myActivity, ((Bundle) objExtra).getString("showPost", (String) field2.get(myActivity)));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
