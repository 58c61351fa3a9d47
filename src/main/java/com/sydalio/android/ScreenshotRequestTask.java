/*
 * Runnable that collects the views visible at run time and passes them, with the stored tag, OCR
 * flag and callback, to the owner's screenshot capture.
 */
package com.sydalio.android;

import java.util.List;

public class ScreenshotRequestTask implements Runnable {
  public final ALInternal owner;
  public final List stringPositions;
  public final boolean useOcr;
  public final ScreenshotCallback callback;
  public final String screenTag;
  public final String deviceLanguage;

  public ScreenshotRequestTask(ALInternal owner, String screenTag, boolean useOcr, ScreenshotCallback callback) {
    this.owner = owner;
    this.screenTag = screenTag;
    // The only constructor leaves stringPositions and deviceLanguage null, so run passes null for
    // both of them.
    this.stringPositions = null;
    this.useOcr = useOcr;
    this.deviceLanguage = null;
    this.callback = callback;
  }

  @Override
  public void run() {
    owner.captureScreenshotOfView(ALDeviceUtil.getVisibleViews(), screenTag, stringPositions, useOcr, deviceLanguage, callback);
  }
}
