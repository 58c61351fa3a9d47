/*
 * Holds shared byte-level helpers for the authentication crypto: fixed-width encoding of big
 * integers, truncation to 8 bytes, and MAC comparison that throws on mismatch.
 */
package app.ble.gatt;

import com.assaabloy.seos.access.internal.util.HexUtils;
import com.assaabloy.seos.access.util.SeosException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import org.bouncycastle.util.BigIntegers;

public final class CryptoUtils {
  public static final int SHORT_LENGTH = 8;
  private static final int INTEGER_LENGTH = 32;

  /**
   * Arrays.copyOf keeps the first 8 bytes of longer input and zero-pads shorter input, so a
   * 16-byte MAC yields its first 8 bytes and a 5-byte array yields those 5 plus 3 zero bytes; null
   * passes through.
   */
  public static byte[] truncate(byte[] value) {
    return value != null ? Arrays.copyOf(value, SHORT_LENGTH) : null;
  }

  /**
   * Left-pads the unsigned magnitude to exactly 32 bytes; Bouncy Castle throws
   * IllegalArgumentException if the value needs more than 32 bytes.
   */
  public static byte[] toUnsignedBytes(BigInteger value) {
    return BigIntegers.asUnsignedByteArray(INTEGER_LENGTH, value);
  }

  /**
   * MessageDigest.isEqual compares the arrays in time independent of where they first differ.
   */
  public static void verifyMac(byte[] calculatedMac, byte[] receivedMac) {
    if (!MessageDigest.isEqual(calculatedMac, receivedMac)) {
      throw new SeosException("Invalid MAC, expected: " + HexUtils.toHex(receivedMac));
    }
  }

  private CryptoUtils() {
  }
}
