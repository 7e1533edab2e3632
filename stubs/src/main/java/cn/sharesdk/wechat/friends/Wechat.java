// Stand-in for MobTech ShareSDK: WeChat (friends) platform name.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
