/*
 * Describes one tab by API name, tab name and a Bundle image, with string key constants and a
 * custom writeObject. The text setters reject null. On serialization, writeObject puts both names
 * into the stream and null in place of tabletImage, so a copy read back through default
 * deserialization has tabletImage null.
 */
package com.app.data.entity;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class TabOutline implements Serializable {
    public static final String API_NAME = "apiName";
    public static final Companion Companion = new Companion(null);
    public static final String TABLET_CATEGORY_ID = "tabletCategoryId";
    public static final String TABLET_ID = "tabletId";
    public static final String TAB_NAME = "tabName";
    public static final String TAB_URL = "tabUrl";
    public String apiName = "";
    public String tabName = "";
    /**
     * The only field that may be null: it starts null, and setTabletImage accepts null.
     */
    public Bundle tabletImage;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getApiName() {
        return this.apiName;
    }

    public final String getTabName() {
        return this.tabName;
    }

    public final Bundle getTabletImage() {
        return this.tabletImage;
    }

    public final void setApiName(String apiName) {
        Intrinsics.checkParameterIsNotNull(apiName, "<set-?>");
        this.apiName = apiName;
    }

    public final void setTabName(String tabName) {
        Intrinsics.checkParameterIsNotNull(tabName, "<set-?>");
        this.tabName = tabName;
    }

    public final void setTabletImage(Bundle tabletImage) {
        this.tabletImage = tabletImage;
    }

    /**
     * A Bundle cannot be serialized, so tabletImage is written as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Each name passed to put must match a declared field name and type, or PutField.put
        // throws IllegalArgumentException, so renaming a field means changing these strings too.
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("apiName", this.apiName);
        fields.put("tabName", this.tabName);
        fields.put("tabletImage", null);
        out.writeFields();
    }

    public String toString() {
        return "TabOutline [, tabName=" + this.tabName + ", api=" + this.apiName + ", tabletImage=" + this.tabletImage + ']';
    }
}
