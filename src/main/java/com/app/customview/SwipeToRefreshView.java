/*
 * Acts as a text header for a swipe-to-refresh container, changing its text on the drag, refresh,
 * completion and reset callbacks from SwipeRefreshTrigger and SwipeTrigger. It keeps no state, so
 * what it shows depends only on the last callback. onPrepare and onRelease only log.
 */
package com.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.customview.swipetoload.SwipeRefreshTrigger;
import com.app.customview.swipetoload.SwipeTrigger;
import com.app.util.Log;
import com.app.utils.Utils;

public class SwipeToRefreshView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {

    public SwipeToRefreshView(Context context) {
        this(context, null);
    }
    
    public SwipeToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public SwipeToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Same centred styling and padding as the load-more footer, with padding passed through
        // Utils.dip2px.
        setGravity(Gravity.CENTER);
        int verticalPadding = Utils.dip2px(context, 20);
        int horizontalPadding = Utils.dip2px(context, 10);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setTextSize(12);
        setTextColor(0xFF808080);
    }
    
    public static final String TAG = "SwipeToRefreshView";
    
    @Override
    public void onComplete() {
        Log.INSTANCE.i(TAG, "[onFailed]");
        setText("刷新成功");
    }
    
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Each move sets the release prompt regardless of y and the flags; onRefresh later
        // replaces it.
        setText("释放刷新");
    }
    
    @Override
    public void onPrepare() {
        Log.INSTANCE.i(TAG, "[onPrepare]");
    }

    @Override
    public void onRefresh() {
        Log.INSTANCE.i(TAG, "[onRefresh]");
        setText("正在刷新");
    }
    
    @Override
    public void onRelease() {
        Log.INSTANCE.i(TAG, "[onRelease]");
    }

    @Override
    public void onReset() {
        Log.INSTANCE.i(TAG, "[onReset]");
        // Null text empties the header after a reset.
        setText(null);
    }

}
