package com.sydalio.android;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * A class for handling a click on the
 * X that Closes the Draft Menu
 */
public class DraftMenuCloseListener implements View.OnClickListener {

    public final DraftMenuOverlay overlay;

    /**
     * Stores the overlay to close
     * @param overlay the Draft Menu overlay
     */
    public DraftMenuCloseListener(DraftMenuOverlay overlay) {
        this.overlay = overlay;
    }

    /**
     * Closes the Draft Menu
     * @param v the View that was clicked
     */
    @Override
    public void onClick(View v) {
        // The tap is reported before the draft menu is removed; manager.menu is not touched here.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        this.overlay.remove();
    }
}
