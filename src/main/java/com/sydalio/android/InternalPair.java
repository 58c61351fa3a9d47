/*
 * Holds two ALInternal references, owner and other, as one OverlayHost.
 */
package com.sydalio.android;

public class InternalPair implements OverlayHost {
  public final ALInternal owner, other;

  public InternalPair(ALInternal owner, ALInternal other) {
    this.owner = owner;
    this.other = other;
  }
}
