/*
 * Holds the details of an app promoted by an ad: name, icon, download link, package name, size and
 * reporting URLs. Instances come from three paths: the empty constructor, the ad-unit constructor
 * that copies name, bundle id and jump URL from the unit's custom block, and Companion.parse,
 * which reads a JSONObject using the KEY_ strings as field names. String fields with "" defaults
 * have setters that throw on null. Location, appSize, app_isCancel and the third-party fields may
 * stay null.
 */
package com.app.data.entity;

import com.app.ad.protocol.AdBeanX;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BindingApp {
    /**
     * These are the JSON keys Companion.parse uses to look up each field. KEY_PARAMS feeds
     * statsParams, not a field of the same name.
     */
    public static String KEY_APP_NAME = "APP_NAME";
    public static String KEY_ICON = "ICON";
    public static String KEY_LOCATION = "LOCATION";
    public static String KEY_APP_URL = "APP_URL";
    public static String KEY_DESCRIPTION = "DESCRIPTION";
    public static String KEY_APP_SIZE = "APPSIZE";
    public static String KEY_IS_INSTALL = "IS_INSTALL";
    public static String KEY_IS_CANCEL = "APP_ISCANCEL";
    public static String KEY_PACKAGE_NAME = "PACKAGE_NAME";
    public static String KEY_PARAMS = "PARAMS";
    /**
     * Shared Companion instance through which parse is called.
     */
    public static final Companion Companion = new Companion(null);
    public int adId;
    public String appName = "";
    public String icon = "";
    public String location;
    public String appUrl = "";
    public String description = "";
    public String appSize;
    /**
     * Defaults to "1". Parse overwrites it, with "" when the IS_INSTALL key is absent.
     */
    public String install = "1";
    public String app_isCancel;
    /**
     * StatsUrl, thirdClick and thirdExposure are filled by neither constructor nor parse. Only
     * their setters assign them.
     */
    public String statsUrl = "";
    public String statsParams = "";
    public String pkg_name = "";
    public String thirdClick;
    public String thirdExposure;
    /**
     * Copied from the ad unit by the ad-unit constructor, and otherwise stays 0.
     */
    public int unitId;

    public BindingApp() {
    }

    public final int getAdId() {
        return this.adId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppSize() {
        return this.appSize;
    }

    public final String getAppUrl() {
        return this.appUrl;
    }

    public final String getApp_isCancel() {
        return this.app_isCancel;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getInstall() {
        return this.install;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getPkg_name() {
        return this.pkg_name;
    }

    public final String getStatsParams() {
        return this.statsParams;
    }

    public final String getStatsUrl() {
        return this.statsUrl;
    }

    public final String getThirdClick() {
        return this.thirdClick;
    }

    public final String getThirdExposure() {
        return this.thirdExposure;
    }

    public final int getUnitId() {
        return this.unitId;
    }

    public final void setAdId(int adId) {
        this.adId = adId;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkParameterIsNotNull(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public final void setAppUrl(String appUrl) {
        Intrinsics.checkParameterIsNotNull(appUrl, "<set-?>");
        this.appUrl = appUrl;
    }

    public final void setApp_isCancel(String app_isCancel) {
        this.app_isCancel = app_isCancel;
    }

    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setIcon(String icon) {
        Intrinsics.checkParameterIsNotNull(icon, "<set-?>");
        this.icon = icon;
    }

    public final void setInstall(String install) {
        Intrinsics.checkParameterIsNotNull(install, "<set-?>");
        this.install = install;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setPkg_name(String pkg_name) {
        Intrinsics.checkParameterIsNotNull(pkg_name, "<set-?>");
        this.pkg_name = pkg_name;
    }

    public final void setStatsParams(String statsParams) {
        Intrinsics.checkParameterIsNotNull(statsParams, "<set-?>");
        this.statsParams = statsParams;
    }

    public final void setStatsUrl(String statsUrl) {
        Intrinsics.checkParameterIsNotNull(statsUrl, "<set-?>");
        this.statsUrl = statsUrl;
    }

    public final void setThirdClick(String thirdClick) {
        this.thirdClick = thirdClick;
    }

    public final void setThirdExposure(String thirdExposure) {
        this.thirdExposure = thirdExposure;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        // Omits adId, unitId, pkg_name and app_isCancel, so two apps that differ only in those
        // print the same text.
        return "{appName=" + this.appName + " ,icon=" + this.icon + " ,location=" + this.location + " ,appUrl=" + this.appUrl + " ,description=" + this.description + " ,appSize=" + this.appSize + " ,install=" + this.install + " ,statsUrl=" + this.statsUrl + " ,statsParams=" + this.statsParams + " ,thirdClick=" + this.thirdClick + " ,thirdExposure=" + this.thirdExposure + "}";
    }

    /**
     * Throws if unitsBean is null. When the unit has no custom block the whole body is skipped, so
     * the object keeps its defaults and even the adId argument is dropped.
     */
    public BindingApp(AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean, int adId) {
        String appNameValue;
        String bundleId;
        String jumpUrl;
        Intrinsics.checkParameterIsNotNull(unitsBean, "unitsBean");
        if (unitsBean.getCustomBean() != null) {
            AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unitsBean.getCustomBean();
            // This variable first serves as the "" fallback for name and bundle id and is only
            // then overwritten with the jump URL, so the jump URL lookup must stay last.
            String jumpUrlOrEmpty = "";
            // GetCustomBean is read again and null-checked for each field. A null block or a null
            // value yields "" rather than null.
            if (customBean == null || (appNameValue = customBean.getApp_name()) == null) {
                appNameValue = jumpUrlOrEmpty;
            }
            this.appName = appNameValue;
            AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean2 = unitsBean.getCustomBean();
            if (customBean2 == null || (bundleId = customBean2.getBundle_id()) == null) {
                bundleId = jumpUrlOrEmpty;
            }
            this.pkg_name = bundleId;
            AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean3 = unitsBean.getCustomBean();
            // Example: a block whose jump_url is null leaves appUrl as "", while a jump_url of "x"
            // makes appUrl "x".
            if (!(customBean3 == null || (jumpUrl = customBean3.getJump_url()) == null)) {
                jumpUrlOrEmpty = jumpUrl;
            }
            this.appUrl = jumpUrlOrEmpty;
            this.adId = adId;
            // UnitId comes from the unit itself, not from its custom block.
            this.unitId = unitsBean.getId();
        }
    }

    public static final class Companion {
        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns null for a null object and otherwise a new BindingApp. Because optString yields
         * "" for a missing key, each field read here becomes "" rather than null when its key is
         * absent, including the nullable location, appSize and app_isCancel.
         */
        public final BindingApp parse(JSONObject object) {
            if (object != null) {
                BindingApp app = new BindingApp();
                String appName = object.optString(BindingApp.KEY_APP_NAME);
                Intrinsics.checkExpressionValueIsNotNull(appName, "obj.optString(KEY_APP_NAME)");
                app.setAppName(appName);
                String icon = object.optString(BindingApp.KEY_ICON);
                Intrinsics.checkExpressionValueIsNotNull(icon, "obj.optString(KEY_ICON)");
                app.setIcon(icon);
                app.setLocation(object.optString(BindingApp.KEY_LOCATION));
                String appUrl = object.optString(BindingApp.KEY_APP_URL);
                Intrinsics.checkExpressionValueIsNotNull(appUrl, "obj.optString(KEY_APP_URL)");
                app.setAppUrl(appUrl);
                String description = object.optString(BindingApp.KEY_DESCRIPTION);
                Intrinsics.checkExpressionValueIsNotNull(description, "obj.optString(KEY_DESCRIPTION)");
                app.setDescription(description);
                // AppSize, location and app_isCancel are passed without a check because their
                // setters accept null.
                app.setAppSize(object.optString(BindingApp.KEY_APP_SIZE));
                String install = object.optString(BindingApp.KEY_IS_INSTALL);
                Intrinsics.checkExpressionValueIsNotNull(install, "obj.optString(KEY_IS_INSTALL)");
                app.setInstall(install);
                app.setApp_isCancel(object.optString(BindingApp.KEY_IS_CANCEL));
                String packageName = object.optString(BindingApp.KEY_PACKAGE_NAME);
                Intrinsics.checkExpressionValueIsNotNull(packageName, "obj.optString(KEY_PACKAGE_NAME)");
                app.setPkg_name(packageName);
                // The PARAMS entry lands in statsParams. StatsUrl and the third-party fields are
                // not read from the JSON.
                String params = object.optString(BindingApp.KEY_PARAMS);
                Intrinsics.checkExpressionValueIsNotNull(params, "obj.optString(KEY_PARAMS)");
                app.setStatsParams(params);
                return app;
            }
            return null;
        }
    }
}
