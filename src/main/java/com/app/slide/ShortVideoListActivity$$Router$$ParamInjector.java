/*
 * Copies the "id" and "title" string extras from the launching intent into the
 * ShortVideoListActivity fields of the same names, using reflection. Each field has its own try
 * block, so a failure on one does not stop the other.
 */
package com.app.slide;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class ShortVideoListActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
      ShortVideoListActivity activity = (ShortVideoListActivity) target;
      Intent intent = activity.getIntent();
      Bundle bundle = intent.getExtras();

      try {
        Field field = ShortVideoListActivity.class.getDeclaredField("id");
        field.setAccessible(true);
        // The field's current value is the default, so a missing extra leaves the field unchanged.
        // If the intent has no extras, the bundle is null; both lookups then throw, the errors are
        // printed and the fields stay as they were.
        field.set(activity, bundle.getString("id", (String) field.get(activity)));
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        Field field = ShortVideoListActivity.class.getDeclaredField("title");
        field.setAccessible(true);
        field.set(activity, bundle.getString("title", (String) field.get(activity)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
