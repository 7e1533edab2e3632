/*
 * Groups the fields of a nested request payload into plain data holders: the outer object carries
 * an id, a list of ImpBean entries and DeviceBean, UserBean, AppBean and ExtBeanX blocks, and
 * DeviceBean, UserBean, AppBean and each ImpBean hold further nested classes of their own. Every
 * class only stores values: each getter returns its field and each setter overwrites it, with no
 * validation, copying or defaults beyond Java's own, null for objects and zero for numbers. The
 * fields are also public, so a direct field write and a setter call change the same state. All
 * nested classes are static, so each can be built and filled on its own before being attached to
 * its parent.
 */
package com.app.adkit;

import java.util.List;

public class AdRequestBody {

    /**
     * Imp and Device start with a capital letter, unlike their siblings; Java is case-sensitive,
     * so code that reaches fields by name must use these exact spellings, and the accessors getImp
     * and setDevice keep the same stem.
     */
    public List<ImpBean> Imp;
    public DeviceBean Device;
    public String id;
    public AppBean app;
    public UserBean user;
    /**
     * This ext is an ExtBeanX; the ext fields inside UserBean, AppBean and GeoBean use the
     * different classes ExtBeanXX, ExtBeanXXX and ExtBean, so the four are not interchangeable.
     */
    public ExtBeanX ext;

    public AppBean getApp() {
        return app;
    }

    public DeviceBean getDevice() {
        return Device;
    }

    public ExtBeanX getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public List<ImpBean> getImp() {
        return Imp;
    }

    public UserBean getUser() {
        return user;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public void setDevice(DeviceBean Device) {
        this.Device = Device;
    }

    public void setExt(ExtBeanX ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here; null
     * is accepted and leaves the field null rather than empty.
     */
    public void setImp(List<ImpBean> Imp) {
        this.Imp = Imp;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Top-level extra block mixing strings (mac, idfa, ssid) with numbers; the numeric fields
     * start at zero, so an unset value cannot be told apart from a real zero.
     */
    public static class ExtBeanX {

        /**
         * A long, unlike the int fields that follow, so it can hold values past the int limit of
         * 2,147,483,647.
         */
        public long ts;
        public String mac;
        public String idfa;
        public String ssid;
        /**
         * The only float in the whole tree; setDensity and getDensity pass it through unrounded.
         */
        public float density;
        public int brk;
        public int h;
        public int w;

        public int getBrk() {
            return brk;
        }

        public float getDensity() {
            return density;
        }

        public int getH() {
            return h;
        }

        public String getIdfa() {
            return idfa;
        }

        public String getMac() {
            return mac;
        }

        public String getSsid() {
            return ssid;
        }

        public long getTs() {
            return ts;
        }

        public int getW() {
            return w;
        }

        public void setBrk(int brk) {
            this.brk = brk;
        }

        public void setDensity(float density) {
            this.density = density;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setIdfa(String idfa) {
            this.idfa = idfa;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public void setW(int w) {
            this.w = w;
        }
    }

    /**
     * Device block: geo points to a nested GeoBean, connectiontype and devicetype are ints that
     * read 0 until set, and every other field is a String stored exactly as passed, with no format
     * or case check.
     */
    public static class DeviceBean {

        public GeoBean geo;
        public String dpid;
        public String did;
        public String carrier;
        public String make;
        public String ua;
        public String ip;
        /**
         * Held as one String despite the List in its name; nothing in this class joins or splits
         * entries.
         */
        public String APPList;
        public String language;
        public String model;
        public String phoneNo;
        public int connectiontype;
        public String os;
        public String osv;
        public int devicetype;

        public String getAPPList() {
            return APPList;
        }

        public String getCarrier() {
            return carrier;
        }

        public int getConnectiontype() {
            return connectiontype;
        }

        public int getDevicetype() {
            return devicetype;
        }

        public String getDid() {
            return did;
        }

        public String getDpid() {
            return dpid;
        }

        public GeoBean getGeo() {
            return geo;
        }

        public String getIp() {
            return ip;
        }

        public String getLanguage() {
            return language;
        }

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getOs() {
            return os;
        }

        public String getOsv() {
            return osv;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getUa() {
            return ua;
        }

        public void setAPPList(String APPList) {
            this.APPList = APPList;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setConnectiontype(int connectiontype) {
            this.connectiontype = connectiontype;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setDpid(String dpid) {
            this.dpid = dpid;
        }

        public void setGeo(GeoBean geo) {
            this.geo = geo;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOsv(String osv) {
            this.osv = osv;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }

        /**
         * lon and lat are doubles that default to 0.0, so a block whose setters were never called
         * reads as position 0.0, 0.0 rather than as missing.
         */
        public static class GeoBean {

            public double lon;
            public double lat;
            public ExtBean ext;

            public ExtBean getExt() {
                return ext;
            }

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }

            public void setExt(ExtBean ext) {
                this.ext = ext;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            /**
             * Innermost block of the device branch, reached as Device.geo.ext, with one int,
             * accuracy, that is 0 until set.
             */
            public static class ExtBean {

                public int accuracy;

                public int getAccuracy() {
                    return accuracy;
                }

                public void setAccuracy(int accuracy) {
                    this.accuracy = accuracy;
                }
            }
        }
    }

    /**
     * One entry of the Imp list; id, AppId, AdPlacementID, AppKey and AdSlotId are separate
     * Strings, and nothing here checks that they agree with each other or with the top-level id.
     */
    public static class ImpBean {

        public String id;
        public String AppId;
        public String AdPlacementID;
        public String AppKey;
        public PropertyBean property;
        /**
         * Kept as a String, not a number, so parsing and formatting are left to the code on either
         * side; an empty or non-numeric value is stored without complaint.
         */
        public String bidfloor;
        public String AdSlotId;
        /**
         * An int rather than a boolean, so any value is accepted, not just 0 and 1; it reads 0
         * until set.
         */
        public int isSupportDeeplink;

        public String getAdPlacementID() {
            return AdPlacementID;
        }

        public String getAdSlotId() {
            return AdSlotId;
        }

        public String getAppId() {
            return AppId;
        }

        public String getAppKey() {
            return AppKey;
        }

        public String getBidfloor() {
            return bidfloor;
        }

        public String getId() {
            return id;
        }

        public PropertyBean getProperty() {
            return property;
        }

        public int getIsSupportDeeplink() {
            return isSupportDeeplink;
        }

        public void setAdPlacementID(String AdPlacementID) {
            this.AdPlacementID = AdPlacementID;
        }

        public void setAdSlotId(String AdSlotId) {
            this.AdSlotId = AdSlotId;
        }

        public void setAppId(String AppId) {
            this.AppId = AppId;
        }

        public void setAppKey(String AppKey) {
            this.AppKey = AppKey;
        }

        public void setBidfloor(String bidfloor) {
            this.bidfloor = bidfloor;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProperty(PropertyBean property) {
            this.property = property;
        }

        public void setIsSupportDeeplink(int isSupportDeeplink) {
            this.isSupportDeeplink = isSupportDeeplink;
        }

        /**
         * Per-entry settings reached as Imp.get(i).property; w and h are ints that default to 0,
         * and AdType, html5 and gdt are Strings stored as given.
         */
        public static class PropertyBean {

            public int w;
            public int h;
            public String AdType;
            public String html5;
            public String gdt;

            public String getAdType() {
                return AdType;
            }

            public String getGdt() {
                return gdt;
            }

            public int getH() {
                return h;
            }

            public String getHtml5() {
                return html5;
            }

            public int getW() {
                return w;
            }

            public void setAdType(String AdType) {
                this.AdType = AdType;
            }

            public void setGdt(String gdt) {
                this.gdt = gdt;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setHtml5(String html5) {
                this.html5 = html5;
            }

            public void setW(int w) {
                this.w = w;
            }
        }
    }

    /**
     * gender is a free-form String and yob an int that reads 0 until set; ext carries an ExtBeanXX
     * holding a list of strings.
     */
    public static class UserBean {

        public String gender;
        public int yob;
        public ExtBeanXX ext;

        public ExtBeanXX getExt() {
            return ext;
        }

        public String getGender() {
            return gender;
        }

        public int getYob() {
            return yob;
        }

        public void setExt(ExtBeanXX ext) {
            this.ext = ext;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setYob(int yob) {
            this.yob = yob;
        }

        public static class ExtBeanXX {

            /**
             * Shared with the caller like Imp: setModels keeps the list reference, not a copy.
             */
            public List<String> models;

            public List<String> getModels() {
                return models;
            }

            public void setModels(List<String> models) {
                this.models = models;
            }
        }
    }

    /**
     * App block: a name plus an ExtBeanXXX whose five values, appid, sdk, appver, market and
     * videoid, are all plain Strings with no format check.
     */
    public static class AppBean {

        public String name;
        public ExtBeanXXX ext;

        public ExtBeanXXX getExt() {
            return ext;
        }

        public String getName() {
            return name;
        }

        public void setExt(ExtBeanXXX ext) {
            this.ext = ext;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ExtBeanXXX {

            public String appid;
            public String sdk;
            public String appver;
            public String market;
            public String videoid;

            public String getAppid() {
                return appid;
            }

            public String getAppver() {
                return appver;
            }

            public String getMarket() {
                return market;
            }

            public String getSdk() {
                return sdk;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setAppver(String appver) {
                this.appver = appver;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setSdk(String sdk) {
                this.sdk = sdk;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }
        }
    }
}
