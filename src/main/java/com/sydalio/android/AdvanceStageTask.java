/*
 * Runnable that asks the owner to show its not-initialized error at step + 1, on the activity that
 * is current at run time rather than at construction.
 */
package com.sydalio.android;

import android.app.Activity;

public class AdvanceStageTask implements Runnable {
  public final ALInternal owner;
  public final int step;

  public AdvanceStageTask(ALInternal owner, int step) {
    this.owner = owner;
    this.step = step;
  }

  public void run() {
    Activity currentActivity = ALDeviceUtil.getCurrentActivity();
    owner.showNotInitializedError(step + 1, currentActivity);
  }
}
