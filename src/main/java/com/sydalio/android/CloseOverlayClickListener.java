/*
 * Click handler for an issue overlay that swaps the manager's current menu back to the draft menu.
 * It reads the manager through the owner overlay and acts only if the manager's current menu is an
 * issue overlay.
 */
package com.sydalio.android;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class CloseOverlayClickListener implements View.OnClickListener {

  public final IssueOverlayCompat owner;

  public CloseOverlayClickListener(IssueOverlayCompat owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onClick(View p1) {
    ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
    final OverlayManager manager = owner.manager;
    final Overlay menu = manager.menu;
    if(menu instanceof IssueOverlayCompat){
      // The removed menu is cleared from the manager before showDraftMenu runs, so the manager no
      // longer holds it.
      menu.remove();
      manager.menu = null;
      manager.showDraftMenu();
    }
  }

}
