/*
 * Copies three string extras from the launching Intent into VideoFilterActivity's fields by
 * reflection: title, type, and tag_id into tagId. Each field keeps its current value when its key
 * is absent. Fields are looked up by name, so renaming one in the activity only prints a stack
 * trace and leaves that field unset.
 */
package com.app.videofilter;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class VideoFilterActivity$$Router$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        VideoFilterActivity substitute = (VideoFilterActivity) target;
        Bundle bundle = substitute.getIntent().getExtras();
        // Separate try blocks keep one failed field from affecting the others. If the Intent has
        // no extras, bundle is null, each getString throws inside its own try, and all three
        // fields stay unchanged.
        try {
            // Field title
            Field f_title = VideoFilterActivity.class.getDeclaredField("title");
            f_title.setAccessible(true);
            f_title.set(substitute, bundle.getString("title", (String) f_title.get(substitute)));
        } catch (Exception ex) {
            ex.printStackTrace();
		}
        try {
            // Field type
            Field f_type = VideoFilterActivity.class.getDeclaredField("type");
            f_type.setAccessible(true);
            f_type.set(substitute, bundle.getString("type", (String) f_type.get(substitute)));
        } catch (Exception ex) {
            ex.printStackTrace();
		}
        try {
            // Field tagId
            Field f_tagId = VideoFilterActivity.class.getDeclaredField("tagId");
            f_tagId.setAccessible(true);
            f_tagId.set(substitute, bundle.getString("tag_id", (String) f_tagId.get(substitute)));
        } catch (Exception ex) {
            ex.printStackTrace();
		}
    }
}
