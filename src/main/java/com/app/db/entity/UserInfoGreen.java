/*
 * Holds one user record as a Long userUid, seventeen String fields and one byte array, each
 * nullable and reachable as a public field or through its getter and setter. It overlaps UserGreen
 * in fields such as gold, city, avatar, username and vip_expired, but uses sex, userPhoneNum and
 * is_vip where UserGreen uses gender, phone and vip_status; nothing here converts between the two.
 */
package com.app.db.entity;

public class UserInfoGreen {

    public Long userUid;
    /**
     * gold is text, so callers must parse amounts before doing arithmetic and handle null and
     * non-numeric values there.
     */
    public String gold;
    /**
     * userPhoneNum and tel are separate fields, and nothing here keeps them consistent.
     */
    public String userPhoneNum;
    public String address;
    public String city;
    public String birthday;
    public String sex;
    public String tel;
    public String qq;
    public String weibo;
    public String weixin;
    public String avatar;
    public String username;
    public String sessionId;
    /**
     * unauthenticated, is_new_message and is_vip are Strings rather than booleans, so their
     * meaning rests on the exact text compared against, and each may also be null.
     */
    public String unauthenticated;
    public String is_new_message;
    public String is_vip;
    public String vip_expired;
    /**
     * Stored by reference: the constructor and setData keep the caller's array and getData returns
     * it, so edits to the bytes show up here.
     */
    public byte[] data;

    /**
     * Leaves all nineteen fields null.
     */
    public UserInfoGreen() {
    }

    /**
     * Nineteen positional arguments, seventeen of them Strings in a row; swapping neighbours such
     * as tel and qq, or is_vip and vip_expired, compiles silently.
     */
    public UserInfoGreen(Long userUid, String gold, String userPhoneNum, String address, String city, String birthday, String sex, String tel, String qq, String weibo, String weixin,
                         String avatar, String username, String sessionId, String unauthenticated, String is_new_message, String is_vip, String vip_expired, byte[] data) {
        this.userUid = userUid;
        this.gold = gold;
        this.userPhoneNum = userPhoneNum;
        this.address = address;
        this.city = city;
        this.birthday = birthday;
        this.sex = sex;
        this.tel = tel;
        this.qq = qq;
        this.weibo = weibo;
        this.weixin = weixin;
        this.avatar = avatar;
        this.username = username;
        this.sessionId = sessionId;
        this.unauthenticated = unauthenticated;
        this.is_new_message = is_new_message;
        this.is_vip = is_vip;
        this.vip_expired = vip_expired;
        this.data = data;
    }

    public Long getUserUid() {
        return userUid;
    }

    public void setUserUid(Long userUid) {
        this.userUid = userUid;
    }


    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Stores the value as given, with no check, trimming or expiry handling here.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUnauthenticated() {
        return unauthenticated;
    }

    public void setUnauthenticated(String unauthenticated) {
        this.unauthenticated = unauthenticated;
    }

    public String getIs_new_message() {
        return is_new_message;
    }

    public void setIs_new_message(String is_new_message) {
        this.is_new_message = is_new_message;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_expired() {
        return vip_expired;
    }

    public void setVip_expired(String vip_expired) {
        this.vip_expired = vip_expired;
    }

    /**
     * Returns the stored array itself, or null when none was set.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
