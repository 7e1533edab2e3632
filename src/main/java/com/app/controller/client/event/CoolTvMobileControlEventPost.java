/*
 * Holds the string keys for analytics events, including the one the alive timer logs when the TV
 * stops answering.
 */
package com.app.controller.client.event;

public class CoolTvMobileControlEventPost {

    public static final String COOL_TV_MOBILE_ADD_PROJECTION_DEVICE = "cool_tv_mobile_add_projection_device";
    public static final String COOL_TV_MOBILE_LOCAL_PROJECTION_HEART_FAILURE = "cool_tv_mobile_local_projection_heart_failure";
}
