// Stand-in for the design library's TabLayout.OnTabSelectedListener (obfuscated name ck).
package android.support.design.widget;

public interface ck {
    /** onTabSelected */
    void a(cp tab);
}
