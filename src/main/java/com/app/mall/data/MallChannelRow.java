/*
 * Describes one row of the mall page. itemType picks which of the numbered layouts the row uses,
 * and the row carries header and jump texts plus three content lists: generic items, products and
 * navigation icons. The constructor fills every string with "" and every list with a new empty
 * list, and the setters reject null, so values set through them are never null. Lists are stored
 * and returned by reference, so adding to a list a getter returned changes the row itself.
 */
package com.app.mall.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.ArrayList;
import java.util.List;

@Metadata
public final class MallChannelRow {
    /**
     * Values for itemType; the constructor stores whatever int it is given without checking it
     * against this set.
     */
    public static final int FOCUS = 1;
    public static final int TWO_IMG = 2;
    public static final int Product = 3;
    public static final int NAV_ICON = 4;
    public static final int TOPIC = 5;
    public static final int CATEGORY_ICON = 6;
    public static final int SectionLayoutHot = 7;
    public static final int SectionLayoutSpecial = 8;

    public static final String RECOMMEND_TYPE = "recommendType";

    /**
     * Single holder instance, created when the class is initialized.
     */
    public static final Companion Companion = new Companion(null);

    public int itemType;
    public String mJumpTitle;
    public String mJumpUrl;
    public String mTitle;
    public String mHeaderTitle;
    /**
     * Starts at -1, which no list index can equal, until setMPosition is called.
     */
    public int mPosition;
    /**
     * May hold any MallBaseItem subtype, such as GoodItem, MallWebItem or MallEmptyItem, mixed in
     * one list.
     */
    public ArrayList<MallBaseItem> mItems;
    public List<Product> mProductList;
    public List<MallNavIconBean> mNavList;
    public String mApiName;
    public String sectionId;

    public final int getItemType() {
        return this.itemType;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final String getMJumpTitle() {
        return this.mJumpTitle;
    }

    public final void setMJumpTitle(String mJumpTitle) {
        Intrinsics.checkParameterIsNotNull(mJumpTitle, "<set-?>");
        this.mJumpTitle = mJumpTitle;
    }

    public final String getMJumpUrl() {
        return this.mJumpUrl;
    }

    public final void setMJumpUrl(String mJumpUrl) {
        Intrinsics.checkParameterIsNotNull(mJumpUrl, "<set-?>");
        this.mJumpUrl = mJumpUrl;
    }

    public final String getMTitle() {
        return this.mTitle;
    }

    public final void setMTitle(String mTitle) {
        Intrinsics.checkParameterIsNotNull(mTitle, "<set-?>");
        this.mTitle = mTitle;
    }

    public final String getMHeaderTitle() {
        return this.mHeaderTitle;
    }

    public final void setMHeaderTitle(String mHeaderTitle) {
        Intrinsics.checkParameterIsNotNull(mHeaderTitle, "<set-?>");
        this.mHeaderTitle = mHeaderTitle;
    }

    public final int getMPosition() {
        return this.mPosition;
    }

    public final void setMPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public final ArrayList<MallBaseItem> getMItems() {
        return this.mItems;
    }

    /**
     * Replaces the list reference without copying, so later changes made through the passed list
     * show in this row.
     */
    public final void setMItems(ArrayList<MallBaseItem> mItems) {
        Intrinsics.checkParameterIsNotNull(mItems, "<set-?>");
        this.mItems = mItems;
    }

    public final List<Product> getMProductList() {
        return this.mProductList;
    }

    public final void setMProductList(List<Product> mProductList) {
        Intrinsics.checkParameterIsNotNull(mProductList, "<set-?>");
        this.mProductList = mProductList;
    }

    public final List<MallNavIconBean> getMNavList() {
        return this.mNavList;
    }

    public final void setMNavList(List<MallNavIconBean> mNavList) {
        Intrinsics.checkParameterIsNotNull(mNavList, "<set-?>");
        this.mNavList = mNavList;
    }

    public final String getMApiName() {
        return this.mApiName;
    }

    public final void setMApiName(String mApiName) {
        Intrinsics.checkParameterIsNotNull(mApiName, "<set-?>");
        this.mApiName = mApiName;
    }

    public final String getSectionId() {
        return this.sectionId;
    }

    public final void setSectionId(String sectionId) {
        Intrinsics.checkParameterIsNotNull(sectionId, "<set-?>");
        this.sectionId = sectionId;
    }

    /**
     * Prints position, header title, title, api name, jump title and items only; itemType,
     * sectionId, jump url and the product and nav lists are left out. mItems prints through the
     * list's own toString, which calls each item's toString.
     */
    public String toString() {
        return "ChannelType{, mPosition=" + this.mPosition + ", mHeaderTitle='" + this.mHeaderTitle + '\'' + ", mTitle='" + this.mTitle + '\'' + ", mApiName='" + this.mApiName + '\'' + ", mJumpTitle='" + this.mJumpTitle + '\'' + ", mItems=" + this.mItems + '}';
    }

    /**
     * Example: new MallChannelRow(TWO_IMG) gives itemType 2, mPosition -1, all texts "" and three
     * new empty lists.
     */
    public MallChannelRow(int itemType) {
        this.itemType = itemType;
        this.sectionId = "";
        this.mPosition = -1;
        this.mHeaderTitle = "";
        this.mTitle = "";
        this.mApiName = "";
        this.mJumpTitle = "";
        this.mJumpUrl = "";
        this.mItems = new ArrayList<>();
        this.mNavList = new ArrayList<>();
        this.mProductList = new ArrayList<>();
    }

    /**
     * Holds class-level members in Kotlin style; it has no state of its own.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
