/*
 * Persists server-issued allocation settings and device environment flags in a SharedPreferences
 * store whose name ends with SdkInfo.appKey, reached through a lazily created shared instance.
 * saveConfig records a status code and, when a JSON object is given, a download interval, an md5
 * string and three switches; the getters read them back with fixed defaults. The status code and
 * the three environment flags are also cached in fields and loaded from storage only while unset.
 * SDK channel sets are merged with the stored set and kept as one encoded string.
 */
package com.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AllocationPrefs extends PreferenceStore {
  // 施放是否在模拟器中
  public Boolean emulatorFlag;

  // 放是否被hook过
  public Boolean hookFlag;

  //是否root过
  public Boolean rootFlag;

  public static AllocationPrefs instance;

  /**
   * Creates the shared instance on the first call; later calls return it and ignore the context
   * passed in.
   */
  public static AllocationPrefs getInstance(Context context) {
    if (instance == null) {
      synchronized (AllocationPrefs.class) {
        if (instance == null) {
          instance = new AllocationPrefs(context);
        }
      }
    }
    return instance;
  }

  /**
   * -1 means the code has not been loaded yet; isCodeValid replaces it with the stored value, or 0
   * when none is stored.
   */
  public int code = -1;

  public AllocationPrefs(Context context) {
    super(context, "testin.youguo.allocation" + SdkInfo.appKey);
  }

  public void saveConfig(int code, JSONObject object) {
    SharedPreferences.Editor editor = getPreferences().edit();
    this.code = code;
    editor.putInt("code", code);
    // md5 is removed before the optional write, so a call with a null object drops any earlier md5
    // while the interval and switches keep their old values.
    editor.remove("md5");
    if (object != null) {
      long downInterval = object.optLong("di");
      String md5 = object.optString("md5");
      boolean l2 = object.optBoolean("l2", true);
      boolean l3 = object.optBoolean("l3", true);
      boolean l4 = object.optBoolean("l4", false);
      // "di" is read as seconds and stored in milliseconds, so 60 becomes 60000; a missing "di"
      // stores 0.
      editor.putLong("downInterval", downInterval * 1000);
      editor.putString("md5", md5);
      editor.putBoolean("l2", l2);
      editor.putBoolean("l3", l3);
      editor.putBoolean("l4", l4);
    }

    editor.apply();
  }

  public boolean isCodeValid() {
    if (TextUtils.isEmpty(SdkInfo.appKey)) {
      return false;
    }
    // load the stored code once, while no code is known yet
    if (code == -1) {
      code = getPreferences().getInt("code", 0);
    }
    // Only 10007 and 10009 make the code invalid; the default 0 counts as valid, and a stored
    // 10009 returns false.
    return code != 10007 && code != 10009;
  }

  public long getDownInterval() {
    // With nothing stored, the default is three hours, 10,800,000 ms.
    return getPreferences().getLong("downInterval", 3 * 3600 * 1000L);
  }

  public String getMd5() {
    return getPreferences().getString("md5", null);
  }

  public void saveLastDownTime(long lastDownTime) {
    getPreferences().edit().putLong("lastDownTime", lastDownTime).apply();
  }

  public long getLastDownTime() {
    return getPreferences().getLong("lastDownTime", 0);
  }

  public boolean getL2Enabled() {
    return getPreferences().getBoolean("l2", true);
  }

  public boolean getL3Enabled() {
    return getPreferences().getBoolean("l3", true);
  }

  public boolean getL4Enabled() {
    return getPreferences().getBoolean("l4", false);
  }

  public void saveSdkChannels(Set<String> sdkChannels) {
    try {
      // A null or empty set leaves the stored channels untouched.
      if (sdkChannels == null || sdkChannels.size() == 0) {
        return;
      }
      Set<String> channels = getSdkChannels();
      if (channels == null) {
        channels = new HashSet<String>();
      }
      // New channels are added to the stored ones, so the set only grows and duplicates collapse.
      channels.addAll(sdkChannels);
      getEditor().putString("SDKChannels", ChannelCodec.encode(channels)).apply();
    } catch (Throwable ex) {
      // Any failure while decoding, encoding or writing is logged and swallowed, so callers never
      // see it.
      ErrorLogger.log(ex);
    }
  }

  public Set<String> getSdkChannels() {
    return ChannelCodec.decode(getPreferences().getString("SDKChannels", null));
  }

  /**
   * 是否首次。
   */
  public boolean isFirst() {
    return getPreferences().getBoolean("isFirst", true);
  }

  public void setFirst(boolean isFirst) {
    getEditor().putBoolean("isFirst", isFirst).apply();
  }

  /**
   * Synchronized with getEnvironmentFlags so a read cannot interleave with this update of the
   * cached fields.
   */
  public synchronized void saveEnvironmentFlags(boolean emulatorFlag, boolean hookFlag, boolean rootFlag) {
    this.hookFlag = hookFlag;
    this.emulatorFlag = emulatorFlag;
    this.rootFlag = rootFlag;
    getEditor().putBoolean("isEmulator", emulatorFlag).putBoolean("isHook", hookFlag).putBoolean("isRoot", rootFlag).apply();
  }

  public synchronized boolean[] getEnvironmentFlags() {
    // Each flag is read from storage once, defaulting to false; the array order is emulator, hook,
    // root.
    if (emulatorFlag == null) {
      emulatorFlag = getPreferences().getBoolean("isEmulator", false);
    }
    if (hookFlag == null) {
      hookFlag = getPreferences().getBoolean("isHook", false);
    }
    if (rootFlag == null) {
      rootFlag = getPreferences().getBoolean("isRoot", false);
    }
    return new boolean[]{emulatorFlag, hookFlag, rootFlag};
  }
}
