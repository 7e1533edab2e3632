/*
 * Keeps the sign-in state in shared preferences under user_* keys. saveUserInfo writes the six
 * profile values, isLoggedIn looks only at the open id, and checkLogin fills in a missing
 * anonymous id. An anonymous id on its own therefore never counts as signed in.
 */
package com.evrovex.hmq.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrovex.hmq.util.PrefsUtils;

/** The module's sign-in state, kept in PrefsUtils' store under the user_* keys. */
public class LoginManager {

    /**
     * Values of one signed-in user, in the form saveUserInfo writes them.
     */
    public static class UserInfo {
        public String annoId;
        public String sex;
        public String loginType;
        public String nickname;
        public String iconUrl;
        public String openId;

        public UserInfo(String annoId, String sex, String loginType, String nickname, String iconUrl, String openId) {
            this.annoId = annoId;
            this.sex = sex;
            this.loginType = loginType;
            this.nickname = nickname;
            this.iconUrl = iconUrl;
            this.openId = openId;
        }
    }

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(PrefsUtils.getPrefs(context).getString("user_openid", ""));
    }

    public static void saveUserInfo(Context context, UserInfo info) {
        SharedPreferences.Editor e = PrefsUtils.getPrefs(context).edit();
        e.putString("user_anonymityid", info.annoId);
        e.putString("user_sex", info.sex);
        e.putString("user_login_type", info.loginType);
        e.putString("user_nickname", info.nickname);
        e.putString("user_icon", info.iconUrl);
        e.putString("user_openid", info.openId);
        // All six values go in one apply, which writes in the background. A null value removes its
        // key; a null openId makes isLoggedIn false.
        e.apply();
    }

    /** Gives an anonymous user an anonymous id (the device id) so the mine tab can address the server. */
    public static void checkLogin(Activity activity) {
        SharedPreferences prefs = PrefsUtils.getPrefs(activity);
        // Only an empty id is replaced, so repeat calls keep the first one.
        if (TextUtils.isEmpty(prefs.getString("user_anonymityid", ""))) {
            prefs.edit().putString("user_anonymityid",
                    com.evrovex.hmq.util.CommonUtils.getDeviceId(activity)).apply();
        }
    }
}
