/*
 * Reports through isLogin whether a user is logged in.
 */
package com.app.controller.client.projection;

public interface IUserInfo {
    /**
     * 是否登陆
     */
    boolean isLogin();
}
