/*
 * Mutable holder for a string, a position and an id. setMString rejects null, and toString prints
 * the string and the position but not the id.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class StrHolder {

    /**
     * Starts as "" so that getMString never returns null unless the field is assigned directly.
     */
    public String mString = "";
    public int mCnlPosition;
    public int id;

    public final int getId() {
        return id;
    }

    public final int getMCnlPosition() {
        return mCnlPosition;
    }

    public final String getMString() {
        return mString;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMCnlPosition(int mCnlPosition) {
        this.mCnlPosition = mCnlPosition;
    }

    public final void setMString(String mString) {
        Intrinsics.checkParameterIsNotNull(mString, "<set-?>");
        this.mString = mString;
    }

    public final String toString() {
        return "StrHolder [mString=" + this.mString + ", mCnlPosition=" + this.mCnlPosition + ']';
    }
}
