/*
 * Holds numeric ids, 1 to 7, for the providers named by its fields, as public static ints also
 * exposed through getters on the shared INSTANCE. The static block assigns the same values the
 * field initializers already gave. The fields are not final, so a reassignment elsewhere changes
 * what every getter returns.
 */
package com.app.data.entity;

public final class Provider {
    public static int FACEBOOK = 5;

    public static int GOOGLE = 6;

    public static int PHONE = 1;

    public static int QQ = 3;

    public static int TWITTER = 7;

    public static int WEIBO = 4;

    public static int WEIXIN = 2;
    public static final Provider INSTANCE = new Provider();

    public final int getPHONE() {
        return PHONE;
    }

    public final int getWEIXIN() {
        return WEIXIN;
    }

    public final int getQQ() {
        return QQ;
    }

    public final int getWEIBO() {
        return WEIBO;
    }

    public final int getFACEBOOK() {
        return FACEBOOK;
    }

    public final int getGOOGLE() {
        return GOOGLE;
    }

    public final int getTWITTER() {
        return TWITTER;
    }


    static {
        PHONE = 1;
        WEIXIN = 2;
        QQ = 3;
        WEIBO = 4;
        FACEBOOK = 5;
        GOOGLE = 6;
        TWITTER = 7;
    }
}
