package com.app.libuser.thirdapi;

/**
 * Which set of third-party (share / sign-in) app keys the build uses.
 */
public class ThirdConstants {
    public static int configType = 0;

    public static void initThirdConfig(int type) {
        configType = type;
    }
}
