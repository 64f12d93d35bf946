// Stand-in for the support library's RecyclerView: a plain scrolling list (a LinearLayout,
// vertical unless setOrientation(HORIZONTAL) or android:orientation says otherwise) that makes
// and binds one holder per item, rebinds on notify calls and draws its decorations over the
// rows. Its scroll stays within its rows, also when they get fewer. An item-touch listener
// (ItemTouchHelper's) sees each touch before the list's scrolling and its rows. No recycling,
// layout managers or animations.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private Adapter adapter;
    private OnItemTouchListener touchListener;
    private float lastTouch;
    private boolean scrolling, touchTaken;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null)
            setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        // A null adapter throws here, unlike the library, which accepts null to clear the list.
        adapter.list = this;
        dataChanged();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** One listener: ItemTouchHelper's is the only one. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        // A second call replaces the first listener, whereas the library keeps every listener it
        // is given.
        touchListener = listener;
    }

    public ViewHolder getChildViewHolder(View row) {
        // A view that is not a row gives index -1 and so an IndexOutOfBoundsException, where the
        // library throws IllegalArgumentException.
        return holders.get(indexOfChild(row));
    }

    @SuppressWarnings("unchecked")
    void dataChanged() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
            removeViewAt(holders.size());
        }
        while (holders.size() < count) {
            // Every holder is made with view type 0, because this stub's Adapter has no
            // getItemViewType for the list to ask, as the library does.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            holders.get(i).position = i;
            adapter.onBindViewHolder(holders.get(i), i);
        }
        invalidate();
    }

    void itemMoved(int from, int to) {
        ViewHolder holder = holders.remove(from);
        holders.add(to, holder);
        removeViewAt(from);
        addView(holder.itemView, to);
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration d : decorations) d.onDrawOver(canvas, this, state);
    }

    // Rows take their natural length along the list, as in a ScrollView, or the fixed one they ask.
    @Override
    protected void measureChildWithMargins(View child, int wSpec, int wUsed, int hSpec, int hUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int along = getOrientation() == VERTICAL ? lp.height : lp.width;
        int free = MeasureSpec.makeMeasureSpec(Math.max(along, 0), along >= 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        if (getOrientation() == VERTICAL) {
            child.measure(getChildMeasureSpec(wSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + wUsed, lp.width), free);
        } else {
            child.measure(free, getChildMeasureSpec(hSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + hUsed, lp.height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollWithin(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return itemTouch(e) || scroll(e); }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A DOWN has already passed onInterceptTouchEvent.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN || !itemTouch(e)) scroll(e);
        return true;
    }

    // The listener sees each touch until it intercepts one; then it gets the rest of the gesture.
    private boolean itemTouch(MotionEvent e) {
        if (touchListener == null) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) touchTaken = false;
        if (touchTaken) touchListener.onTouchEvent(this, e);
        else touchTaken = touchListener.onInterceptTouchEvent(this, e);
        return touchTaken;
    }

    // Drags along the list scroll it.
    private boolean scroll(MotionEvent e) {
        boolean vertical = getOrientation() == VERTICAL;
        float p = vertical ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = p;
            scrolling = false;
            return false;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || getChildCount() == 0) return scrolling;
        if (!scrolling && Math.abs(lastTouch - p) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
        scrolling = true;
        scrollWithin((int) (lastTouch - p));
        lastTouch = p;
        return true;
    }

    // Scrolls by `by` along the list, within its rows' extent.
    private void scrollWithin(int by) {
        boolean vertical = getOrientation() == VERTICAL;
        View last = getChildAt(getChildCount() - 1);
        int range = last == null ? 0 : vertical ? last.getBottom() + getPaddingBottom() - getHeight() : last.getRight() + getPaddingRight() - getWidth();
        int to = Math.max(0, Math.min(Math.max(0, range), (vertical ? getScrollY() : getScrollX()) + by));
        scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView list, MotionEvent e);

        void onTouchEvent(RecyclerView list, MotionEvent e);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView list;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (list != null) list.dataChanged();
        }

        public final void notifyItemMoved(int from, int to) {
            if (list != null) list.itemMoved(from, to);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * Only onDrawOver exists and is called; the library's onDraw and getItemOffsets are absent, so
     * decorations add no space around rows.
     */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    /** A row's layout parameters: LinearLayout's, so they carry the margins. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) { super(context, attrs); }

        public LayoutParams(int width, int height) { super(width, height); }
    }
}
