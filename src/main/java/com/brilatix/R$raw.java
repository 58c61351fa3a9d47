package com.brilatix;

/**
 * Raw resource IDs with type byte 0x12; openRawResource returns the file as an InputStream.
 */
public final class R$raw {
  public static int sydalio_settings = 0x7f12001c;

  public static int keep = 0x7f12001d;

  private R$raw() {
  }
}
