/*
 * Gathers device facts and sends each as a JSON event through a new DeviceEventService. report
 * runs three checks in a fixed order: which entries of the apps array are installed, emulator
 * detection with root, Xposed and debug flags, and root detection alone. Each check builds a
 * LinkedHashMap, serialises it with Gson, and passes it with a numeric event code. The app list is
 * sent on every call, even when empty, while the emulator and root events are sent only when their
 * check returns true.
 */
package com.app.deviceevent.apps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.deviceevent.DeviceEventService;
import com.app.extended.ExtendedKt;
import kotlin.Metadata;
import com.lahm.library.EasyProtectorLib;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state except the apps array; a Context is fetched from ExtendedKt.context() on every
 * check.
 */
@Metadata
public final class AppsEventManager {

    //应用列表
    public String[] apps = new String[]{
            "com.tencent.mobileqq",     // QQ
            "com.tencent.mm",           // 微信
            "com.sina.weibo",           // 微博
            "com.taobao.taobao",        // 淘宝
            "com.jingdong.app.mall",    // 京东
            "com.xunmeng.pinduoduo",    // 拼多多
            "com.taobao.idlefish",      // 闲鱼
            "com.sankuai.meituan",      // 美团
            "me.ele",                   // 饿了么
            "com.eg.android.AlipayGphone",  // 支付宝
            "com.baidu.searchbox",          // 百度
            "com.alibaba.android.rimet",    // 钉钉
            "com.smile.gifmaker",           // 快手
            "com.kuaishou.nebula",          // 快手极速版
            "com.ss.android.ugc.aweme",     // 抖音
            "com.ss.android.ugc.aweme.lite",
            "com.ss.android.article.video",     // 西瓜视频
            "com.tencent.qqlive",               // 腾讯视频
            "tv.danmaku.bili",                  // 哔哩哔哩
            "com.qiyi.video",                   // 爱奇艺
            "com.youku.phone",                  // 优酷
            "com.babycloud.hanju",              // 韩剧tv
            "com.zhongduomei.rrmj.society",
            "com.diyidan",                      // 第一弹
            "com.korean.tv",
            "com.tencent.qqmusic",              // QQ音乐
            "com.ximalaya.ting.android",        // 喜马拉雅
            "com.tencent.karaoke",              // 全民k歌
            "com.netease.cloudmusic",           // 网易云
            "com.dragon.read",                  // 番茄小说
            "com.kuaikan.comic",                // 快看漫画
            "com.jifen.qukan",                  // 趣头条
            "com.ss.android.article.news",      // 今日头条
            "com.ss.android.article.lite",      // 今日头条极速版
            "com.tencent.tmgp.sgame",           // 王者荣耀
            "com.tencent.tmgp.pubgmhd",         // 和平精英
            "com.happyelements.AndroidAnimal",  // 开心消消乐
            "com.evrovex.hmsq",
    };

    /**
     * Returns true only when getPackageInfo completes without NameNotFoundException. A null
     * context, or a null or empty package name, gives false without querying PackageManager. Any
     * other exception propagates to the caller.
     */
    private final boolean hasPackage(Context context, String pkg) {
        boolean hasPackage = false;
        if (context != null && !TextUtils.isEmpty(pkg)) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 256);
                hasPackage = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return hasPackage;
    }

    /**
     * Checks the packages in array order, so the reported list keeps that order. The payload has
     * the shape {"apps":[...]}; when nothing matches, {"apps":[]} is still sent with code 3.
     */
    private final void reportAppList() {
        Map<String, Object> map = new LinkedHashMap<>();
        List<String> installApps = new ArrayList<>();

        for (String app : apps) {
            if (hasPackage(ExtendedKt.context(), app)) {
                installApps.add(app);
            }
        }
        map.put("apps", installApps);
        String jsonString = new Gson().toJson(map);
        new DeviceEventService().reportDeviceEvent(3, jsonString);
    }

    private final void reportEmulator() {
        // When this check returns false, nothing is sent, and the root, Xposed and debug flags are
        // not gathered at all.
        boolean checkResult = EasyProtectorLib.checkIsRunningInEmulator(ExtendedKt.context(), null);
        if (checkResult) {
            // LinkedHashMap keeps insertion order, so the JSON keys appear as isRoot, isXposed,
            // isDebug.
            Map<String, Object> emulatorMap = new LinkedHashMap<>();
            emulatorMap.put("isRoot", EasyProtectorLib.checkIsRoot());
            emulatorMap.put("isXposed", EasyProtectorLib.checkIsXposedExist());
            emulatorMap.put("isDebug", EasyProtectorLib.checkIsDebug(ExtendedKt.context()));

            String jsonString = new Gson().toJson(emulatorMap);
            new DeviceEventService().reportDeviceEvent(12, jsonString);
        }
    }

    /**
     * 上报ROOT状态
     * */
    private final void reportRoot() {
        // Independent of reportEmulator, which already includes the same EasyProtectorLib.checkIsRoot() result. Here
        // "isRoot" is always true, since event 13 is only sent when that check passes.
        if (EasyProtectorLib.checkIsRoot()) {
            Map<String, Object> rootMap = new LinkedHashMap<>();
            rootMap.put("isRoot", true);
            String jsonString = new Gson().toJson(rootMap);
            new DeviceEventService().reportDeviceEvent(13, jsonString);
        }
    }

    /**
     * Nothing here catches exceptions, so one thrown by an earlier step skips the later steps.
     */
    public final void report() {
        reportAppList();
        reportEmulator();
        reportRoot();
    }

}
