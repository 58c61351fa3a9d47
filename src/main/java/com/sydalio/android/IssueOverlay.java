/*
 * An overlay whose remove asks its OverlayManager to take down its view, and clears the view only
 * if that succeeded.
 */
package com.sydalio.android;

public class IssueOverlay extends Overlay {

    @Override
    public final void remove() {
        AppLog.debug("Removing Issue Overlay");
        if (this.manager.removeOverlay(this.view)) {
            this.view = null;
        }
    }

    protected IssueOverlay(OverlayManager manager) {
        super(manager);
    }
}
