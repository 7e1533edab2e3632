/*
 * Holds a user's profile as a Serializable bean with public fields and getter/setter pairs, plus
 * nested Auth records for linked logins and Privilege records. Companion.parse converts a server
 * RspUser into this bean. err_code becomes code, each nullable Integer becomes 0 when absent,
 * strings are copied as given, and the credit and day counters are always set to 0. Auth entries
 * are converted one by one, and a phone-provider entry also supplies phone. parse never sets
 * address, checkin_days, the vip dates or privileges, so those keep their Java defaults.
 */
package com.app.libuser.bean;

import com.app.data.entity.Provider;
import com.app.service.response.RspUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serialization works only because the nested Auth and Privilege types are Serializable too; any
 * new field type must be Serializable as well.
 */
public final class User implements Serializable {
  public String address;
  /**
   * parse leaves this null when the response has no auths or an empty list, so readers must handle
   * null and not only an empty list.
   */
  public ArrayList<User.Auth> auths;
  public String avatar;
  public String birthday;
  public int    checkin_days;
  public String city;
  /**
   * Copied from the response's err_code, or 0 when that is absent.
   */
  public int    code;
  public String country;
  public int    credit;
  public int    day_five;
  public int    day_four;
  public int    day_three;
  public String error;
  public int    gender;
  public int    gold;
  public int    id;
  public int    in_gold;
  public String last_checkin;
  public boolean moderator;
  public int    out_gold;
  /**
   * parse sets this only from a phone-provider auth entry's open id; otherwise it stays null.
   */
  public String phone;
  public String reminder;
  public int    status;
  public int    today_credit;
  public int    today_gold;
  public int    tomorrow_credit;
  public int    tomorrow_gold;
  public String username;
  public String vip_effected;
  public String vip_expired;
  public int vip_status;
  /**
   * parse never fills this and there is no setter, so getPrivileges returns whatever was assigned
   * to the public field, null by default.
   */
  public ArrayList<User.Privilege> privileges;
  /**
   * Static instance through which callers reach parse.
   */
  public static final User.Companion Companion = new User.Companion();

  public final ArrayList<User.Privilege> getPrivileges() {
    return this.privileges;
  }

  public final String getAddress() {
    return this.address;
  }

  public final ArrayList<User.Auth> getAuths() {
    return this.auths;
  }

  public final String getAvatar() {
    return this.avatar;
  }

  public final String getBirthday() {
    return this.birthday;
  }

  public final int getCheckin_days() {
    return this.checkin_days;
  }

  public final String getCity() {
    return this.city;
  }

  public final int getCode() {
    return this.code;
  }

  public final String getCountry() {
    return this.country;
  }

  public final int getCredit() {
    return this.credit;
  }

  public final int getDay_five() {
    return this.day_five;
  }

  public final int getDay_four() {
    return this.day_four;
  }

  public final int getDay_three() {
    return this.day_three;
  }

  public final String getError() {
    return this.error;
  }

  public final int getGender() {
    return this.gender;
  }

  public final int getGold() {
    return this.gold;
  }

  public final int getId() {
    return this.id;
  }

  public final int getIn_gold() {
    return this.in_gold;
  }

  public final String getLast_checkin() {
    return this.last_checkin;
  }

  public final boolean getModerator() {
    return this.moderator;
  }

  public final int getOut_gold() {
    return this.out_gold;
  }

  public final String getPhone() {
    return this.phone;
  }

  public final String getReminder() {
    return this.reminder;
  }

  public final int getStatus() {
    return this.status;
  }

  public final int getToday_credit() {
    return this.today_credit;
  }

  public final int getToday_gold() {
    return this.today_gold;
  }

  public final int getTomorrow_credit() {
    return this.tomorrow_credit;
  }

  public final int getTomorrow_gold() {
    return this.tomorrow_gold;
  }

  public final String getUsername() {
    return this.username;
  }

  public final String getVip_effected() {
    return this.vip_effected;
  }

  public final String getVip_expired() {
    return this.vip_expired;
  }

  public final int getVip_status() {
    return this.vip_status;
  }

  public final void setAddress(String address) {
    this.address = address;
  }

  public final void setAuths(ArrayList<User.Auth> auths) {
    this.auths = auths;
  }

  public final void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public final void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public final void setCheckin_days(int checkin_days) {
    this.checkin_days = checkin_days;
  }

  public final void setCity(String city) {
    this.city = city;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setCountry(String country) {
    this.country = country;
  }

  public final void setCredit(int credit) {
    this.credit = credit;
  }

  public final void setDay_five(int day_five) {
    this.day_five = day_five;
  }

  public final void setDay_four(int day_four) {
    this.day_four = day_four;
  }

  public final void setDay_three(int day_three) {
    this.day_three = day_three;
  }

  public final void setError(String error) {
    this.error = error;
  }

  public final void setGender(int gender) {
    this.gender = gender;
  }

  public final void setGold(int gold) {
    this.gold = gold;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setIn_gold(int in_gold) {
    this.in_gold = in_gold;
  }

  public final void setLast_checkin(String last_checkin) {
    this.last_checkin = last_checkin;
  }

  public final void setModerator(boolean moderator) {
    this.moderator = moderator;
  }

  public final void setOut_gold(int out_gold) {
    this.out_gold = out_gold;
  }

  public final void setPhone(String phone) {
    this.phone = phone;
  }

  public final void setReminder(String reminder) {
    this.reminder = reminder;
  }

  public final void setStatus(int status) {
    this.status = status;
  }

  public final void setToday_credit(int today_credit) {
    this.today_credit = today_credit;
  }

  public final void setToday_gold(int today_gold) {
    this.today_gold = today_gold;
  }

  public final void setTomorrow_credit(int tomorrow_credit) {
    this.tomorrow_credit = tomorrow_credit;
  }

  public final void setTomorrow_gold(int tomorrow_gold) {
    this.tomorrow_gold = tomorrow_gold;
  }

  public final void setUsername(String username) {
    this.username = username;
  }

  public final void setVip_effected(String vip_effected) {
    this.vip_effected = vip_effected;
  }

  public final void setVip_expired(String vip_expired) {
    this.vip_expired = vip_expired;
  }

  public final void setVip_status(int vip_status) {
    this.vip_status = vip_status;
  }


  /**
   * One linked login: the provider code, the account's open id, and its nickname and picture.
   */
  public static final class Auth implements Serializable {
    public String nickname;
    public String openId;
    public String picture;
    public int    provider;

    public final String getNickname() {
      return this.nickname;
    }

    public final String getOpenId() {
      return this.openId;
    }

    public final String getPicture() {
      return this.picture;
    }

    public final int getProvider() {
      return this.provider;
    }

    public final void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public final void setOpenId(String openId) {
      this.openId = openId;
    }

    public final void setPicture(String picture) {
      this.picture = picture;
    }

    public final void setProvider(int provider) {
      this.provider = provider;
    }
  }


  /**
   * A granted privilege (type 2 = ad free) and when it ends (RFC time string).
   */
  public static final class Privilege implements Serializable {
    /**
     * Privilege has getters but no setters; its public fields are assigned directly.
     */
    public int type;
    public String endAt;

    public final int getType() {
      return this.type;
    }

    public final String getEndAt() {
      return this.endAt;
    }
  }


  public static final class Companion {
    /**
     * Always returns a new User, never null. A null rspUser yields one with every field at its
     * Java default, and a null data section yields one with only code, error and reminder set.
     */
    public final User parse(RspUser rspUser) {
      User user = new User();
      if (rspUser != null) {
        // Example: an err_code of null gives code 0, while 401 gives code 401.
        Integer code = rspUser.getErr_code();
        user.setCode(code != null ? code.intValue() : 0);
        // error and reminder become empty strings rather than staying null once a response is
        // present.
        user.setError("");
        user.setReminder("");
        RspUser.Data data = rspUser.getData();
        if (data != null) {
          // Example: a data section with id null and gold 120 gives id 0 and gold 120.
          Integer id = data.getId();
          user.setId(id != null ? id.intValue() : 0);
          user.setAvatar(data.getAvatar());
          // The response's nickname is stored as username.
          user.setUsername(data.getNickname());
          Integer gender = data.getGender();
          user.setGender(gender != null ? gender.intValue() : 0);
          user.setBirthday(data.getBirthday());
          user.setCity(data.getCity());
          user.setCountry(data.getCountry());
          Integer gold = data.getGold();
          user.setGold(gold != null ? gold.intValue() : 0);
          Integer inGold = data.getIn_gold();
          user.setIn_gold(inGold != null ? inGold.intValue() : 0);
          Integer outGold = data.getOut_gold();
          user.setOut_gold(outGold != null ? outGold.intValue() : 0);
          Integer todayGold = data.getToday_gold();
          user.setToday_gold(todayGold != null ? todayGold.intValue() : 0);
          Integer tomorrowGold = data.getTomorrow_gold();
          user.setTomorrow_gold(tomorrowGold != null ? tomorrowGold.intValue() : 0);
          user.setLast_checkin(data.getLast_checkin());
          Integer vipStatus = data.getVip_status();
          user.setVip_status(vipStatus != null ? vipStatus.intValue() : 0);
          Integer status = data.getStatus();
          user.setStatus(status != null ? status.intValue() : 0);
          // These six counters are forced to 0 whatever the response holds.
          user.setCredit(0);
          user.setToday_credit(0);
          user.setTomorrow_credit(0);
          user.setDay_three(0);
          user.setDay_four(0);
          user.setDay_five(0);
          List<RspUser.Data.Auth> auth = data.getAuths();
          if (auth != null && !auth.isEmpty()) {
            ArrayList<User.Auth> list = new ArrayList<User.Auth>();
            // Every entry, including a null one, becomes an Auth; a null entry gives null strings
            // and provider 0.
            for (RspUser.Data.Auth rspAuth : auth) {
              User.Auth auth2 = new User.Auth();
              auth2.setNickname(rspAuth != null ? rspAuth.getNickname() : null);
              auth2.setPicture(rspAuth != null ? rspAuth.getPicture() : null);
              // provider is read only when the entry is non-null, then unboxed with 0 standing in
              // for null.
              Integer provider = rspAuth != null ? rspAuth.getProvider() : null;
              auth2.setProvider(provider != null ? provider.intValue() : 0);
              auth2.setOpenId(rspAuth != null ? rspAuth.getOpen_id() : null);
              list.add(auth2);
              // a phone login's open id is the phone number
              if (auth2.getProvider() == Provider.INSTANCE.getPHONE()) {
                user.setPhone(auth2.getOpenId());
              }
            }
            user.setAuths(list);
          }
          user.setModerator(data.getModerator());
        }
      }
      return user;
    }

  }
}
