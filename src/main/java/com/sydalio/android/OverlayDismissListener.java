/*
 * A click handler that, when the manager's current menu is an IssueOverlay, removes that menu,
 * clears it and then shows the draft menu.
 */
package com.sydalio.android;

import android.view.View;

public class OverlayDismissListener implements View.OnClickListener {

    public final IssueOverlay overlay;

    public OverlayDismissListener(IssueOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        OverlayManager draftMenu = this.overlay.manager;

        if(draftMenu.menu instanceof IssueOverlay) {
            draftMenu.menu.remove();
            draftMenu.menu = null;
            draftMenu.showDraftMenu();
        }
    }
}
