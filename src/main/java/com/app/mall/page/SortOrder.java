/*
 * Holds one sort option: a display title, an order value and a sort flag, all mutable through
 * setters.
 */
package com.app.mall.page;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SortOrder {
    @NotNull
    public String order;

    /**
     * Stays false unless the three-argument constructor or setSort sets it.
     */
    public boolean sort;
    @NotNull
    public String title;

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final String getOrder() {
        return this.order;
    }

    public final void setOrder(@NotNull String order) {
        Intrinsics.checkParameterIsNotNull(order, "<set-?>");
        this.order = order;
    }

    public final boolean getSort() {
        return this.sort;
    }

    public final void setSort(boolean sort) {
        this.sort = sort;
    }

    public SortOrder(@NotNull String title, @NotNull String order) {
        // Null strings are rejected here and in the setters.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(order, "order");
        this.title = title;
        this.order = order;
    }

    public SortOrder(@NotNull String title, @NotNull String order, boolean sort) {
        this(title, order);
        // Delegates first, so the null checks run before sort is set.
        this.sort = sort;
    }
}
