/*
 * Plain data holder for one SNMI ad request: a caller fills it through the setters, then it goes
 * out as JSON. Every field is public and mutable, each setter only assigns, and nothing here
 * checks, defaults or derives a value, so whatever the caller leaves unset stays null for strings
 * and 0 for the int fields. The nested CSInfo is a separate object that has to be built and handed
 * to setCsInfo.
 */
package com.app.ad.bean;

/**
 * Request body of the SNMI ad API (sent as JSON in the form field "data").
 */
public class SnmiRequestBody {

    /**
     * Apart from isGP and csInfo, every field is a string, so the caller decides the text format
     * of each value.
     */
    public String model;
    /**
     * An int rather than a boolean or string, so it starts at 0 and stays 0 when setIsGP is never
     * called.
     */
    public int isGP;
    public String appversion;
    public String appid;
    public String mac;
    public String ver;
    public String osversion;
    public String network;
    public String androidid;
    /**
     * Kept as text; turning a clock value into it is left to the caller.
     */
    public String time;
    /**
     * height and width, like screenheight and screenwidth below, are strings rather than numbers,
     * so any size must be turned into text by the caller.
     */
    public String height;
    public String width;
    public String token;
    public String os;
    public String imei;
    public String ip;
    public String ua;
    public String apppackagename;
    public String lid;
    public String appname;
    public String language;
    public String screenheight;
    public String screenwidth;
    public String brand;
    public String imsi;
    public String proto;
    public String geo;
    public String wifissid;
    public String mkt;
    /**
     * Null until setCsInfo is called; once set, the body carries the cell values as one nested
     * object.
     */
    public CSInfo csInfo;

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    /**
     * Setters in this class store the argument exactly as given, null included, with no trimming
     * or checks.
     */
    public void setIsGP(int isGP) {
        this.isGP = isGP;
    }

    public int getIsGP() {
        return isGP;
    }

    /**
     * appversion, ver and osversion are three separate fields with no link between them here;
     * setting one leaves the others untouched.
     */
    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getVer() {
        return ver;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs() {
        return os;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getUa() {
        return ua;
    }

    public void setApppackagename(String apppackagename) {
        this.apppackagename = apppackagename;
    }

    public String getApppackagename() {
        return apppackagename;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLid() {
        return lid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppname() {
        return appname;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setScreenheight(String screenheight) {
        this.screenheight = screenheight;
    }

    public String getScreenheight() {
        return screenheight;
    }

    public void setScreenwidth(String screenwidth) {
        this.screenwidth = screenwidth;
    }

    public String getScreenwidth() {
        return screenwidth;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImsi() {
        return imsi;
    }

    public void setProto(String proto) {
        this.proto = proto;
    }

    public String getProto() {
        return proto;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public String getGeo() {
        return geo;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    public String getWifissid() {
        return wifissid;
    }

    /**
     * Calling a setter twice keeps only the later value.
     */
    public void setMkt(String mkt) {
        this.mkt = mkt;
    }

    public String getMkt() {
        return mkt;
    }

    /**
     * Stores the reference rather than a copy, so changing the CSInfo afterwards also changes what
     * this body holds.
     */
    public void setCsInfo(CSInfo csInfo) {
        this.csInfo = csInfo;
    }

    public CSInfo getCsInfo() {
        return csInfo;
    }

    /** Mobile cell of the device. */
    public static class CSInfo {
        /**
         * mcc and mnc are strings while cid and lac are ints, so the latter two read 0 when never
         * set.
         */
        public String mcc;
        public String mnc;
        public int cid;
        public int lac;

        /**
         * The string is kept as given, with no padding or length check.
         */
        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public String getMcc() {
            return mcc;
        }

        public void setMnc(String mnc) {
            this.mnc = mnc;
        }

        public String getMnc() {
            return mnc;
        }

        /**
         * No range check: any int, including 0 or a negative value, is kept as is.
         */
        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getCid() {
            return cid;
        }

        /**
         * Like setCid, this overwrites any earlier value without checking it.
         */
        public void setLac(int lac) {
            this.lac = lac;
        }

        public int getLac() {
            return lac;
        }

    }
}
