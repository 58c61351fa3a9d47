/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.sydalio.android;

public interface OverlayHost {
}
