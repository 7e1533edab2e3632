/*
 * Holds one storage entry's details as plain mutable fields: a name, a path, two text values named
 * Pace and UseablePace, a usable flag and a default-check flag. It has getters, setters and a
 * toString that prints every field. Nothing validates the fields or links them to each other, so
 * callers fill them through the setters and read them back.
 */
package com.app.downloadcenter;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSdCard {
    public String mSdCardName;
    public String mSdCardPath;
    public String mSdCardPace;
    public  boolean mSdCardIsUseable;
    public String mSdCardUseablePace;
    public  boolean mDefaultCheck;

    /**
     * The String fields are public and start as null, so these getters can return null until a
     * setter or a direct assignment has run.
     */
    public final String getmSdCardName() {
        return mSdCardName;
    }

    public final void setmSdCardName(String mSdCardName) {
        // Kotlin's parameter check throws a NullPointerException naming the parameter, so a setter
        // can only store a non-null String.
        Intrinsics.checkParameterIsNotNull(mSdCardName, "mSdCardName");
        this.mSdCardName = mSdCardName;
    }

    public final String getmSdCardPath() {
        return mSdCardPath;
    }

    public final void setmSdCardPath(String mSdCardPath) {
        Intrinsics.checkParameterIsNotNull(mSdCardPath, "mSdCardPath");
        this.mSdCardPath = mSdCardPath;
    }

    public final String getmSdCardPace() {
        return mSdCardPace;
    }

    public final void setmSdCardPace(String mSdCardPace) {
        Intrinsics.checkParameterIsNotNull(mSdCardPace, "mSdCardPace");
        this.mSdCardPace = mSdCardPace;
    }

    public final boolean ismSdCardIsUseable() {
        return mSdCardIsUseable;
    }

    public final void setmSdCardIsUseable(boolean mSdCardIsUseable) {
        this.mSdCardIsUseable = mSdCardIsUseable;
    }

    public final String getmSdCardUseablePace() {
        return mSdCardUseablePace;
    }

    public final void setmSdCardUseablePace(String mSdCardUseable) {
        Intrinsics.checkParameterIsNotNull(mSdCardUseable, "mSdCardUseable");
        mSdCardUseablePace = mSdCardUseable;
    }

    public final boolean ismDefaultCheck() {
        return mDefaultCheck;
    }

    public final void setmDefaultCheck(boolean mDefaultCheck) {
        this.mDefaultCheck = mDefaultCheck;
    }

    @Override
    public String toString() {
        return "DownloadSdCard [" +
                "mSdCardName=" + mSdCardName + ", " +
                "mSdCardPath=" + mSdCardPath + ", " +
                "mSdCardPace=" + mSdCardPace + ", " +
                "mSdCardIsUseable=" + mSdCardIsUseable + ", " +
                "mSdCardUseablePace=" + mSdCardUseablePace + ", " +
                "mDefaultCheck=" + mDefaultCheck + "]";
    }
}
