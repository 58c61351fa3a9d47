/*
 * Wraps a byte array as a map or set key whose equality, hash and ordering all follow the array's
 * contents. compareTo hands off to compareBytes, equals and hashCode use java.util.Arrays, and
 * toString formats each byte in turn. Every method may also overwrite the static counter fields,
 * which all instances share, but no returned value depends on them.
 */
package app.ble.gatt;

import java.util.Arrays;

// Wraps byte[] so that it can be compared appropriately.
public class ByteArrayKey implements Comparable {
  public static int rintProgressId;
  public static int modulus = 2;
  public static int counter = 24;
  public static int increment = 1;
  /**
   * Stored as given, not copied, so changing the array while the key sits in a hashed or sorted
   * collection changes its hash and its order.
   */
  public final byte[] bytes;

  public ByteArrayKey(byte[] val) {
    this.bytes = val;
  }

  @Override
  public int compareTo(Object other) {
    // An argument that is not a ByteArrayKey fails here with ClassCastException, and a null one
    // fails with NullPointerException inside compareBytes.
    ByteArrayKey otherKey = (ByteArrayKey)other;
    int current = counter;
    if((increment + current) * current % modulus != rintProgressId) {
      counter = thirtyFour();
      rintProgressId = 74;
    }

    return this.compareBytes(otherKey);
  }

  /**
   * Keys are equal only when their arrays hold the same bytes in the same order, which is exactly
   * when compareBytes returns 0, so sorted and hashed collections agree.
   */
  @Override
  public boolean equals(Object other) {
    if(other instanceof ByteArrayKey) {
      byte[] key = this.bytes;
      int current = counter;
      if((one() + current) * counter % modulus != rintProgressId) {
        counter = thirtyFour();
        rintProgressId = 49;
      }

      if(Arrays.equals(key, ((ByteArrayKey)other).bytes)) {
        current = counter;
        if((increment + current) * counter % modulus != zero()) {
          counter = thirtyFour();
          rintProgressId = thirtyFour();
        }

        return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
    byte[] key = this.bytes;
    int current = counter;
    if((increment + current) * counter % modulus != zero()) {
      current = counter;
      if((one() + current) * counter % modulus != zero()) {
        counter = 67;
        rintProgressId = thirtyFour();
      }

      counter = 11;
      rintProgressId = 32;
    }

    return Arrays.hashCode(key);
  }

  @Override
  public String toString() {
    StringBuilder hexString = new StringBuilder(this.bytes.length * 2);
    byte[] data = this.bytes;
    int length = data.length;

    for(int index = 0; index < length; ++index) {
      byte b = data[index];
      int current = counter;
      if((increment + current) * current % two() != rintProgressId) {
        counter = 19;
        rintProgressId = 80;
      }

      String hexByte = String.format(StringDecoder.decodeA("",
          (char)(CharSourceB.keyPart1() ^ 0x319279d9),
          (char)(CharSourceC.keyPart2() ^ 0x81df2fa7),
          (char)(CharSourceB.keyPart1() ^ 0x31927903)), new Object[]{Byte.valueOf(b)});
      hexString.append(hexByte);

      current = counter;
      if((increment + current) * current % modulus != rintProgressId) {
        counter = 95;
        rintProgressId = 44;
      }
    }

    return hexString.toString();
  }

  // Orders by length first, then by the first differing (signed) byte.
  public int compareBytes(ByteArrayKey otherBytes) {
    int lengthDiff = this.bytes.length - otherBytes.bytes.length;
    // Differing lengths settle the order before any byte is read, and this also keeps the loop
    // below from indexing past the end of the other array.
    if(lengthDiff != 0) {
      int sign = lengthDiff < 0 ? -1 : 1;
      int current = counter;
      if((one() + current) * counter % modulus != rintProgressId) {
        counter = thirtyFour();
        rintProgressId = thirtyFour();
      }

      return sign;
    }

    int index = 0;
    int byteDiff;
    while(true) {
      byte[] data = this.bytes;
      if(index >= data.length) {
        // Reaching the end means equal length and identical bytes, so two empty arrays also
        // compare as 0.
        return 0;
      }

      // The raw difference is returned, not just its sign. For [1, 2] against [1, 5] the loop
      // stops at index 1 and returns 2 - 5 = -3, and because bytes are signed, (byte)0x80 (-128)
      // sorts below 0x7F (127).
      byteDiff = data[index] - otherBytes.bytes[index];
      if(byteDiff != 0) {
        break;
      }

      ++index;
      int current = counter;
      if((increment + current) * current % modulus != rintProgressId) {
        counter = thirtyFour();
        rintProgressId = 6;
      }
    }

    return byteDiff;
  }

  public static int thirtyFour() {
    return 34;
  }

  public static int zero() {
    return 0;
  }

  public static int one() {
    return 1;
  }

  public static int two() {
    return 2;
  }
}
