/*
 * Holds shared Version values for releases 1.2.0 and 1.3.0.
 */
package com.xiaomi.analytics.update;

public class VersionConstants {

    public static final Version VERSION_1_2 = new Version("1.2.0");
    public static final Version VERSION_1_3 = new Version("1.3.0");

}
