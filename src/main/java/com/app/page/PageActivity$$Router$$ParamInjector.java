package com.app.page;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class PageActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object obj) {
        PageActivity pageActivity = (PageActivity) obj;
        // With no extras, each lookup throws and is caught, so both fields stay unchanged.
        Bundle extras = pageActivity.getIntent().getExtras();
        try {
            // Each field has its own try, so a failure on id still lets title be set. The current
            // value is the default when an extra is absent.
            Field declaredField = PageActivity.class.getDeclaredField("id");
            declaredField.setAccessible(true);
            declaredField.set(pageActivity, extras.getString("id", (String) declaredField.get(pageActivity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Field declaredField2 = PageActivity.class.getDeclaredField("title");
            declaredField2.setAccessible(true);
            declaredField2.set(pageActivity, extras.getString("title", (String) declaredField2.get(pageActivity)));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
