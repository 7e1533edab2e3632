/*
 * Acts as a text footer for a swipe-to-load-more container and shows status text for the
 * SwipeLoadMoreTrigger and SwipeTrigger callbacks. Its only state is mHasMore. onNoMore clears it,
 * and onComplete reads it to choose between the success text and the no-more-content text. Nothing
 * in this class sets it back to true.
 */
package com.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.customview.swipetoload.SwipeLoadMoreTrigger;
import com.app.customview.swipetoload.SwipeTrigger;
import com.app.util.Log;
import com.app.utils.Utils;

public class SwipeToLoadMoreView extends TextView implements SwipeLoadMoreTrigger, SwipeTrigger {
    
    /**
     * Starts true; once onNoMore clears it, every later onComplete shows the no-more-content
     * message.
     */
    public boolean mHasMore = true;
    
    public SwipeToLoadMoreView(Context context) {
        this(context, null);
    }
    
    public SwipeToLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SwipeToLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        // Both values go through Utils.dip2px before being used as pixel padding.
        int verticalPadding = Utils.dip2px(context, 20);
        int horizontalPadding = Utils.dip2px(context, 10);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The single-argument setTextSize takes scaled-pixel units.
        setTextSize(12);
        setTextColor(0xFF808080);
    }
    
    public static final String TAG = "SwipeToLoadMoreView";
    
    @Override
    public void onComplete() {
        Log.INSTANCE.i(TAG, "[onFailed]");
        if (mHasMore)
            setText("加载成功");
        else
            setText("没有更多内容了");
    }
    
    @Override
    public void onLoadMore() {
        Log.INSTANCE.i(TAG, "[onLoadMore]");
        setText("正在加载更多");
    }
    
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Every drag event sets the release prompt, whatever y and the flags are, until onLoadMore
        // replaces it.
        setText("释放加载更多");
    }
    
    public void onNoMore() {
        Log.INSTANCE.i(TAG, "[onNoMore]");
        mHasMore = false;
    }
    
    @Override
    public void onPrepare() {
        Log.INSTANCE.i(TAG, "[onPrepare]");
    }
    
    @Override
    public void onRelease() {
        Log.INSTANCE.i(TAG, "[onRelease]");
    }

    @Override
    public void onReset() {
        Log.INSTANCE.i(TAG, "[onReset]");
        // Null text leaves the footer blank until the next move.
        setText(null);
    }

}
