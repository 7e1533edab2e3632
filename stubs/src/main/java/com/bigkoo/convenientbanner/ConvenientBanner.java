// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner): a horizontally paging RecyclerView of pages with dot indicator, loop and auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages in a horizontal RecyclerView that snaps one page at a time. When looping
 * (canLoop and two or more pages), the adapter reports 300 times the page count and starts in the
 * middle: 3 pages give 900 items starting at 450, and each position maps to its page by modulo.
 * While turning, a posted task advances one item every autoTurningTime ms. The dot row is redrawn
 * each time scrolling comes to rest.
 */
public class ConvenientBanner<T> extends RelativeLayout {
    private static final int LOOP_FACTOR = 300;
    private final RecyclerView pager;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicator;
    private final List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private int[] pageIndicatorId;
    private boolean canLoop = true;
    private boolean turning;
    private long autoTurningTime = 5000;
    private final Runnable turnTask = new Runnable() {
        @Override public void run() {
            if (!turning || datas.size() < 2) return;
            int next = layoutManager.findFirstVisibleItemPosition() + 1;
            if (next < pager.getAdapter().getItemCount()) pager.smoothScrollToPosition(next);
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) { this(context, null); }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new PageAdapter());
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView rv, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicator, lp);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas.clear();
        if (datas != null) this.datas.addAll(datas);
        pager.getAdapter().notifyDataSetChanged();
        layoutManager.scrollToPosition(firstPosition());
        if (pageIndicatorId != null) setPageIndicator(pageIndicatorId);
        return this;
    }

    public void notifyDataSetChanged() {
        pager.getAdapter().notifyDataSetChanged();
        if (pageIndicatorId != null) setPageIndicator(pageIndicatorId);
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        indicator.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
        }
        updateIndicator();
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        pager.getAdapter().notifyDataSetChanged();
        layoutManager.scrollToPosition(firstPosition());
        updateIndicator();
        return this;
    }

    public boolean isCanLoop() { return canLoop; }

    public boolean isTurning() { return turning; }

    public ConvenientBanner startTurning() { return startTurning(autoTurningTime); }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public int getCurrentItem() {
        int p = layoutManager.findFirstVisibleItemPosition();
        return datas.isEmpty() || p < 0 ? -1 : p % datas.size();
    }

    public ConvenientBanner setCurrentItem(int page, boolean smoothScroll) {
        int target = firstPosition() + page;
        if (smoothScroll) pager.smoothScrollToPosition(target); else layoutManager.scrollToPosition(target);
        return this;
    }

    private boolean looping() { return canLoop && datas.size() > 1; }

    private int firstPosition() { return looping() ? datas.size() * (LOOP_FACTOR / 2) : 0; }

    private void updateIndicator() {
        int current = getCurrentItem();
        if (current < 0) current = 0;
        for (int i = 0; i < indicator.getChildCount() && pageIndicatorId != null && pageIndicatorId.length >= 2; i++)
            ((ImageView) indicator.getChildAt(i)).setImageResource(pageIndicatorId[i == current ? 1 : 0]);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turnTask);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override public void onBindViewHolder(Holder holder, int position) {
            final int real = position % datas.size();
            holder.updateUI(datas.get(real));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
        }

        @Override public int getItemCount() {
            if (creator == null) return 0;
            return looping() ? datas.size() * LOOP_FACTOR : datas.size();
        }
    }
}
