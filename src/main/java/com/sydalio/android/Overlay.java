package com.sydalio.android;

import android.view.ViewGroup;

/**
 * Class to make managing the Overlays in-app easier
 */
public abstract class Overlay {

    /**
     * Manager that is using the overlay
     */
    public final OverlayManager manager;
    /**
     * Actual ViewGroup visible and constructed by the Overlay
     */
    public ViewGroup view = null;

    /**
     * Creates the overlay for the given manager
     */
    public Overlay(OverlayManager manager) {
        // Set once for the overlay's lifetime. The click listeners treat a non-null view as an
        // overlay that is already showing.
        this.manager = manager;
    }

    /**
     * Removes the overlay; implemented
     * by every type of Overlay
     */
    public abstract void remove();
}
