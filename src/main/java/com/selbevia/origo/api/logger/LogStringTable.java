/*
 * Builds a table of five log message strings, keyed 0 to 4, the first time the nested Holder class
 * is initialized. Each entry comes from running decode on a mask and an offset computed from
 * Android platform calls, and the result is interned. The interface's initialized constant reads
 * Holder.messages, so touching that constant forces the table to be built. decode holds one shared
 * lock throughout, and its loop index lives in a static field.
 */
package com.selbevia.origo.api.logger;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public interface LogStringTable
{
  public static final int initialValue = defaultInitialValue();
  public static final boolean initialized = computeInitialized();

  static final class Holder
  {
    public static final SparseArray<String> messages;
    public static int lock;

    static {
      // The static block runs once, on first access to Holder, and fills messages before any
      // caller can read it.
      init();
      ExpandableListView.getPackedPositionForGroup(0);
      ExpandableListView.getPackedPositionType(0L);
      TextUtils.lastIndexOf("", '0');
      ViewConfiguration.getLongPressTimeout();
      SystemClock.uptimeMillis();
      ViewConfiguration.getJumpTapTimeout();
      new Holder();

      // Five entries, each decoded from an obfuscated string.
      messages = new SparseArray<String>(5) {
        {
          char mask0 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42106);
          int offset0 = -650373930 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
          Object[] out0 = new Object[1];
          decode("", offset0, "", mask0, out0);
          // Interning makes the stored entry the pooled String instance.
          append(0, ((String) out0[0]).intern());
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          // The nested ternary reduces the float to its sign (-1, 0 or 1) before the sign is added
          // to the base value.
          char mask1 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 58415);
          int offset1 = KeyEvent.keyCodeFromString("") - 48370239;
          Object[] out1 = new Object[1];
          decode("", offset1, "", mask1, out1);
          append(1, ((String) out1[0]).intern());
          char mask2 = (char) (39672 - (android.os.Process.myTid() >> 22));
          float maxVolume = AudioTrack.getMaxVolume();
          int offset2 = -1007966543 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          Object[] out2 = new Object[1];
          decode("", offset2, "", mask2, out2);
          append(2, ((String) out2[0]).intern());
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          char mask3 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60027);
          int offset3 = 90824320 - ExpandableListView.getPackedPositionChild(0L);
          Object[] out3 = new Object[1];
          decode("", offset3, "", mask3, out3);
          append(3, ((String) out3[0]).intern());
          char mask4 = (char) (TextUtils.indexOf("", '0', 0) + 59872);
          float maxVolume1 = AudioTrack.getMaxVolume();
          int offset4 = 474204240 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
          Object[] out4 = new Object[1];
          decode("", offset4, "", mask4, out4);
          append(4, ((String) out4[0]).intern());
        }

        // Decodes the data string with the given key material and stores the result in out[0].
        public static void decode(String seed, int offset, String data, char mask, Object[] out) {
          char[] dataChars = data.toCharArray();
          char[] emptyChars = "".toCharArray();
          char[] seedChars = seed.toCharArray();
          String decoded;
          // Every decode call locks on ByteDeltaState.lock because the loop index is the static
          // ByteDeltaState.position. Two concurrent calls would otherwise overwrite each other's
          // index.
          synchronized (com.cipher.state.ByteDeltaState.lock) {
            // Cloning keeps the caller's seed chars unchanged across calls.
            char[] keyState = (char[]) seedChars.clone();
            char[] carryState = (char[]) emptyChars.clone();
            keyState[0] = (char) (mask ^ keyState[0]);
            carryState[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            com.cipher.state.ByteDeltaState.position = 0;
            while (true) {
              int position = com.cipher.state.ByteDeltaState.position;
              if (position >= length) {
                break;
              }
              // The slots rotate through four positions. At position p the loop reads key slot p
              // mod 4 and carry slot (p+2) mod 4, then writes slot (p+3) mod 4. For example, at p
              // = 0 it reads key slot 0 and carry slot 2 and writes slot 3.
              int carryIndex = (position + 2) % 4;
              int targetIndex = (position + 3) % 4;
              int product = keyState[position % 4] * 32718;
              char carry = carryState[carryIndex];
              // This is a multiply-with-carry step: the new key char is (key × 32718 + carry) mod
              // 65535, and the carry for the next step is the integer quotient.
              char next = (char) ((product + carry) % 65535);
              carryState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + carry) / 65535);
              keyState[targetIndex] = next;
              int current = com.cipher.state.ByteDeltaState.position;
              // XOR with the data char produces the output char. After the cast to char, only the
              // low 16 bits of the long constant take effect.
              long value = next ^ dataChars[current] ^ 0xb7e971e1f2a94c65L;
              long zero = 0;
              result[current] = (char) (int) (value ^ zero ^ zero);
              com.cipher.state.ByteDeltaState.position = current + 1;
            }
            decoded = new String(result);
          }
          // The decoded text is returned through out[0] instead of a return value.
          out[0] = decoded;
        }
      };
      int next = lock + 71;
      int state = next % 128;
      if ((next % 2 == 0 ? 1 : 0) != 0) {
        int trap = 48 / 0;
      }
    }
    public static void init() {
    }

    private Holder() {}
  }

    static int defaultInitialValue()
    {
        return 0;
    }
    static boolean computeInitialized()
    {
        // Reading messages forces Holder's static initializer to run first, and the method then
        // returns true.
        SparseArray localSparseArray = LogStringTable.Holder.messages;return true;
    }
}
