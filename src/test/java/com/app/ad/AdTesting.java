package com.app.ad;

import com.app.ad.common.AdManager;
import com.app.ad.protocol.AdBeanX;
import com.app.testing.AppHost;
import com.google.gson.Gson;

/** Ad configurations for the ad tests: one GDT unit (whose SDK stand-in answers "no ad") on a page and slot. */
public final class AdTesting {
    private AdTesting() {
    }

    /** Waits for a running config update (it would replace the config), then holds a config with one GDT unit. */
    public static void configure(String page, String type) {
        AppHost.waitUntil(() -> !AdManager.get().mUpdating);
        String json = "{\"period\":3600,\"configs\":[{\"page\":\"" + page + "\",\"type\":\"" + type + "\","
                + "\"ad\":{\"id\":7,\"name\":\"test\",\"units\":[{\"id\":71,\"type\":1,\"provider_id\":1,"
                + "\"placement_id\":\"p71\",\"placement_type\":3,\"report\":true}]}}],"
                + "\"providers\":[{\"id\":1,\"provider\":2,\"name\":\"gdt\",\"app_id\":\"gdt-app\"}]}";
        AdManager.get().mAdInfo = new Gson().fromJson(json, AdBeanX.class);
    }

    public static void clear() {
        AdManager.get().clear();
    }
}
