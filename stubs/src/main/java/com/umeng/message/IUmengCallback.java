// Stand-in for Umeng push SDK: result of enabling/disabling push.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
