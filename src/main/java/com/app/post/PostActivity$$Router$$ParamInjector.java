/*
 * Parameter injector for PostActivity. inject reads the launching Intent's extras and writes the
 * threadId, postId and postNickname fields by reflection. When a key is absent, the field's
 * current value is used as the default. Each field has its own try block, so a failure on one is
 * printed and the rest still run.
 */
package com.app.post;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class PostActivity$$Router$$ParamInjector implements ParamInjector{

    @Override
    
    public void inject(Object obj) {
        
        PostActivity activity = (PostActivity) obj;
        // getExtras returns null when the Intent has no extras; the NullPointerException then
        // occurs inside each try below, and every field keeps its value.
        Bundle extras = activity.getIntent().getExtras();
        
        
        try {
            Field field$$threadId = PostActivity.class.getDeclaredField("threadId");
            field$$threadId.setAccessible(true);
            // Passing the field's current value as getString's default means a missing key leaves
            // a preset threadId as it was instead of nulling it.
            field$$threadId.set(activity, extras.getString("threadId", (java.lang.String) field$$threadId.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            Field field$$postId = PostActivity.class.getDeclaredField("postId");
            field$$postId.setAccessible(true);
            field$$postId.set(activity, extras.getString("postId", (java.lang.String) field$$postId.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            Field field$$postNickname = PostActivity.class.getDeclaredField("postNickname");
            field$$postNickname.setAccessible(true);
            field$$postNickname.set(activity, extras.getString("postNickname", (java.lang.String) field$$postNickname.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
