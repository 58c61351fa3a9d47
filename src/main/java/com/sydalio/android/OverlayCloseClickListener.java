/*
 * Click handler for the screenshot overlay's close control. It reads the manager through the
 * overlay it was built with and only calls showDraftMenu.
 */
package com.sydalio.android;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class OverlayCloseClickListener implements View.OnClickListener {

  public final CaptureScreenshotOverlay overlay;

  public OverlayCloseClickListener(CaptureScreenshotOverlay overlay) {
    super();
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View p1) {
    ViewSwazzledHooks.OnClickListener._preOnClick(this, p1);
    final OverlayManager manager = overlay.manager;
    final Overlay menu = manager.menu;
    // The check is on the type of the manager's current menu, not on whether it is this listener's
    // overlay, and nothing is removed or cleared here.
    if(menu instanceof CaptureScreenshotOverlay){
      manager.showDraftMenu();
    }
  }

}
