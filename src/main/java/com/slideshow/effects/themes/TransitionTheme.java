package com.slideshow.effects.themes;

/** Transitions between the images of a video. */
public enum TransitionTheme {
    /**
     * Renaming the constant changes what name() and valueOf() give for it.
     */
    Shine
}
