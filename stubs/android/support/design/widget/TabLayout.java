// Stand-in for the design library's TabLayout: a row of text tabs. Tapping a tab's view selects
// it and tells the OnTabSelectedListener. The selected tab shows white on indigo, the others dark
// grey on none.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        return new Tab(this, view);
    }

    /** The first tab added is selected. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) select(tab);
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selecting the tab that is already selected does nothing in this stub, whereas the design
     * library's TabLayout calls onTabReselected.
     */
    void select(Tab tab) {
        if (tab == selected) return;
        selected = tab;
        for (Tab t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setBackgroundColor(t == tab ? 0xFF3F51B5 : 0);
            t.view.setTextColor(t == tab ? Color.WHITE : Color.DKGRAY);
        }
        if (listener != null) listener.onTabSelected(tab);
    }

    /**
     * This listener has only onTabSelected; the library's listener also has onTabUnselected and
     * onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        private int position = -1;
        final TabLayout parent;
        final TextView view;

        Tab(TabLayout parent, TextView view) {
            this.parent = parent;
            this.view = view;
            view.setOnClickListener(v -> select());
        }

        public int getPosition() {
            return position;
        }

        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }

        public void select() {
            parent.select(this);
        }
    }
}
