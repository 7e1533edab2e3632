/*
 * Tracks the app version and the first-launch state in two SharedPreferences files, so the splash
 * flow can decide whether to wipe caches and show the guide. clearCacheForNewVersion copies the
 * stored "version" into "last_version" on every call. Only when the running version differs does
 * it clear the file cache, mark a first launch, store the new version, delete the AppConfigGreen
 * rows and reset the install time, used time and marked flag. isGuideValid reads that
 * "last_version", so it reflects the version from before the latest clearCacheForNewVersion call.
 */
package com.app.data.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.db.DbService;
import com.app.db.entity.AppConfigGreen;
import com.app.util.AppUtils;
import com.app.util.SharedPreferencesUtils;
import com.app.utils.FileUtils;
import com.app.utils.Log;
import com.app.ad.utils.PhoNetInfo;

public final class SplashRepository {
public static final Companion Companion = new Companion();
public static String TAG = "SplashRepository";
public static String PREF_APP = "pref_app";
public static String PREF_APP_KEY_FIRST_LAUNCHED = "first_launched";
public static final String PREF_APP_SHORTCUT = "first_app_shortcut";

public final Context mCtx;

public SplashRepository(Context mCtx) {
this.mCtx = mCtx;
}

/**
 * Reads the value that clearCacheForNewVersion copied from "version"; it is empty when that method
 * has never run.
 */
private final String getLastVersion() {
SharedPreferences sp = mCtx.getSharedPreferences("app_version", 0);
return String.valueOf(sp.getString("last_version", ""));
}

// Remembers the previous version and resets caches and usage data when the app version changed.
public final void clearCacheForNewVersion() {
Log.d(TAG, "[clearCacheForNewVersion] ");
String version = PhoNetInfo.getAppVersion(mCtx);
SharedPreferences sp = mCtx.getSharedPreferences("app_version", 0);
// The copy into last_version happens before the comparison, so on an unchanged version
// last_version ends up equal to the current one, and on a fresh install both stay empty.
String preVersion = sp.getString("version", "");
SharedPreferences.Editor lastVersionEditor = sp.edit();
lastVersionEditor.putString("last_version", preVersion);
lastVersionEditor.apply();
// An empty running version skips every reset. With stored "3.9.0" and running "4.0.1" the reset
// runs; with equal values nothing below happens.
if (!TextUtils.isEmpty(version) && !version.equals(preVersion)) {
FileUtils.clearCache(mCtx);
// Re-arms the first-launch flag, so after each version change the app behaves as on its first
// launch.
setFirstLaunchedValue(true);
SharedPreferences prefs = sp;
SharedPreferences.Editor editor = prefs.edit();
// Stored only on a change, so later calls with the same version skip the reset.
editor.putString("version", version);
editor.apply();
DbService.getInstance().deleteAllNote(AppConfigGreen.class);
SharedPreferencesUtils.INSTANCE.saveInstallTime(mCtx, System.currentTimeMillis());
SharedPreferencesUtils.INSTANCE.saveUsedTime(mCtx, 0L);
SharedPreferencesUtils.INSTANCE.setMarked(mCtx, false);
}
}

public final boolean getFirstLaunchedValue() {
SharedPreferences p = mCtx.getSharedPreferences(PREF_APP, 0);
// Defaults to true when the key was never written.
boolean ret = p.getBoolean(PREF_APP_KEY_FIRST_LAUNCHED, true);
Log.i(TAG, "[getFirstLaunchedValue] ret:" + ret);
return ret;
}

// The guide is shown when no previous version is known or the previous one is older than 4.0.0.
public final boolean isGuideValid() {
String lastVersion = getLastVersion();
// On a fresh install clearCacheForNewVersion copies an empty preVersion into last_version, so the
// guide is shown on the first launch.
return TextUtils.isEmpty(lastVersion) || AppUtils.INSTANCE.compareVersion("4.0.0", lastVersion) > 0;
}

public final void setFirstLaunchedValue(boolean mValue) {
SharedPreferences p = mCtx.getSharedPreferences(PREF_APP, 0);
SharedPreferences.Editor editor = p.edit();
editor.putBoolean(PREF_APP_KEY_FIRST_LAUNCHED, mValue);
editor.apply();
}

/**
 * Exposes the static preference keys and tag through getters and holds no state of its own.
 */
public static final class Companion {
public Companion() {
}

public final String getPREF_APP() {
return SplashRepository.PREF_APP;
}

public final String getPREF_APP_KEY_FIRST_LAUNCHED() {
return SplashRepository.PREF_APP_KEY_FIRST_LAUNCHED;
}

public final String getTAG() {
return SplashRepository.TAG;
}
}
}
