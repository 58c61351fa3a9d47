/*
 * Holds an image's width, height and raw bytes; the array reference is stored as given.
 */
package com.sydalio.android;

public class ImageData {

  public final int width;
  public final int height;
  public final byte[] data;

  public ImageData(int width, int height, byte[] data) {
    super();
    this.width = width;
    this.height = height;
    this.data = data;
  }

}
