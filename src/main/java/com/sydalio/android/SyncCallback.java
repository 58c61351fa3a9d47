/*
 * Wraps a callback. On success it forwards true to the wrapped callback, if there is one. On
 * failure it calls owner.update with this object's positions and tags and the owner's host, and
 * passes the wrapped callback on.
 */
package com.sydalio.android;

import java.util.List;

public class SyncCallback implements SydalioCallback {
  public final ALInternal owner;
  public final List positions;
  public final List tags;
  public final SydalioCallback callback;

  public SyncCallback(ALInternal owner, SydalioCallback callback) {
    this.owner = owner;
    // Both lists are always null, so a retry through update passes null positions and tags.
    this.positions = null;
    this.tags = null;
    this.callback = callback;
  }

  @Override
  public void onResult(boolean success) {
    final SydalioCallback runTask_callback = callback;
    if (!success) {
      owner.update(positions, tags, owner.host, runTask_callback);
    } else if (runTask_callback != null) {
      runTask_callback.onResult(true);
    }
  }
}
