/*
 * Drives a grid RecyclerView whose position 0 is a header and whose later positions map to
 * showDataList entries, so an adapter position minus COUNT_PRE_MY_HEADER gives the list index.
 * Taps outside edit mode report that index to the click listener. A long press turns on edit mode
 * and, past mFixItemEndPosition, hands the cell to the ItemTouchHelper, whose moves arrive in
 * onItemMove to reorder the list. Tapping an other item moves its data from hideDataList into
 * showDataList while a bitmap copy of the cell slides to its new slot. isEditMode, isChanged and
 * mLastDragPosition are shared state that the hosting window reads after edits.
 */
package com.app.customview.tabwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.tabwindow.helper.OnDragVHListener;
import com.app.customview.tabwindow.helper.OnItemMoveListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements OnItemMoveListener {
    public LayoutInflater mInflater;
    public OnMyChannelItemClickListener mChannelItemClickListener;
    /**
     * Used here only to start drags, from the long-press and touch handlers created in
     * onCreateViewHolder.
     */
    public ItemTouchHelper mItemTouchHelper;
    public OnCloseListener mCloseListener;
    public OnEditCompleteListener mEditCompleteListener;
    public OnAddListener mAddListener;
    public OnMovedListener mOnMovedListener;
    /**
     * Set by a long press and cleared by onItemMove or cancelEditMode; onBindViewHolder reads it
     * so that rebound cells show the matching edit icon and header label.
     */
    public boolean isEditMode;
    /**
     * View-type ids; getItemViewType returns mTypeMyChannelHeader for position 0 and TYPE_MY for
     * every other position.
     */
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER = 3;
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_MY_LIVE_CHANNEL_HEADER = 4;
    /**
     * Adapter positions in front of the first shown entry; subtract it from an adapter position to
     * get a showDataList index, e.g. position 3 maps to index 2.
     */
    public static final int COUNT_PRE_MY_HEADER = 1;
    /**
     * Subtracted together with showDataList.size() to turn an other-item adapter position into a
     * place within the other section.
     */
    public static final int COUNT_PRE_OTHER_HEADER = 2;
    /**
     * Duration of the mirror slide in milliseconds, and also the delay moveOtherToMyWithDelay
     * waits before notifying the move.
     */
    public static final long ANIM_TIME = 360;
    /**
     * Minimum time in milliseconds between ACTION_DOWN and an ACTION_MOVE before the move starts a
     * drag.
     */
    public static final long SPACE_TIME = 100;
    /**
     * Time of the last ACTION_DOWN on a draggable cell in edit mode, reset to 0 on up or cancel.
     */
    public long startTime;
    /**
     * Set by each move or add below and read by the window to decide whether to save; setChanged
     * is the only way to clear it.
     */
    public boolean isChanged = false;
    /**
     * Held by reference, not copied, so every reorder here also changes the list the caller
     * passed; the window passes its own list, so getShowListData sees the new order.
     */
    public List<TabInterface> showDataList;
    /**
     * Source of other items; processItemRemoveAdd takes entries out of it and appends them to
     * showDataList.
     */
    public List<TabInterface> hideDataList;
    /**
     * List index of the last moved or added entry, which the window reports as the tab to select.
     */
    public int mLastDragPosition;
    public boolean mIsEnableDrag = true;//判断是否可以拖动
    /**
     * Adapter positions up to and including this value cannot be dragged; with the default 1, the
     * header at 0 and the first entry at 1 stay fixed.
     */
    public int mFixItemEndPosition = 1;//移动时锁定的位置
    /**
     * View type reported for position 0, so a caller can choose TYPE_MY_LIVE_CHANNEL_HEADER
     * instead of the default header.
     */
    public int mTypeMyChannelHeader = TYPE_MY_CHANNEL_HEADER;//我的频道标题栏VIH Item viewType

    /**
     * Bound to the looper of the thread that builds the adapter, where the delayed notifyItemMoved
     * of moveOtherToMyWithDelay runs.
     */
    public Handler delayHandler = new Handler();

    /**
     * Keeps the passed list by reference; the drag lock and the header type keep their default
     * values.
     */
    public TabAdapter(Context context, ItemTouchHelper mItemTouchHelper,
        List<TabInterface> dataList) {
        mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = mItemTouchHelper;
        this.showDataList = dataList;
    }

    /**
     * Same as the basic constructor, but also sets the locked range and the view type used for
     * position 0.
     */
    public TabAdapter(Context context, ItemTouchHelper mItemTouchHelper,
        List<TabInterface> dataList,
        int typeMyChannelHeader, int itemEndPosition) {
        this(context, mItemTouchHelper, dataList);
        this.mFixItemEndPosition = itemEndPosition;
        this.mTypeMyChannelHeader = typeMyChannelHeader;
    }

    /**
     * One header plus each shown entry; an empty list still gives a count of 1, the header alone.
     */
    @Override
    public int getItemCount() {
        return showDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return mTypeMyChannelHeader;
        } else {
            return TYPE_MY;
        }
    }

    public int getLastDragPosition() {
        return mLastDragPosition;
    }

    public boolean isChanged() {
        return isChanged;
    }

    /**
     * Branches on holder class rather than on position, because both header types share position 0
     * and only entry holders read the list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positionViewHolder) {

        if (holder instanceof MyViewHolder) {
            //positon 是 adapter position,需要转转成 list postion
            TabInterface ti = showDataList.get(positionViewHolder - COUNT_PRE_MY_HEADER);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // An empty or null icon clears whatever image the recycled view already shows.
            if (!TextUtils.isEmpty(ti.getIcon())) {
                viewHolder.simpleDraweeView.setImageURI(ti.getIcon());
            } else {
                viewHolder.simpleDraweeView.setImageURI((String) null);
            }
            viewHolder.textView.setText(ti.getName());
            // INVISIBLE rather than GONE keeps the cell's size the same in both modes; both
            // branches are needed because recycled holders keep their last visibility.
            if (isEditMode) {
                viewHolder.imgEdit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgEdit.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder viewHolder = (MyChannelHeaderViewHolder) holder;
            // The header label flips between finish and edit so that it matches the mode after any
            // rebind.
            if (isEditMode) {
                viewHolder.tvBtnEdit.setText(R.string.finish);
            } else {
                viewHolder.tvBtnEdit.setText(R.string.edit);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Builds one holder per view type; any type not listed falls through to the null return at
        // the end.
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                View viewMy = mInflater.inflate(R.layout.item_my_channel_header, parent, false);
                MyChannelHeaderViewHolder myViewHolder = new MyChannelHeaderViewHolder(viewMy);
                // The close icon only forwards to mCloseListener, which has to be set before the
                // header can be tapped.
                myViewHolder.close.setOnClickListener(v -> {
                    mCloseListener.onClose();
                });
                return myViewHolder;
            case TYPE_MY_LIVE_CHANNEL_HEADER:
                View view = mInflater.inflate(R.layout.item_my_live_channel_header, parent, false);
                MyLiveChannelHeaderViewHolder myLiveViewHolder = new MyLiveChannelHeaderViewHolder(
                    view);
                myLiveViewHolder.close.setOnClickListener(v -> {
                    mCloseListener.onClose();
                });
                return myLiveViewHolder;
            case TYPE_OTHER_CHANNEL_HEADER:
                View otherView = mInflater.inflate(R.layout.item_other_channel_header, parent,
                    false);
                // A plain holder with no bound views; onBindViewHolder matches none of its
                // branches, so it shows its layout unchanged.
                return new RecyclerView.ViewHolder(otherView) {
                };
            case TYPE_MY:
                View myChannelView = mInflater.inflate(R.layout.item_my, parent, false);
                final MyViewHolder mQh = new MyViewHolder(myChannelView);
                mQh.mContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //viewholder position是adapter position, list position是position-1
                        int position = mQh.getAdapterPosition();
                        // Taps while in edit mode are ignored; otherwise the listener gets the
                        // list index, e.g. adapter position 4 is reported as 3.
                        if (!isEditMode) {
                            mChannelItemClickListener.onItemClick(v, position - 1);
                        }

                    }
                });

                // Drag handlers are attached only when dragging is enabled at the moment a holder
                // is created, so changing mIsEnableDrag later only affects holders created
                // afterwards.
                if (mIsEnableDrag) {
                    mQh.mContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!isEditMode) {
                                // Sets the flag and updates the edit icons and header text of the
                                // attached cells.
                                startEditMode((RecyclerView) parent);
                            }
                            Log.i("devlog", "onCreateViewHolder:11111  " + mQh.getAdapterPosition());
                            // Dragging starts only past the locked range, but the long press still
                            // returns true to consume the event, so no click follows it.
                            if (mQh.getAdapterPosition() > mFixItemEndPosition) {
                                mItemTouchHelper.startDrag(mQh);
                            }

                            return true;
                        }
                    });
                    // In edit mode this starts a drag from a plain touch-and-move, without waiting
                    // for a long press, once the finger has been down longer than SPACE_TIME.
                    mQh.mContainer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (isEditMode) {
                                if (mQh.getAdapterPosition() > mFixItemEndPosition) {//锁定位置之前的栏目不能拖动
                                    int action = MotionEventCompat.getActionMasked(event);
                                    switch (action) {
                                        case MotionEvent.ACTION_DOWN:
                                            //在DOWN时保存时间
                                            startTime = System.currentTimeMillis();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                        case MotionEvent.ACTION_CANCEL:
                                            //ActionUp与ActionCancel都要重置startTime
                                            startTime = 0;
                                            break;
                                        case MotionEvent.ACTION_MOVE:
                                            //ActionMove中处理拖动。
                                            //判断DOWN后与当前MOVE的时间间隔，小于阈值时禁止拖动
                                            long time = System.currentTimeMillis();
                                            // E.g. DOWN at 1000 ms and MOVE at 1050 ms gives 50,
                                            // below the threshold, so no drag; a MOVE at 1150 ms
                                            // gives 150 and starts one.
                                            if (time - startTime > SPACE_TIME) {
                                                mItemTouchHelper.startDrag(mQh);
                                            }
                                            // Returning false lets the container's own touch
                                            // handling run, so its click and long-click listeners
                                            // still fire.
                                            return false;
                                    }
                                    return false;
                                }
                            }
                            return false;

                        }
                    });
                }

                return mQh;
            case TYPE_OTHER:
                View otherChannelView = mInflater.inflate(R.layout.item_other, parent, false);
                final OtherViewHolder holder = new OtherViewHolder(otherChannelView);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           // Reads the tapped cell and the cell of the last
                                                           // shown entry, at adapter position
                                                           // showDataList.size(), so both can be measured
                                                           // before the data changes.
                                                           int adapterPositionOther = holder.getAdapterPosition();
                                                           RecyclerView recyclerView = (RecyclerView) parent;
                                                           final RecyclerView.LayoutManager manager
                                                               = recyclerView.getLayoutManager();
                                                           // findViewByPosition returns null for positions that
                                                           // are not laid out, and indexOfChild returns -1 for
                                                           // null, so an off-screen target skips the animation.
                                                           View mCurrentView = manager.findViewByPosition(
                                                               adapterPositionOther);
                                                           final View mTargetView = manager.findViewByPosition(
                                                               showDataList.size()
                                                           );
                                                           if (recyclerView.indexOfChild(mTargetView) < 0) {
                                                               //目标view不在RecyclerView中，无法获取位置，直接加入
                                                               moveOtherToMy(holder);
                                                               return;
                                                           }
                                                           int tempTop, tempLeft;
                                                           tempLeft = mTargetView.getLeft();
                                                           tempTop = mTargetView.getTop();//目标view 当前top,left
                                                           int NextPosition = showDataList.size() + COUNT_PRE_MY_HEADER;//加入到下一个position

                                                           //当加入的是某行的开头时，取下个位置的view的left ,top
                                                           //非开头取自身的top+当前view的width,height
                                                           int nowspancount = ((GridLayoutManager) manager)
                                                               .getSpanCount();
                                                           // Column the added entry will land in, e.g. 6 shown
                                                           // entries with 4 spans gives 6 % 4 = 2, the third
                                                           // column; 0 means it starts a new row.
                                                           int nextItemCountInPresent =
                                                               (NextPosition - COUNT_PRE_MY_HEADER) % nowspancount;

                                                           if (nextItemCountInPresent == 0) {
                                                               //如果加到某一行的前面
                                                               View mNextView = ((GridLayoutManager) manager)
                                                                   .findViewByPosition(NextPosition);
                                                               tempLeft = mNextView.getLeft();
                                                               tempTop = mNextView.getTop();
                                                           } else {
                                                               // Mid-row case: the target is one cell width to the
                                                               // right of the current last entry, on the same row.
                                                               tempLeft += mTargetView.getWidth();
                                                               //如果正好在最后一行。会多移动一个view高度的距离
                                                               if (((GridLayoutManager) manager)
                                                                   .findLastVisibleItemPosition()
                                                                   == getItemCount() - 1) {
                                                                   // Number of other items: the total count minus the
                                                                   // header, the shown entries and
                                                                   // COUNT_PRE_OTHER_HEADER; a remainder of 0 against
                                                                   // the span count means they fill whole rows.
                                                                   int mCountExcludeLineHot = getItemCount()
                                                                       - 1
                                                                       - showDataList.size()
                                                                       - COUNT_PRE_OTHER_HEADER;
                                                                   int nextItemIn0ther =
                                                                       mCountExcludeLineHot % nowspancount;
                                                                   if (nextItemIn0ther == 0) {

                                                                       if ((((GridLayoutManager) manager)
                                                                           .findFirstVisibleItemPosition())
                                                                           == 0) {//第一个view可见

                                                                           if (((GridLayoutManager) manager)
                                                                               .findFirstCompletelyVisibleItemPosition()
                                                                               != 0) {//第一个view未完全显示，上移滑动的距离

                                                                               //recy的第一个子view的top的值（负值）
                                                                               int mDistance
                                                                                   = -recyclerView
                                                                                   .getChildAt(0)
                                                                                   .getTop()
                                                                                   - recyclerView
                                                                                   .getPaddingTop();
                                                                               // E.g. a first child top of -30 with a top padding
                                                                               // of 10 gives mDistance = 30 - 10 = 20, which is
                                                                               // added to the target top.
                                                                               tempTop += mDistance;
                                                                           }
                                                                       } else {
                                                                           //多移动一个目标view的高度
                                                                           tempTop += mTargetView.getHeight();
                                                                       }
                                                                   }

                                                               } else {
                                                                   System.out.println(
                                                                       "current--No");
                                                               }

                                                           }

                                                           // When the tapped item is the last visible one, not
                                                           // at the start of its row, and the target is
                                                           // mid-row, the move notification waits ANIM_TIME; in
                                                           // every other case it is notified at once.
                                                           if ((adapterPositionOther
                                                               == ((GridLayoutManager) manager)
                                                               .findLastVisibleItemPosition())
                                                               && (
                                                               (adapterPositionOther
                                                                   - COUNT_PRE_OTHER_HEADER
                                                                   - showDataList.size()) % nowspancount
                                                                   != 0)
                                                               && nextItemCountInPresent != 0
                                                           ) {
                                                               moveOtherToMyWithDelay(holder);
                                                           } else {
                                                               moveOtherToMy(holder);

                                                           }

                                                           // The slide is started after the data change but
                                                           // uses the view and coordinates read before it.
                                                           startAnimation((RecyclerView) parent,
                                                               mCurrentView,
                                                               tempLeft, tempTop);
                                                       }
                                                   }
                );
                return holder;
        }
        return null;
    }

    /**
     * Hides the real cell and slides a bitmap copy of it, added to the RecyclerView's parent, from
     * the cell's place to (tempLeft, tempTop); when the slide ends the copy is removed and the
     * cell shown again.
     */
    private void startAnimation(RecyclerView parent, final View currentView,
        float tempLeft, float tempTop) {
        final ViewGroup viewGroup = (ViewGroup) parent.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, parent, currentView);
        // Deltas are target minus current position, both relative to the RecyclerView, e.g. a
        // target left of 300 and a cell left of 100 give a 200 px slide to the right.
        Animation animation = getTranslateAnimator(tempLeft - currentView.getLeft(),
            tempTop - currentView.getTop());
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animation);
        // Attaching the listener just after startAnimation is still in time, because the animation
        // only begins on the next drawing pass.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(mirrorView);
                // Visibility is restored only if the cell is still INVISIBLE, leaving any other
                // state set during the slide alone.
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * @return * 创建镜像View
     */
    private ImageView addMirrorView(ViewGroup parentView, RecyclerView itemView, View stView) {
        // Destroying any old cache first makes getDrawingCache render the cell as it looks now.
        stView.destroyDrawingCache();
        stView.setDrawingCacheEnabled(true);
        ImageView iv = new ImageView(itemView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(stView.getDrawingCache());
        iv.setImageBitmap(bitmap);
        stView.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        stView.getLocationOnScreen(locations);
        int[] parentLocations = new int[2];
        itemView.getLocationOnScreen(parentLocations);
        // Left uses the raw screen x while top is made relative to the RecyclerView, e.g. a cell
        // at screen y 500 under a list at y 200 gets a top margin of 300.
        int left = locations[0];
        int top = locations[1] - parentLocations[1];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            bitmap.getWidth(), bitmap.getHeight());
        params.setMargins(left, top, 0, 0);
        parentView.addView(iv, params);
        return iv;
    }

    /**
     * Starts from the view's own place and moves by absolute pixel deltas; fill-after holds the
     * copy at its end point until the listener removes it.
     */
    private TranslateAnimation getTranslateAnimator(float variablex, float variabley) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0,
            Animation.ABSOLUTE, variablex,
            Animation.RELATIVE_TO_SELF, 0,
            Animation.ABSOLUTE, variabley
        );
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * Only attached children are updated directly; cells bound later pick up the flag in
     * onBindViewHolder.
     */
    private void startEditMode(RecyclerView parent) {
        isEditMode = true;
        int visibleChildCount = parent.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(parent.getChildAt(i));
            if (vh instanceof MyViewHolder) {
                ((MyViewHolder) vh).imgEdit.setVisibility(View.VISIBLE);
            } else if (vh instanceof MyChannelHeaderViewHolder) {
                ((MyChannelHeaderViewHolder) vh).tvBtnEdit.setText(R.string.finish);
            }
        }
    }

    /**
     * Clears the flag and calls mEditCompleteListener, which must be set; cells already on screen
     * keep their edit icons until they are rebound.
     */
    private void cancelEditMode(RecyclerView parent) {
        isEditMode = false;
        mEditCompleteListener.onEditComplete();
    }

    /**
     * 移动我的频道到 其他里面
     */
    private void moveMyToOther(MyViewHolder holder) {
        // An index past the end means the holder no longer matches a shown entry, so nothing
        // changes.
        int position = holder.getAdapterPosition();
        int positionList = position - COUNT_PRE_MY_HEADER;
        if (positionList > showDataList.size() - 1) {
            return;
        }
        showDataList.remove(positionList);
        // The cell moves to where the other section begins after the removal, e.g. removing from 8
        // entries leaves 7, so it goes to position 7 + 2 = 9.
        notifyItemMoved(position, showDataList.size() + COUNT_PRE_OTHER_HEADER);
        mLastDragPosition = positionList;
        isChanged = true;
    }

    private int processItemRemoveAdd(OtherViewHolder hold) {
        //这个Position是adapter position; 因此删除add的时候,需要转换成list对应的position,
        int pos = hold.getAdapterPosition();
        // Skips the header, the shown entries and one more slot to get the hideDataList index,
        // e.g. position 10 with 6 shown entries gives 10 - 6 - 1 - 1 = 2.
        int positionList = pos - showDataList.size() - COUNT_PRE_MY_HEADER - 1;
        if (positionList > hideDataList.size() - 1) {
            return -1;
        }
        TabInterface data = hideDataList.get(positionList);
        hideDataList.remove(positionList);
        // Appended, so the item becomes the last shown entry.
        showDataList.add(data);
        // Returns the adapter position from before the change, which the callers use as the source
        // of notifyItemMoved.
        return pos;
    }

    /**
     * 这里是移动的实现
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.i("devlog111", "onItemMove: ");
        TabInterface ti = showDataList.get(fromPosition - COUNT_PRE_MY_HEADER);
        showDataList.remove(fromPosition - COUNT_PRE_MY_HEADER);
        showDataList.add(toPosition - COUNT_PRE_MY_HEADER, ti);
        //交换数据
        notifyItemMoved(fromPosition, toPosition);
        mLastDragPosition = toPosition - COUNT_PRE_MY_HEADER;
        isChanged = true;
        // mOnMovedListener is called without a null check, so it must be set; edit mode is turned
        // off afterwards without a rebind, so edit icons already shown stay visible.
        mOnMovedListener.onMoved();

        isEditMode = false;
    }

    public void setMovedListener(OnMovedListener addListener) {
        this.mOnMovedListener = addListener;
    }

    public void setAddListener(OnAddListener addListener) {
        this.mAddListener = addListener;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener itemClickListener) {
        this.mChannelItemClickListener = itemClickListener;
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

    public void setOnEditCompleteListener(OnEditCompleteListener completeListener) {
        this.mEditCompleteListener = completeListener;
    }

    /**
     * The window calls this with false each time it opens, so only edits made during the current
     * showing are reported.
     */
    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    /**
     * 若想Item不能拖动调用
     */
    public void setIsEnableDrag(boolean isEnableDrag) {
        // Read only in onCreateViewHolder, so holders that already exist keep or lack their drag
        // handlers.
        mIsEnableDrag = isEnableDrag;
    }

    /**
     * 移动其他的到 我的频道里面
     *
     * @param holder
     */
    private void moveOtherToMy(OtherViewHolder holder) {
        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        // The item was appended, so its new adapter position equals the new list size, e.g. 7
        // entries puts it at position 7.
        notifyItemMoved(position, showDataList.size());
        // The added entry is now the last index of the list, which becomes the tab to report.
        mLastDragPosition = showDataList.size() - 1;
        isChanged = true;
        mAddListener.onAdd();
    }

    /**
     * 移动其他的到 我的频道里面
     * 带有delay动画时间
     *
     * @param holder
     */
    private void moveOtherToMyWithDelay(OtherViewHolder holder) {

        int position = processItemRemoveAdd(holder);
        if (position == -1) {
            return;
        }
        // Only the notification is delayed; the lists, the flag and the add listener change at
        // once, and showDataList.size() is read when the post runs, not when it is queued.
        delayHandler.postDelayed(() ->
                notifyItemMoved(position, showDataList.size()),
            ANIM_TIME);
        isChanged = true;
        mLastDragPosition = showDataList.size() - 1;
        mAddListener.onAdd();
    }


    /**
     * Cell for a shown entry; its OnDragVHListener hooks give the container a highlight background
     * and elevation while it is dragged and remove both afterwards.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
        implements OnDragVHListener {
        public TextView textView;
        public ImageView imgEdit;
        public View mContainer;
        public SimpleDraweeView simpleDraweeView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
            imgEdit = (ImageView) itemView.findViewById(R.id.img_edit);
            simpleDraweeView = itemView.findViewById(R.id.sdv);
            mContainer = itemView.findViewById(com.evrovex.hmsq.R.id.container);
        }

        @Override
        public void onItemSelected() {
            mContainer.setBackgroundResource(R.drawable.bg_channel_p);
            // Elevation is available only from API 21, so older devices get the background change
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mContainer.setElevation(15);
            }


        }

        @Override
        public void onItemFinish() {
            // Resource id 0 removes the background.
            mContainer.setBackgroundResource(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mContainer.setElevation(0);
            }
        }
    }

    /**
     * Cell for a hidden entry; its text view takes the tap that moves the entry into the shown
     * list.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public OtherViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Default header with a close icon and the edit or finish label that onBindViewHolder and
     * startEditMode update.
     */
    public class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView close;
        public TextView tvBtnEdit;

        public MyChannelHeaderViewHolder(View itemView) {
            super(itemView);
            tvBtnEdit = (TextView) itemView.findViewById(R.id.tv_btn_edit);
            close = (ImageView) itemView.findViewById(R.id.iv_close);
        }

    }

    /**
     * Alternative header with only a close icon, so the edit label is never set on it.
     */
    public class MyLiveChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView close;

        public MyLiveChannelHeaderViewHolder(View itemView) {
            super(itemView);
            close = (ImageView) itemView.findViewById(R.id.iv_close);
        }

    }

    /**
     * Receives the list index, not the adapter position, of the tapped shown entry.
     */
    public interface OnMyChannelItemClickListener {
        public void onItemClick(View v, int position);
    }

    public interface OnCloseListener {
        public void onClose();
    }

    public interface OnEditCompleteListener {
        void onEditComplete();
    }

    public interface OnMovedListener {
        void onMoved();
    }

    public interface OnAddListener {
        void onAdd();
    }
}
