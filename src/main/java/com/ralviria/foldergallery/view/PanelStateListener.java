package com.ralviria.foldergallery.view;

/** Told when a sliding panel changes state. */
public interface PanelStateListener {
    /**
     * Called after the content has been shown or hidden, with the new state.
     */
    void onPanelStateChanged(PanelState panelState);
}
