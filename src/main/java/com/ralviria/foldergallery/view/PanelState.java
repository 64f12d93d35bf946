package com.ralviria.foldergallery.view;

/** States of a sliding panel. */
public enum PanelState {
    /**
     * SlidingPanelLayout only switches between EXPANDED and COLLAPSED.
     */
    EXPANDED, COLLAPSED, ANCHORED
}
