/*
 * Reads and writes typed values in the private SharedPreferences file "share". The getter or
 * putter is chosen from a type name string: "String", "Integer", "Boolean", "Float" or "Long".
 * Every write path commits synchronously before returning. Callers must pass a default or value
 * whose runtime class matches the type name, or the cast throws ClassCastException.
 */
package com.app.admodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对SharedPreferences的封装
 */

public class ShareUtils {
    public static final String SHAREPREFERENCES = "share";
    public static final String DNS_CACHE = "dnsCache";
    public static final String ISSHOWDIALOG = "isShowDialog";


    /**
     * 获取保存在sharePreference常量
     * @param context 上下文对象
     * @param type 类型
     * @param key   键值
     * @param value 什么类型就传什么 例如：Integer 就传0  String 就传“”
     * @return
     */
    public static Object getParam(Context context,String type,String key,Object value) {
        SharedPreferences sp=getSharePreference(context);
        // Any other type name returns null without touching the preferences. A null value with a
        // numeric or boolean type fails when it is unboxed.
        if ("String".equals(type)) {
            return sp.getString(key,(String)value);
        }else if ("Integer".equals(type)) {
            return sp.getInt(key,(Integer)value);
        }else if ("Boolean".equals(type)) {
            return sp.getBoolean(key,(Boolean)value);
        }else if ("Float".equals(type)){
            return sp.getFloat(key,(Float)value);
        }else if ("Long".equals(type)){
            return sp.getLong(key,(Long)value);
        }else{
            return null;
        }
    }

    /**
     * 保存在SharePreference常量
     * @param context 上下文对象
     * @param type 类型
     * @param key 键值
     * @param value 什么类型就传什么 例如：Integer 就传0  String 就传“”
     */
    public static void setParam(Context context,String type,String key,Object value) {
        SharedPreferences.Editor editor=getSharePreference(context).edit();
        if ("String".equals(type)) {
            editor.putString(key,(String)value);
        }else if ("Integer".equals(type)) {
            editor.putInt(key,(Integer)value);
        }else if ("Boolean".equals(type)) {
            editor.putBoolean(key,(Boolean)value);
        }else if ("Float".equals(type)){
            editor.putFloat(key,(Float)value);
        }else if ("Long".equals(type)){
            editor.putLong(key,(Long)value);
        }
        // Runs even for an unknown type name, committing an empty edit.
        editor.commit();
    }

    /**
     * 清除所有数据方法
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor=getSharePreference(context).edit();
        // Removes every key in the "share" file, not only the keys written through setParam.
        editor.clear();
        editor.commit();
    }

    /**
     * 根据key清除某条数据
     * @param context
     * @param key
     */
    public static void clearSingle(Context context,String key) {
        SharedPreferences.Editor editor=getSharePreference(context).edit();
        editor.remove(key);
        editor.commit();
    }

    public static SharedPreferences getSharePreference(Context context) {
        SharedPreferences sp=context.getSharedPreferences(SHAREPREFERENCES, Context.MODE_PRIVATE);
        return sp;
    }
}
