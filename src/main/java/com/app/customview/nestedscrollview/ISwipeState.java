package com.app.customview.nestedscrollview;

//是否进行刷新
public interface ISwipeState {
    /**
     * OffsetCalculator call scroll
     *
     * @param dx delta x
     * @param dy delta y
     */
    public void scroll(int dx, int dy);

    /**
     * is Status Default
     */
    public boolean isStatusDefault();

    /**
     * is Status Refresh
     */
    public boolean isRefresh();

    /**
     * is Status Load
     */
    public boolean isLoadMore();
}
