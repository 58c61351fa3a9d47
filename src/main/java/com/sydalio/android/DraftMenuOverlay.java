/*
 * Overlay for the draft menu whose remove() detaches its view and clears it only when detaching
 * succeeded.
 */
package com.sydalio.android;

public class DraftMenuOverlay extends Overlay {

    @Override
    public void remove() {
        AppLog.debug("Removing Draft Menu Overlay");
        if(this.manager.removeOverlay(this.view)) {
            this.view = null;
        }

    }
    protected DraftMenuOverlay(OverlayManager manager) {
        super(manager);
    }

}
