/*
 * Holds one int read from a ValueSource at construction. getValue and hashCode return it, and
 * writeTo passes it to a ValueSink, each first possibly updating the shared static jump fields.
 */
package app.ble.gatt;

import java.io.IOException;

import org.conscrypt.MessageBuilder;

public class IntToken {
  public static int jumpB;
  public static int jumpE = 1;
  public static int jumpF = 45;
  public static int jumpM = 2;
  private final int value;

  public IntToken(ValueSource source) {
    // The value is fixed once read, and any exception from readInt propagates out of the
    // constructor.
    this.value = source.readInt();
  }

  @Override
  public int hashCode() {
    int f = jumpF;
    int e = jumpE;
    int m = jumpM;
    if((f + e) * f % m != jumpB) {
      jumpF = 90;
      jumpB = 59;
      if(MessageBuilder.remainder(e, 90, 90, m) != 0) {
        jumpF = thirtySix();
        jumpB = 97;
      }
    }

    return this.value;
  }

  public void writeTo(ValueSink sink) throws IOException {
    int current = this.value;
    int f = jumpF;
    int e = jumpE;
    int sum = f + e;
    int m = jumpM;
    if((e + f) * f % m != 0) {
      jumpF = 35;
      jumpE = 72;
    }

    if(f * sum % m != 0) {
      jumpF = thirtySix();
      jumpE = 95;
    }

    // An IOException from the sink propagates to the caller, and the token itself is left
    // unchanged.
    sink.writeInt(current);
  }

  public int getValue() {
    int f = jumpF;
    if((jumpE + f) * f % jumpM != IntToken.zeroValue()) {
      jumpF = thirtySix();
      jumpE = 36;
    }

    return this.value;
  }

  public static int thirtySix() {
    return 36;
  }

  public static int zeroValue() {
    return 0;
  }
}
