/*
 * Describes a section header in the recommendation feed: a title, whether a link to more entries
 * is shown, and a type number that RecommendTitleViewHolder passes on to the more list; its item
 * type is the RecommendTitleViewHolder class hash code.
 */
package com.app.play.ondemandinfo;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendTitleBean implements FeedAd {
    public boolean isMore;
    public String title;
    public int type;

    /**
     * Only the title is checked for null; isMore and type are primitives.
     */
    public RecommendTitleBean(String str, boolean z, int i) {
        Intrinsics.checkParameterIsNotNull(str, "title");
        this.title = str;
        this.isMore = z;
        this.type = i;
    }

    @Override
    public int getItemType() {
        return RecommendTitleViewHolder.class.hashCode();
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isMore() {
        return this.isMore;
    }

    public final int getType() {
        return this.type;
    }

    public final void setMore(boolean z) {
        this.isMore = z;
    }

    public final void setTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.title = str;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
