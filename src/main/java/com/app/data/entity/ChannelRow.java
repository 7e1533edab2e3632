/*
 * Describes one row of a channel page: a type code, a position, header and title text, an API
 * name, a jump title and URL, and the content items or navigation icons shown in the row. The int
 * constants name layouts such as a title, one, two or three images, navigation icons and guessed
 * favourites. The constructor sets defaults so that every String and list is non-null, and the
 * setters for those fields keep that by throwing on null.
 */
package com.app.data.entity;

import com.app.home.lehoo.NavIconBean;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChannelRow {
    public static final Companion Companion = new Companion(null);
    /**
     * These are the layout codes. No constant here is named for 4 or 6.
     */
    public static final int GUESS_YOU_LIKE = 8;
    public static final int NAV_ICON = 7;
    public static final int ONE_IMG = 5;
    /**
     * A string key rather than a layout code, and nothing in this class reads it.
     */
    public static final String RECOMMEND_TYPE = "recommendType";
    public static final int THREE_IMG = 3;
    public static final int TITLE = 1;
    public static final int TWO_IMG = 2;
    public int itemType;
    public int mPosition;
    public int mTitleLines;
    public int mType;
    public String mHeaderTitle;
    public String mTitle;
    public String mApiName;
    public String mJumpTitle;
    public String mJumpUrl;
    /**
     * Holds any BaseItem, so AdItem entries can sit among other content items in one row.
     */
    public ArrayList<BaseItem> mItems;
    public List<NavIconBean> mNavList;

    /**
     * Only itemType comes from the caller. MType stays 0 until set, mPosition of -1 means no
     * position yet, and the title defaults to one line.
     */
    public ChannelRow(int itemType) {
        this.itemType = itemType;
        this.mPosition = -1;
        this.mTitleLines = 1;
        this.mHeaderTitle = "";
        this.mTitle = "";
        this.mApiName = "";
        this.mJumpTitle = "";
        this.mJumpUrl = "";
        this.mItems = new ArrayList<>();
        this.mNavList = new ArrayList<>();
    }

    public final int getItemType() {
        return this.itemType;
    }

    public final String getMApiName() {
        return this.mApiName;
    }

    public final String getMHeaderTitle() {
        return this.mHeaderTitle;
    }

    /**
     * Returns the live list, so changes made through it alter this row.
     */
    public final ArrayList<BaseItem> getMItems() {
        return this.mItems;
    }

    public final String getMJumpTitle() {
        return this.mJumpTitle;
    }

    public final String getMJumpUrl() {
        return this.mJumpUrl;
    }

    public final List<NavIconBean> getMNavList() {
        return this.mNavList;
    }

    public final int getMPosition() {
        return this.mPosition;
    }

    public final String getMTitle() {
        return this.mTitle;
    }

    public final int getMTitleLines() {
        return this.mTitleLines;
    }

    public final int getMType() {
        return this.mType;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setMApiName(String mApiName) {
        Intrinsics.checkParameterIsNotNull(mApiName, "<set-?>");
        this.mApiName = mApiName;
    }

    public final void setMHeaderTitle(String mHeaderTitle) {
        Intrinsics.checkParameterIsNotNull(mHeaderTitle, "<set-?>");
        this.mHeaderTitle = mHeaderTitle;
    }

    /**
     * Throws on null, which keeps getMItems returning a list.
     */
    public final void setMItems(ArrayList<BaseItem> mItems) {
        Intrinsics.checkParameterIsNotNull(mItems, "<set-?>");
        this.mItems = mItems;
    }

    public final void setMJumpTitle(String mJumpTitle) {
        Intrinsics.checkParameterIsNotNull(mJumpTitle, "<set-?>");
        this.mJumpTitle = mJumpTitle;
    }

    public final void setMJumpUrl(String mJumpUrl) {
        Intrinsics.checkParameterIsNotNull(mJumpUrl, "<set-?>");
        this.mJumpUrl = mJumpUrl;
    }

    public final void setMNavList(List<NavIconBean> mNavList) {
        Intrinsics.checkParameterIsNotNull(mNavList, "<set-?>");
        this.mNavList = mNavList;
    }

    public final void setMPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public final void setMTitle(String mTitle) {
        Intrinsics.checkParameterIsNotNull(mTitle, "<set-?>");
        this.mTitle = mTitle;
    }

    public final void setMTitleLines(int mTitleLines) {
        this.mTitleLines = mTitleLines;
    }

    public final void setMType(int mType) {
        this.mType = mType;
    }

    @Override
    public String toString() {
        // Prints under the label ChannelType and leaves out itemType, mTitleLines, mJumpUrl and
        // mNavList. MItems prints through each item's own toString.
        return "ChannelType{mType=" + this.mType + ", mPosition=" + this.mPosition + ", mHeaderTitle='" + this.mHeaderTitle + "', mTitle='" + this.mTitle + "', mApiName='" + this.mApiName + "', mJumpTitle='" + this.mJumpTitle + "', mItems=" + this.mItems + "}";
    }

    public static final class Companion {
        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
