/*
 * Lays its children out vertically and, after inflation, hides the second and sends the first
 * one's clicks to itself. Each tap flips a stored state between COLLAPSED and EXPANDED, sets the
 * second child's visibility to match and reports the new state; ANCHORED is never reached.
 */
package com.ralviria.foldergallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A panel of two children: tapping the first (the header) shows or hides the second and tells the
 * PanelStateListener the new state.
 */
public class SlidingPanelLayout extends LinearLayout implements View.OnClickListener {
    private PanelState panelState = PanelState.COLLAPSED;
    private PanelStateListener listener;

    public SlidingPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two inflated children, or getChildAt returns null here.
        getChildAt(0).setOnClickListener(this);
        getChildAt(1).setVisibility(GONE);
    }

    public void setPanelStateListener(PanelStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View header) {
        panelState = panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED;
        getChildAt(1).setVisibility(panelState == PanelState.COLLAPSED ? GONE : VISIBLE);
        // setPanelStateListener must be called before the first tap, or this call throws
        // NullPointerException.
        listener.onPanelStateChanged(panelState);
    }
}
