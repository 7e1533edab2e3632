/*
 * Parameter injector for PostDetailActivity. It copies the id, threadId and postNickname string
 * extras into the matching fields by reflection, and each field keeps its current value when its
 * key is absent. Each field is handled in its own try block, so one failure is printed without
 * stopping the others.
 */
package com.app.post;

import android.os.Bundle;

import com.chenenyu.router.ParamInjector;

import java.lang.reflect.Field;

public class PostDetailActivity$$Router$$ParamInjector implements ParamInjector{

    @Override
    
    public void inject(Object obj) {
        
        PostDetailActivity activity = (PostDetailActivity) obj;
        // If the Intent carries no extras, this is null, and every getString call below throws
        // inside its try; all three fields stay unchanged.
        Bundle extras = activity.getIntent().getExtras();
        
        
        try {
            Field field$$id = PostDetailActivity.class.getDeclaredField("id");
            field$$id.setAccessible(true);
            // The field's current value is the default, so an absent "id" key does not reset a
            // preset id to null.
            field$$id.set(activity, extras.getString("id", (java.lang.String) field$$id.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            Field field$$threadId = PostDetailActivity.class.getDeclaredField("threadId");
            field$$threadId.setAccessible(true);
            field$$threadId.set(activity, extras.getString("threadId", (java.lang.String) field$$threadId.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            Field field$$postNickname = PostDetailActivity.class.getDeclaredField("postNickname");
            field$$postNickname.setAccessible(true);
            field$$postNickname.set(activity, extras.getString("postNickname", (java.lang.String) field$$postNickname.get(activity)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
