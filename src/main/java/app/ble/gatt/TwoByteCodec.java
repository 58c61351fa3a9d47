/*
 * Maps code point 0 and 128..2047 onto a 1921-wide payload range and back. subtractSurrogateBase
 * sends 0 to 0 and any other c to c - 127, so 128 becomes 1. addSurrogateBase reduces any int
 * modulo 1921 and returns 0 for a zero remainder, otherwise remainder + 127. isSurrogateRange
 * accepts exactly the code points this mapping covers, and getHighMask reports 1921. Static fields
 * may be rewritten on the way, but returned values do not depend on them.
 */
package app.ble.gatt;

// Handles code point 0 and 128..2047, mapped to payloads 0..1920.
public final class TwoByteCodec extends CharCodec {
    private static final int BASE_LIMIT = 2048;
    private static final int ASCII_MAX = 127;
    private static final int MOD = 1921;
    // Static state updated as a side effect of the conversions.
    public static int target;
    public static int state = 15;
    public static int modulus = 2;
    public static int step = 1;
    public static int initialState() {
        return 20;
    }
    public static int unitStep() {
        return 1;
    }
    @Override
    public int subtractSurrogateBase(int codePoint) {
        if (codePoint == 0) {
            int s = state;
            if ((step + s) * s % modulus != target) {
                if ((unitStep() + s) * s % modulus != 0) {
                    state = 75;
                    target = 52;
                }
                state = initialState();
                target = initialState();
            }
            return 0;
        }
        // Non-zero payloads start at 1, leaving 0 for the null character; 2047 maps to 1920.
        return codePoint - ASCII_MAX;
    }

    @Override
    public int addSurrogateBase(int codePoint) {
        // Java keeps the dividend's sign, so -1 % 1921 is -1, lifted to 1920 and returned as 2047;
        // 1921 itself has remainder 0 and maps to code point 0.
        int rem = codePoint % MOD;
        if (rem == 0) {
            int s = initialState();
            if ((step + s) * s % modulus != 0) {
                state = initialState();
                target = initialState();
            }
            return 0;
        }
        if (rem < 0) {
            rem += MOD;
            if ((step + state) * state % modulus != target) {
                state = 76;
                target = initialState();
            }
        }
        return rem + ASCII_MAX;
    }
    @Override
    public int getHighMask() {
        if ((step + state) * state % modulus != 0) {
            state = 50;
            step = initialState();
        }
        return MOD;
    }
    @Override
    public boolean isSurrogateRange(int codePoint) {
        // Rejects negatives and 1..127, while 0 passes on to the upper-bound check.
        if (codePoint < 0 || (codePoint > 0 && codePoint < 128)) {
            return false;
        }
        if ((step + state) * state % modulus != target) {
            state = initialState();
            target = initialState();
        }
        // Values of 2048 and above fall through to false.
        if (codePoint < BASE_LIMIT) {
            return true;
        }
        if ((step + state) * state % modulus != target) {
            state = 78;
            target = initialState();
        }
        return false;
    }
}
