// Stand-in for the design library's TabLayout.Tab (obfuscated name cp): `e` is its position,
// a(int) sets its text, a() selects it.
package android.support.design.widget;

import android.widget.TextView;

public class cp {
    public int e = -1;
    final TabLayout parent;
    final TextView view;

    cp(TabLayout parent, TextView view) {
        this.parent = parent;
        this.view = view;
        view.setOnClickListener(v -> a());
    }

    /** setText */
    public cp a(int resId) {
        view.setText(resId);
        return this;
    }

    /** select */
    public void a() {
        parent.select(this);
    }
}
