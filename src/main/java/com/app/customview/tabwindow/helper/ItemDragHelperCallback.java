/*
 * Runs drag-only reordering for a RecyclerView through ItemTouchHelper. getMovementFlags picks the
 * drag directions from the layout manager, and onMove filters each proposed swap and passes
 * accepted ones to the adapter. onSelectedChanged and clearView bracket each drag for the holder.
 * The only state is fixItemEndPosition, which should be set before a drag starts; its default of 0
 * already locks position 0.
 */
package com.app.customview.tabwindow.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Drag-to-reorder without swiping. Drags start from code (startDrag); an item moves only over items
 * of its own view type and never onto the locked positions 0..fixItemEndPosition. Moves go to the
 * adapter when it is an {@link OnItemMoveListener}; holders that are {@link OnDragVHListener}s are told
 * when they are picked up and dropped.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Highest adapter position that nothing may be dropped onto, because targets at or below it
     * are refused; -1 lets every valid position through.
     */
    private int fixItemEndPosition;

    public void setFixItemEndPosition(int fixItemEndPosition) {
        this.fixItemEndPosition = fixItemEndPosition;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids can swap with neighbours on either axis, so all four directions are allowed, while
        // any other layout manager gets up and down only.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // Swipe flags are 0, so no swipe direction is ever enabled.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves both items in place, so an item never crosses into a block of
        // another view type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Example: with fixItemEndPosition 2, targets 0, 1 and 2 are refused and 3 is the first
        // accepted drop point; the source's own position is not checked.
        if (target.getAdapterPosition() <= fixItemEndPosition) {
            return false;
        }
        // If the adapter is not an OnItemMoveListener, the method still returns true to
        // ItemTouchHelper, but no data is moved.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter())
                    .onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state here is a drag, since swiping is disabled; the idle call that ends a
        // drag passes through without calling onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the dropped view settles, so onItemFinish pairs with the earlier
        // onItemSelected; super then restores the view's default drawing state.
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
