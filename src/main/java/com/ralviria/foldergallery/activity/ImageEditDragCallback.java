/*
 * Drives drag-to-reorder of the edit list through ItemTouchHelper. onMove accepts every target,
 * and onMoved swaps the two items in the adapter's list unless a fixed first or last slot is
 * involved. When the drag goes idle, the whole list is redrawn. Each accepted move lowers
 * editData.minChangedIndex to the smaller of the two positions and sets the global dataChanged
 * flag.
 */
package com.ralviria.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper.Callback;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.adapter.EditListAdapter;

import java.util.Collections;

final class ImageEditDragCallback extends Callback {
    final ImageEditActivity activity;

    ImageEditDragCallback(ImageEditActivity imageEditActivity) {
        activity = imageEditActivity;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder viewHolder2) {
        // Accepting every target makes ItemTouchHelper go on to call onMoved, where the fixed-slot
        // checks and the swap actually happen.
        return true;
    }

    @Override
    public final void onSwiped(ViewHolder viewHolder, int i) {
    }

    @Override
    public final void onSelectedChanged(ViewHolder viewHolder, int i) {
        // The drag ended; a full refresh redraws every item after the reorder.
        if (i == ItemTouchHelper.ACTION_STATE_IDLE) {
            activity.editAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // The direction bits are set only for the drag state, so no item can be swiped.
        return Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, 51);
    }

    @Override
    public final void onMoved(RecyclerView recyclerView, ViewHolder viewHolder, int i, ViewHolder viewHolder2, int i2, int i3, int i4) {
        // Fixed first/last items may neither be moved nor replaced
        if ((MyApplication.pendingFrameReset && ImageEditActivity.isFirstFixed() && i == 0) || ((MyApplication.pendingFrameReset && ImageEditActivity.isLastFixed() && i == activity.editData.items.size() - 1) || ((MyApplication.pendingFrameReset && ImageEditActivity.isFirstFixed() && i2 == 0) || (MyApplication.pendingFrameReset && ImageEditActivity.isLastFixed() && i2 == activity.editData.items.size() - 1)))) {
            // i is the start position and i2 the target, and the checks apply only while
            // pendingFrameReset is set. For example, with 5 items and the last slot fixed, a drop
            // onto 4 is refused.
            return;
        }
        final EditListAdapter editListAdapter = activity.editAdapter;
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        synchronized (editListAdapter) {
            Collections.swap(editListAdapter.editData.items, adapterPosition, adapterPosition2);
            editListAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        }
        // For example, a move from 3 to 1 with minChangedIndex at 5 leaves it at 1.
        activity.editData.minChangedIndex = Math.min(activity.editData.minChangedIndex, Math.min(i, i2));
        MyApplication.dataChanged = true;
    }
}
