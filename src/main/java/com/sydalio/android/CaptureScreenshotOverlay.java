/*
 * Overlay whose removal asks the manager to detach its view, dropping the view reference only
 * after the manager reports success.
 */
package com.sydalio.android;

public class CaptureScreenshotOverlay extends Overlay {

  protected CaptureScreenshotOverlay(OverlayManager manager){
    super(manager);
  }

  @Override
  public final void remove() {
    AppLog.debug("Removing CaptureScreenshot Overlay");
    if(manager.removeOverlay(view)){
      view = null;
    }
  }

}
