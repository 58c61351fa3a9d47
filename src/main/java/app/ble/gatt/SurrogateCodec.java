/*
 * Codec for character values with any bit of 0xF800 set. It tests whether a value lies between
 * 0x0800 and 0x10000 and shifts values by the 0x0800 base in either direction. Most methods also
 * run side checks that reset guardA and guardB; none of those checks alters a returned value.
 */
package app.ble.gatt;

import org.conscrypt.a_2;

public final class SurrogateCodec extends CharCodec {

    public static int guardA = 80;
    public static int guardB = 0;
    public static int stepC = 1;
    public static int stepD = 2;

    private static final int SURROGATE_BASE = 0x0800;
    private static final int HIGH_MASK = 0xF800;
    private static final int SUPPLEMENTARY_MIN = 0x10000;

    /**
     * Unlike a plain %, the result is never negative for a positive divisor. For example,
     * floorMod(-1, 0xF800) first gives -1, then adds 0xF800 and returns 0xF7FF.
     */
    private static int floorMod(int dividend, int divisor) {
        int result = dividend % divisor;

        int b = guardA;
        if (((b + stepC) * b) % getStepTwo() != guardB) {
            guardA = getLimit();
            guardB = getLimit();
        }

        if (result < 0) {
            result += divisor;
            if (((guardA + getStepOne()) * guardA) % stepD != guardB) {
                guardA = getLimit();
                guardB = 23;
            }
        }

        return result;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getStepTwo() {
        return 2;
    }

    public static int getLimit() {
        return 72;
    }

    public SurrogateCodec() {
    }

    @Override
    public int subtractSurrogateBase(final int ch) {
        int b = guardA;
        if (((b + stepC) * b) % stepD != 0) {
            guardA = 53;
            guardB = 38;
        }

        // Nothing wraps here, so inputs below 0x0800 give negative results.
        int result = ch - SURROGATE_BASE;
        int c = guardA;
        if (((c + stepC) * c) % getStepTwo() != guardB) {
            guardA = 83;
            guardB = getLimit();
        }

        return result;
    }

    @Override
    public int addSurrogateBase(final int ch) {
        // Wraps the input into 0 to 0xF7FF before adding the base, so 0xF800 maps to 0x0800 and -1
        // maps to 0xFFFF.
        return SURROGATE_BASE + floorMod(ch, HIGH_MASK);
    }

    @Override
    public int getHighMask() {
        if (((guardA + stepC) * guardA) % stepD != 0) {
            guardA = 33;
            guardB = getLimit();
        }
        return HIGH_MASK;
    }

    @Override
    public boolean isSurrogateRange(final int ch) {

        int b = guardA;
        if (((b + getStepOne()) * b) % stepD != 0) {
            guardA = 47;
            guardB = 14;
        }

        // The accepted range runs from 0x0800 inclusive to 0x10000 exclusive.
        if (ch < SURROGATE_BASE) {
            return false;
        }

        if (ch >= SUPPLEMENTARY_MIN) {
            return false;
        }

        int c = guardA;
        if (a_2.o(stepC, c, c, stepD) != 0) {
            guardA = getLimit();
            guardB = 50;
        }

        return true;
    }
}
