/*
 * Holds the signed-in user's profile and the login and VIP flags in static fields. The login state
 * comes from the token in shared preferences, and profile changes are mirrored to the local
 * database through DbBizService. updateUser and updateUserInfo recompute isLogin from the stored
 * token and mIsVip from the VIP status, then either insert the user or, given null, clear the
 * stored record, the cache and the token. Getters fall back to 0, "", an empty list or the not-yet
 * VIP status when no user is cached. getSplashAdStatus reports through a callback whether the
 * splash ad should be shown.
 */
package com.app.libuser.bean;

import android.text.TextUtils;

import com.app.TvApplication;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.mine.MineFragment;
import com.app.mine.vip.VipActivity;
import com.app.route.RouterManager;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.ShareUtils;
import com.evrovex.hmsq.SplashActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoUtil {
    public static final UserInfoUtil INSTANCE = new UserInfoUtil();
    /**
     * Cached profile; null means no user is loaded, and every getter then returns its default
     * instead of failing.
     */
    public static User user;
    /**
     * Set from whether the stored token is non-empty, by saveToken, updateUserInfo and
     * refreshUser.
     */
    public static boolean isLogin;
    /**
     * Set by updateUserInfo and setVip; clearUserInfo leaves it unchanged, so isVip checks isLogin
     * before reading it.
     */
    public static boolean mIsVip;
    public static final String ADDRESS = "address";
    public static final String AVATAR = "avatar";
    public static final String BIRTHDAY = "birthday";
    public static final String CITY = "city";
    public static final String GENDER = "gender";
    public static final String GOLD = "gold";
    public static final String USER_USERNAME = "username";
    /**
     * Column name that updateVip passes to the database when it writes the VIP status.
     */
    public static final String VIP = "is_vip";

    /**
     * Commission rate (percent) of the user as a mall agent. No user response carries it, so it
     * stays 0 (no agent) until something sets it.
     */
    public static int rate;

    public static int getRate() {
        return rate;
    }

    public static boolean isAgent() {
        return rate > 0;
    }

    /** The user's share of a commission given in cents, as yuan text (e.g. 1000 at 50% gives "5.0"). */
    public static String getRateCommission(int commission) {
        // Integer division truncates before the float step: commission 999 at rate 33 gives 32967,
        // then 329, then "3.29".
        return String.valueOf(commission * rate / 100 / 100.0f);
    }

    public static String getToken() {
        return SharedPreferencesUtils.INSTANCE.getUserToken();
    }


    /**
     * A non-null user is persisted; null deletes the stored record and also resets the cache and
     * token, which logs the user out.
     */
    private static void updateInfo(User user, BizCallback<?> callback) {
        if (user != null) {
            DbBizService.Companion.get().insertUserInfo(user, callback);
        } else {
            DbBizService.Companion.get().clearUserInfo(callback);
            clearUserInfo();
        }
    }

    /**
     * Without a cached user nothing is written, because the user id is needed for the database
     * row.
     */
    private static void updateVip(int status) {
        if (user == null) {
            return;
        }
        if (user != null) {
            user.setVip_status(status);
        }
        DbBizService.Companion.get().updateUserInfo(user != null ? user.getId() : 0, VIP, String.valueOf(status));
    }

    public static void clearUserInfo() {
        user = null;
        // saveToken("") also sets isLogin to false; the event tells listeners of the mine screen's
        // refresh message to reload.
        saveToken("");
        EventBus.getDefault().post(new EventMessage(MineFragment.Companion.getREFRESH()));
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static boolean isVip() {
        if (!isLogin) {
            return false;
        }
        return mIsVip;
    }

    public static boolean checkLogin() {
        if (isLogin) {
            return true;
        }
        // When logged out, this opens the login route and returns false so the caller can stop its
        // action.
        RouterManager.INSTANCE.handleScheme("hjsq://login");
        return false;
    }

    public static int getVip() {
        if (user == null) {
            return VipActivity.Companion.getVIP_STATUS_NOT_YET();
        }
        return user != null ? user.getVip_status() : VipActivity.Companion.getVIP_STATUS_NOT_YET();
    }

    public static int getUserId() {
        return user != null ? user.getId() : 0;
    }

    public static int getGold() {
        return user != null ? user.getGold() : 0;
    }

    public static int getCredit() {
        return user != null ? user.getCredit() : 0;
    }

    public static User getUser() {
        return user;
    }

    /**
     * Like the other setters here, this changes only the cached object, writes nothing to the
     * database, and does nothing when no user is cached.
     */
    public static void setUserName(String s) {
        if (user != null) {
            User user = INSTANCE.user;
            if (user != null) {
                user.setUsername(s);
            }
        }
    }

    public static String getUserName() {
        User user = INSTANCE.user;
        String username = user != null ? user.getUsername() : null;
        return username != null ? username : "";
    }

    public static void setCredit(int credit) {
        if (user != null) {
            User user = INSTANCE.user;
            if (user != null) {
                user.setCredit(credit);
            }
        }
    }

    public static String getAvatar() {
        User user = INSTANCE.user;
        String avatar = user != null ? user.getAvatar() : null;
        return avatar != null ? avatar : "";
    }

    public static void setAvatar(String s) {
        if (user != null) {
            User user = INSTANCE.user;
            if (user != null) {
                user.setAvatar(s);
            }
        }
    }

    public static String getCity() {
        User user = INSTANCE.user;
        String city = user != null ? user.getCity() : null;
        return city != null ? city : "";
    }

    public static void setCity(String s) {
        if (user != null) {
            User user = INSTANCE.user;
            if (user != null) {
                user.setCity(s);
            }
        }
    }

    public static String getBirthday() {
        User user = INSTANCE.user;
        String birthday = user != null ? user.getBirthday() : null;
        return birthday != null ? birthday : "";
    }

    public static void setBirthday(String date) {
        if (user != null) {
            User user = INSTANCE.user;
            if (user != null) {
                user.setBirthday(date);
            }
        }
    }

    public static int getGander() {
        return user != null ? user.getGender() : 0;
    }

    public static String getPhoneNum() {
        User user = INSTANCE.user;
        String phone = user != null ? user.getPhone() : null;
        return phone != null ? phone : "";
    }

    /**
     * A null or empty token counts as logged out, so saveToken("") is the logout path.
     */
    public static void saveToken(String token) {
        SharedPreferencesUtils.INSTANCE.saveUserToken(token);
        isLogin = !TextUtils.isEmpty(token);
    }

    public static void updateUserInfo(User user, BizCallback<?> callback) {
        if (user != null) {
            // Login depends on the stored token, not on the user object, so a user saved before
            // any token is stored stays logged out.
            isLogin = !TextUtils.isEmpty(getToken());
            mIsVip = user.getVip_status() == VipActivity.Companion.getVIP_STATUS_ALREADY();
            // Keeps the user id in preferences under "user_id" as an Integer, separately from the
            // database copy.
            ShareUtils.setParam(TvApplication.Companion.getApplication(), "Integer", "user_id", user.getId());
        }
        updateInfo(user, callback);
    }

    public static void updateUser(User user) {
        // updateUserInfo does not set the cache itself, so this is the call to use when the
        // in-memory user should change too.
        INSTANCE.user = user;
        updateUserInfo(user, null);
    }

    public static void refreshUser() {
        // Asynchronously reloads the stored user; on success it replaces the cache and recomputes
        // isLogin but not mIsVip, and failures are ignored.
        DbBizService.Companion.get().getUserInfo(new BizCallback<User>() {
            public void onSucceed(User response, BizResult bizResult) {
                UserInfoUtil.INSTANCE.user = response;
                UserInfoUtil.INSTANCE.isLogin = !TextUtils.isEmpty(UserInfoUtil.INSTANCE.getToken());
            }

            public void onFailed(String errorMsg, BizResult bizResult) {
            }
        });
    }

    /**
     * Returns whatever list the user holds, or a new empty list on each call when there is no user
     * or no list.
     */
    public static ArrayList<User.Auth> getAuths() {
        User user = INSTANCE.user;
        ArrayList<User.Auth> auths;
        if (user != null) {
            ArrayList<User.Auth> userAuths = user.getAuths();
            if (userAuths != null) {
                auths = userAuths;
                return auths;
            }
        }

        auths = new ArrayList<>();

        return auths;
    }

    public static String getLastCheckIn() {
        User user = INSTANCE.user;
        String last_checkin = user != null ? user.getLast_checkin() : null;
        return last_checkin != null ? last_checkin : "";
    }

    public static int getCheckInDays() {
        return user != null ? user.getCheckin_days() : 0;
    }

    public static boolean getModerator() {
        return user != null ? user.getModerator() : false;
    }

    public static int getTodayGold() {
        return user != null ? user.getToday_gold() : 0;
    }

    public static int getTomorrowGold() {
        return user != null ? user.getTomorrow_gold() : 0;
    }

    public static String getVipEffected() {
        User user = INSTANCE.user;
        String vip_effected = user != null ? user.getVip_effected() : null;
        return vip_effected != null ? vip_effected : "";
    }

    public static String getVipExpired() {
        User user = INSTANCE.user;
        String vip_expired = user != null ? user.getVip_expired() : null;
        return vip_expired != null ? vip_expired : "";
    }

    public static void setVip(int vip) {
        // updateVip is skipped without a cached user, but mIsVip is still set from the given
        // status.
        updateVip(vip);
        mIsVip = vip == VipActivity.Companion.getVIP_STATUS_ALREADY();
    }

    // The splash ad is shown unless the logged-in user is already a VIP.
    public static void getSplashAdStatus(final SplashActivity.BooleanCallback splashShowAd) {
        // Without a token there is no logged-in user, so the ad is shown.
        if (TextUtils.isEmpty(INSTANCE.getToken())) {
            splashShowAd.onResult(true);
        } else {
            User user = INSTANCE.user;
            // With no cached user, the stored record decides: only VIP status "already" hides the
            // ad, and a database failure shows it.
            if (user == null) {
                DbBizService.Companion.get().getUserInfo(new BizCallback<User>() {
                    public void onSucceed(User user, BizResult bizResult) {
                        if (user.getVip_status() != VipActivity.Companion.getVIP_STATUS_ALREADY()) {
                            splashShowAd.onResult(true);
                        } else {
                            splashShowAd.onResult(false);
                        }

                    }

                    public void onFailed(String errorMsg, BizResult bizResult) {
                        splashShowAd.onResult(true);
                    }
                });
            } else {
                // A cached user decides straight away, without a database read.
                if (user != null
                        && user.getVip_status() == VipActivity.Companion.getVIP_STATUS_ALREADY()) {
                    splashShowAd.onResult(false);
                } else {
                    splashShowAd.onResult(true);
                }

            }
        }
    }
}
