// Stand-in for the support library's ItemTouchHelper: attached to a list, it takes the user's
// drags. A long press on a row starts one (onSelectedChanged(holder, DRAG)); the finger over
// another row moves the held row one row towards it (onMove, then onMoved if that returned true),
// once the list has laid out the last move; lifting the finger ends it (onSelectedChanged(null, IDLE)).
package android.support.v7.widget.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView list;
    private ViewHolder held;
    private float downX, downY;
    private final Runnable longPress = this::startDrag;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView list) {
        this.list = list;
        list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Takes the gesture once a drag has started, so the row gets no click.
            public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e) {
                boolean dragging = held != null;
                touch(e);
                return dragging;
            }

            public void onTouchEvent(RecyclerView list, MotionEvent e) {
                touch(e);
            }
        });
    }

    private void touch(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                list.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (held != null) moveOver(rowAt(x, y));
                else if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(list.getContext()).getScaledTouchSlop())
                    list.removeCallbacks(longPress);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                list.removeCallbacks(longPress);
                if (held != null) callback.onSelectedChanged(held = null, ACTION_STATE_IDLE);
        }
    }

    private void startDrag() {
        held = rowAt(downX, downY);
        // Any row is dragged here, whatever getMovementFlags says; the library drags only rows
        // whose flags allow it.
        if (held != null) callback.onSelectedChanged(held, ACTION_STATE_DRAG);
    }

    // One step from the held row's position towards the row under the finger.
    private void moveOver(ViewHolder over) {
        int from = held.getAdapterPosition();
        if (over == null || over.getAdapterPosition() == from || list.isLayoutRequested()) return;
        int to = from + (over.getAdapterPosition() > from ? 1 : -1);
        ViewHolder target = list.getChildViewHolder(list.getChildAt(to));
        if (callback.onMove(list, held, target))
            callback.onMoved(list, held, from, target, to, target.itemView.getLeft(), target.itemView.getTop());
    }

    // The row under a point of the list's touch coordinates.
    private ViewHolder rowAt(float x, float y) {
        Rect bounds = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.getHitRect(bounds);
            if (bounds.contains((int) x + list.getScrollX(), (int) y + list.getScrollY())) return list.getChildViewHolder(row);
        }
        return null;
    }

    public abstract static class Callback {
        /** Flags for one action state: directions shifted into that state's byte. */
        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }

        public abstract int getMovementFlags(RecyclerView list, ViewHolder holder);

        public abstract boolean onMove(RecyclerView list, ViewHolder holder, ViewHolder target);

        /**
         * Never called, as this stub has no swipes; the library calls it after one.
         */
        public abstract void onSwiped(ViewHolder holder, int direction);

        public void onSelectedChanged(ViewHolder holder, int actionState) {
        }

        public void onMoved(RecyclerView list, ViewHolder holder, int fromPos, ViewHolder target, int toPos, int x, int y) {
        }
    }
}
