// Stand-in for the support library's ItemTouchHelper: no touch tracking; drag(from, to) makes
// the callback calls a user's drag of one row over the rows up to another would make.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;

public class ItemTouchHelper {
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView list;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView list) {
        this.list = list;
    }

    /**
     * Drags the row at `from` to `to`, one neighbouring row at a time: onSelectedChanged(DRAG),
     * onMove and (if it returned true) onMoved per step, then onSelectedChanged(null, IDLE).
     */
    public void drag(int from, int to) {
        ViewHolder held = list.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(held, ACTION_STATE_DRAG);
        int step = to > from ? 1 : -1;
        for (int pos = from; pos != to; pos = held.getAdapterPosition()) {
            ViewHolder target = list.findViewHolderForAdapterPosition(pos + step);
            if (!callback.onMove(list, held, target)) break;
            callback.onMoved(list, held, pos, target, pos + step, target.itemView.getLeft(), target.itemView.getTop());
            if (held.getAdapterPosition() == pos) break;
        }
        callback.onSelectedChanged(null, ACTION_STATE_IDLE);
    }

    public abstract static class Callback {
        /** Flags for one action state: directions shifted into that state's byte. */
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public abstract int getMovementFlags(RecyclerView list, ViewHolder holder);

        public abstract boolean onMove(RecyclerView list, ViewHolder holder, ViewHolder target);

        public abstract void onSwiped(ViewHolder holder, int direction);

        public void onSelectedChanged(ViewHolder holder, int actionState) {
        }

        public void onMoved(RecyclerView list, ViewHolder holder, int fromPos, ViewHolder target, int toPos, int x, int y) {
        }
    }
}
