/*
 * Runnable that, when run, asks the owner to show its not-initialized error at step 1 for the
 * activity given at construction.
 */
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;

public class ActivityRefreshTask implements Runnable {
  public final ALInternal owner;
  public final Context activity;

  public ActivityRefreshTask(ALInternal owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  public void run() {
    owner.showNotInitializedError(1, activity);
  }
}
