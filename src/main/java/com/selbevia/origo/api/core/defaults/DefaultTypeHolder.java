/*
 * Holds a mutable static default type, set to 1 at class load.
 */
package com.selbevia.origo.api.core.defaults;

public final class DefaultTypeHolder
{
  public static int defaultType;
  
  static
  {
    defaultType = 1;
  }
}
