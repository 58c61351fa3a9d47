/*
 * Declares an empty public class with no fields or methods.
 */
package com.sydalio.android;

public class UnusedMarker {
}
