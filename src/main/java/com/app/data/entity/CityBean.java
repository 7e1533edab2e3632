/*
 * Holds a name and pcode pair for a city. Both start as "" and stay non-null because each setter
 * throws on null.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CityBean {
    public String name = "";
    public String pcode = "";

    public final String getName() {
        return this.name;
    }

    public final String getPcode() {
        return this.pcode;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setPcode(String pcode) {
        Intrinsics.checkParameterIsNotNull(pcode, "<set-?>");
        this.pcode = pcode;
    }
}
