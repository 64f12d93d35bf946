// Stand-in for the design library's TabLayout: a row of text tabs. a() newTab, a(cp) addTab,
// a(int) getTabAt; tapping a tab's view selects it and tells the listener (ck). The selected tab
// shows white on indigo, the others dark grey on none.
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
    private final List<cp> tabs = new ArrayList<>();
    private cp selected;
    private ck listener;

    public TabLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** newTab */
    public cp a() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        return new cp(this, view);
    }

    /** addTab: the first tab added is selected. */
    public void a(cp tab) {
        tab.e = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) select(tab);
    }

    /** getTabAt */
    public cp a(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(ck listener) {
        this.listener = listener;
    }

    void select(cp tab) {
        if (tab == selected) return;
        selected = tab;
        for (cp t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setBackgroundColor(t == tab ? 0xFF3F51B5 : 0);
            t.view.setTextColor(t == tab ? Color.WHITE : Color.DKGRAY);
        }
        if (listener != null) listener.a(tab);
    }
}
