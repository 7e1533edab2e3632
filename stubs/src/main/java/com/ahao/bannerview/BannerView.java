// Stand-in for BannerView (com.ahao.bannerview): a paging RecyclerView that turns pages on a timer and tells its indicator.
package com.ahao.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerView extends FrameLayout {
    private final RecyclerView recyclerView;
    private BannerOptions options = new BannerOptions();
    private BannerLayoutManager layoutManager = new BannerLayoutManager();
    private Indicator indicator;
    private boolean snapAttached;
    private final Runnable autoTask = new Runnable() {
        @Override public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = layoutManager.getCurrentPosition() + 1;
                if (next >= count) {
                    if (options.loop) { recyclerView.scrollToPosition(0); selected(0); }
                } else {
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            startAutoPlay();
        }
    };

    public BannerView(Context context) { this(context, null); }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (indicator != null) indicator.onScrolled(dx, rv.getWidth() == 0 ? 0 : dx / (float) rv.getWidth());
            }

            @Override public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) selected(layoutManager.getCurrentPosition());
            }
        });
    }

    private void selected(int position) { if (indicator != null && position >= 0) indicator.onViewSelected(position); }

    public BannerLayoutManager getLayoutManager() { return layoutManager; }

    public void setLayoutManager(BannerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public Indicator getIndicator() { return indicator; }

    public void setIndicator(Indicator indicator) { this.indicator = indicator; }

    public void setUp(BannerOptions options, RecyclerView.Adapter<?> adapter) {
        this.options = options;
        layoutManager.loop = options.loop;
        layoutManager.smoothScrollTime = options.scrollDuration;
        recyclerView.setAdapter(adapter);
        if (!snapAttached) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            snapAttached = true;
        }
        if (options.autoPlay) startAutoPlay();
    }

    public void startAutoPlay() {
        removeCallbacks(autoTask);
        postDelayed(autoTask, options.autoPlayInterval);
    }

    public void stopAutoPlay() { removeCallbacks(autoTask); }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) stopAutoPlay();
        else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && options.autoPlay) startAutoPlay();
        return super.dispatchTouchEvent(ev);
    }
}
