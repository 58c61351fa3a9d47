/*
 * Models a favorite reader as a Gson-mapped record holding a name, a PSN, an address and a
 * last-seen time. Identity rests on the address alone. equals compares addresses ignoring case,
 * and hashCode hashes the case-folded address, so the two agree when instances are used in sets or
 * map keys. Calling equals with a non-reader argument also rewrites the static salt counter.
 */
package com.selbevia.origo.api.favoriteReader.model;

import com.google.gson.annotations.SerializedName;

public class OrigoFavoriteReader
{
  /**
   * The JSON keys come from these annotations, so renaming a field leaves the serialized format
   * unchanged.
   */
  @SerializedName("name")
  public String readerName;
  @SerializedName("psn")
  public String readerPSN;
  @SerializedName("address")
  public String readerAddress;
  /**
   * Equality ignores this time, and it also ignores the name and the PSN.
   */
  @SerializedName("lastSeen")
  public long readerLastSeen;
  public static int salt = 1;

  // Readers are equal when their addresses match, ignoring case.
  @Override
  public final boolean equals(Object other)
  {
    // Counter arithmetic; only the parity of the sums picks the branches.
    int seed = salt;
    int low = seed & 0x1f;
    int high = ~low & (seed | 0x1f);
    int carry = -(-(low << 1));
    int mixed = (high & carry) + (carry | high);
    int state = mixed % 128;
    int parity = mixed % 2;
    // When both references are the same object, control skips to the final return true without
    // reading the address.
    if ((this == other ? 24 : 2) != 24) {
      // A null or non-reader argument gets kind 23, updates salt and returns false.
      int kind = !(other instanceof OrigoFavoriteReader) ? 23 : 74;
      int zero = 0;
      if (kind != 23) {
        OrigoFavoriteReader reader = (OrigoFavoriteReader) other;
        // This reader's address must be non-null. A null address in the other reader simply makes
        // the result false.
        boolean equalsIgnoreCase = readerAddress.equalsIgnoreCase(reader.readerAddress);
        int seed1 = salt;
        int low1 = seed1 & 0x41;
        int high1 = (seed1 | 0x41) & ~low1;
        int carry1 = low1 << 1;
        int mixed1 = (high1 & carry1) + (high1 | carry1);
        int state1 = mixed1 % 128;
        if ((mixed1 % 2 == 0 ? 1 : zero) != 1) {
          throw null;
        }
        return equalsIgnoreCase;
      }
      int low2 = state & 0x79;
      int mixed2 = -(-(state ^ 0x79 | low2));
      int sum2 = (low2 & mixed2) + (low2 | mixed2);
      salt = sum2 % 128;
      int parity2 = sum2 % 2;
      return false;
    }
    int low3 = seed & 0x6f;
    int shifted3 = (seed ^ 0x6f | low3) << 1;
    int negated3 = -(~low3 & (seed | 0x6f));
    int sum3 = ((shifted3 | negated3) << 1) - (shifted3 ^ negated3);
    int state3 = sum3 % 128;
    int parity3 = sum3 % 2;
    int low4 = seed & 0x7d;
    int mixed4 = -(-(seed ^ 0x7d | low4));
    int sum4 = (low4 ^ mixed4) + ((low4 & mixed4) << 1);
    int state4 = sum4 % 128;
    if ((sum4 % 2 != 0 ? 56 : 32) != 32) {
      throw null;
    }
    return true;
  }

  // Consistent with equals: the address's characters compared ignoring case.
  @Override
  public final int hashCode()
  {
    int hash = 0;
    if (readerAddress != null) {
      for (int i = 0; i < readerAddress.length(); i++) {
        // Upper-casing and then lower-casing each char follows the way equalsIgnoreCase matches
        // characters, so "AA:bb" and "aa:BB" produce the same hash.
        hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(readerAddress.charAt(i)));
      }
    }
    return hash;
  }
}
