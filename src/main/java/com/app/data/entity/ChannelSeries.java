/*
 * Holds one page of a series' episodes together with paging counters and a separate list of
 * download-state wrappers. Both lists start empty and their setters throw on null. Nothing here
 * keeps mChannelDwns in step with mEpisodes, so each must be filled on its own.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ChannelSeries implements Serializable {
    /**
     * All four counters start at 0, because there is no constructor that sets them.
     */
    public int currentPage;
    public List<Episode> mEpisodes = new ArrayList<>();
    public List<ChannelDwn> mChannelDwns = new ArrayList<>();
    public int pageSize;
    public int totalPages;
    public int totalResults;

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final List<ChannelDwn> getMChannelDwns() {
        return this.mChannelDwns;
    }

    public final List<Episode> getMEpisodes() {
        return this.mEpisodes;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final int getTotalResults() {
        return this.totalResults;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setMChannelDwns(List<ChannelDwn> mChannelDwns) {
        Intrinsics.checkParameterIsNotNull(mChannelDwns, "<set-?>");
        this.mChannelDwns = mChannelDwns;
    }

    public final void setMEpisodes(List<Episode> mEpisodes) {
        Intrinsics.checkParameterIsNotNull(mEpisodes, "<set-?>");
        this.mEpisodes = mEpisodes;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public final void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    @Override
    public String toString() {
        // Prints the episode list under the name mChannleUrlLists and leaves out mChannelDwns.
        return "ChannelSeries{pageSize=" + this.pageSize + ", totalResults=" + this.totalResults + ", totalPages=" + this.totalPages + ", currentPage=" + this.currentPage + ", mChannleUrlLists=" + this.mEpisodes + "}";
    }
}
