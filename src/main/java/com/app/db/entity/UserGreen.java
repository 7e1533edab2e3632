/*
 * Holds one user profile as a Long userUid, eighteen String fields and two byte arrays, auths and
 * data, all nullable and exposed both as public fields and as getter and setter pairs. Numeric and
 * flag-like values such as the gold amounts, checkin_days and vip_status are kept as raw text, and
 * nothing here parses or checks them. The class has no behaviour beyond storing and returning what
 * it is given.
 */
package com.app.db.entity;

public class UserGreen {

    public Long userUid;
    public String avatar;
    public String username;
    public String gender;
    public String birthday;
    public String city;
    public String address;
    /**
     * gold, today_gold, tomorrow_gold, in_gold and out_gold are Strings, so any arithmetic on them
     * needs parsing, and the caller must handle null or non-numeric text.
     */
    public String gold;
    public String phone;
    /**
     * A String rather than a boolean, so its meaning depends entirely on the text callers compare
     * it with.
     */
    public String vip_status;
    public String vip_expired;
    public String today_gold;
    public String tomorrow_gold;
    /**
     * checkin_days and last_checkin are also text, so counting or comparing them requires
     * conversion outside this class.
     */
    public String checkin_days;
    public String last_checkin;
    public String in_gold;
    public String out_gold;
    public String status;
    public String country;

    /**
     * Both arrays are kept by reference: the constructor and setters store the caller's array and
     * the getters return it unchanged, so editing the bytes elsewhere edits this user.
     */
    public byte[] auths;
    public byte[] data;

    /**
     * Leaves all twenty-one fields null.
     */
    public UserGreen() {
    }

    /**
     * Twenty-one positional arguments, eighteen of them Strings; neighbours such as today_gold and
     * tomorrow_gold, or in_gold and out_gold, can be swapped without a compile error.
     */
    public UserGreen(Long userUid, String avatar, String username, String gender, String birthday, String city, String address, String gold, String phone, String vip_status, String vip_expired,
                     String today_gold, String tomorrow_gold, String checkin_days, String last_checkin, String in_gold, String out_gold, String status, String country, byte[] auths, byte[] data) {
        this.userUid = userUid;
        this.avatar = avatar;
        this.username = username;
        this.gender = gender;
        this.birthday = birthday;
        this.city = city;
        this.address = address;
        this.gold = gold;
        this.phone = phone;
        this.vip_status = vip_status;
        this.vip_expired = vip_expired;
        this.today_gold = today_gold;
        this.tomorrow_gold = tomorrow_gold;
        this.checkin_days = checkin_days;
        this.last_checkin = last_checkin;
        this.in_gold = in_gold;
        this.out_gold = out_gold;
        this.status = status;
        this.country = country;
        this.auths = auths;
        this.data = data;
    }

    public Long getUserUid() {
        return userUid;
    }

    public void setUserUid(Long userUid) {
        this.userUid = userUid;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }

    public String getVip_expired() {
        return vip_expired;
    }

    public void setVip_expired(String vip_expired) {
        this.vip_expired = vip_expired;
    }

    public String getToday_gold() {
        return today_gold;
    }

    public void setToday_gold(String today_gold) {
        this.today_gold = today_gold;
    }

    public String getTomorrow_gold() {
        return tomorrow_gold;
    }

    public void setTomorrow_gold(String tomorrow_gold) {
        this.tomorrow_gold = tomorrow_gold;
    }

    public String getCheckin_days() {
        return checkin_days;
    }

    public void setCheckin_days(String checkin_days) {
        this.checkin_days = checkin_days;
    }

    public String getLast_checkin() {
        return last_checkin;
    }

    public void setLast_checkin(String last_checkin) {
        this.last_checkin = last_checkin;
    }

    public String getIn_gold() {
        return in_gold;
    }

    public void setIn_gold(String in_gold) {
        this.in_gold = in_gold;
    }

    public String getOut_gold() {
        return out_gold;
    }

    public void setOut_gold(String out_gold) {
        this.out_gold = out_gold;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns the stored array itself, or null if none was set.
     */
    public byte[] getAuths() {
        return auths;
    }

    public void setAuths(byte[] auths) {
        this.auths = auths;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Replaces the reference; the previous array is neither cleared nor copied.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
