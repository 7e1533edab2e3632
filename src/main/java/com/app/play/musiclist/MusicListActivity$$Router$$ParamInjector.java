package com.app.play.musiclist;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class MusicListActivity$$Router$$ParamInjector implements ParamInjector {

	// Fills mId from the intent extras, keeping the current value as the default.
	@Override
	public void inject(Object target) {
		MusicListActivity activity = (MusicListActivity) target;
		Bundle extras = activity.getIntent().getExtras();

		try {
			Field field = MusicListActivity.class.getDeclaredField("mId");
			field.setAccessible(true);
			// With no extras the lookup throws. The catch prints the error and mId keeps "0". The
			// key matches EXTRA_ID.
			field.set(activity, extras.getString("id", (String) field.get(activity)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
