package com.app.data.entity;

import com.app.oz0;

/**
 * City name and code; both start as "".
 */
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
        oz0.b(name, "<set-?>");
        this.name = name;
    }

    public final void setPcode(String pcode) {
        oz0.b(pcode, "<set-?>");
        this.pcode = pcode;
    }
}
