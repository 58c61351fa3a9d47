/*
 * Maps supplementary code points to a zero-based payload and back, so a decoder can shift a code
 * point arithmetically and still land in the same range. subtractSurrogateBase removes the 65536
 * base. addSurrogateBase reduces any int modulo 1048576 and adds the base back. getHighMask
 * reports the range size, and isSurrogateRange tests membership. Each method may also rewrite the
 * shared static fields before returning, but the returned values do not depend on them.
 */
package app.ble.gatt;

import org.conscrypt.a_2;

// Handles supplementary code points (65536..1114111), mapped to payloads 0..1048575.
public final class CodePointRangeCodec extends CharCodec {
    private static final int PLANE_BASE = 65536;
    private static final int PLANE_SIZE = 1048576;
    private static final int MAX_CODE_POINT = 1114112;
    // Static state updated as a side effect of the conversions.
    public static int modulus = 2;
    public static int state = 3;
    public static int target;
    public static int step = 1;
    public static int unitStep() {
        return 1;
    }
    public static int ILowCaseStateValue() {
        return 16;
    }

    @Override
    public int subtractSurrogateBase(int codePoint) {
        int s = state;
        if ((step + s) * s % modulus != target) {
            int v = ILowCaseStateValue();
            if ((unitStep() + v) * v % modulus != 0) {
                state = 91;
                target = ILowCaseStateValue();
            }
            state = 0;
            target = ILowCaseStateValue();
        }
        // The input is not range-checked here, so 65536 maps to 0 and 1114111 maps to 1048575.
        return codePoint - PLANE_BASE;
    }

    @Override
    public int addSurrogateBase(int payload) {
        // Java's % keeps the dividend's sign, so -1 % 1048576 is -1; that is lifted to 1048575 and
        // returned as 1114111, wrapping below the start of the range to its top.
        int rem = payload % PLANE_SIZE;
        if (rem < 0) {
            rem += PLANE_SIZE;
        }
        return rem + PLANE_BASE;
    }

    @Override
    public int getHighMask() {
        if ((step + state) * state % modulus != 0) {
            state = 99;
            step = ILowCaseStateValue();
        }
        if ((step + state) * state % modulus != 0) {
            state = ILowCaseStateValue();
            step = 96;
        }
        return PLANE_SIZE;
    }

    @Override
    public boolean isSurrogateRange(int payload) {
        int s = state;
        int product = (unitStep() + s) * s;
        int m = modulus;
        if (product % m != 0) {
            state = 95;
            target = 9;
            if (a_2.o(step, 95, 95, m) != 0) {
                state = 67;
                target = ILowCaseStateValue();
            }
        }
        // Accepts 65536 through 1114111 inclusive, since MAX_CODE_POINT is one past the last code
        // point.
        if (payload < PLANE_BASE) {
            return false;
        }
        return payload < MAX_CODE_POINT;
    }
}
