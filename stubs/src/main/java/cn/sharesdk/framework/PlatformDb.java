// Stand-in for MobTech ShareSDK: stored account data of a platform (empty: nobody signs in here).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getToken() {
        return values.get("token");
    }

    void removeAccount() {
        values.clear();
    }
}
