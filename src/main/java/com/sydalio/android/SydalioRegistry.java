/*
 * Declares an empty class with no fields or methods; unused warnings are suppressed.
 */
package com.sydalio.android;

@SuppressWarnings("unused")
public class SydalioRegistry {
}
