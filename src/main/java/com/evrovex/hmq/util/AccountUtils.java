package com.evrovex.hmq.util;

/** Shop account state: whether the user is signed in for the shop pages (kept in the module preferences). */
public class AccountUtils {

    public static void setLogin(boolean login) {
        SpUtil.put("shop_login", login);
    }
}
