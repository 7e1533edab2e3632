/*
 * Reads a JSON array of menu names saved under a key in shared preferences and parses it into a
 * list of strings with Gson.
 */
package com.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class LocalMenusUtil {
    public static final LocalMenusUtil INSTANCE = new LocalMenusUtil();


    /**
     * 从本地存储获取预先保存用户的动态菜单名
     * @param key 通过 key 保存或者获得数据内容
     * @return 菜单列表
     */
    public static List<String> getLocalMenus(Context context, String key) {

        List<String> item = null;

        String json = SharedPreferencesUtils.INSTANCE.getShowMenusInfo(context, key);
        // No stored value yields null, not an empty list.
        if (TextUtils.isEmpty(json)) {
            return item;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        item = new ArrayList<>();
        // If parsing throws, the exception is swallowed and the empty list created just above is
        // returned instead.
        try {
            item = gson.fromJson(json, listType);
        } catch (Exception e) {
        }
        return item;

    }
}
