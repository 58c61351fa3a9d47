/*
 * Picks a per-character codec from which bit ranges of the character value are set, and builds the
 * three shared codec instances once in the static initializer. The guard, stepA, stepB and
 * checksum counters are changed by arithmetic checks that never change which codec is returned or
 * stored.
 */
package app.ble.gatt;

public abstract class CharCodec {
    public static final CharCodec defaultCodec;
    public static final CharCodec zeroCodec;
    public static final CharCodec surrogateCodec;
    public static int checksum;
    public static int guard;
    public static int stepA;
    public static int stepB;

    static {
        guard = 33;
        stepA = 1;
        stepB = 2;
        defaultCodec = new OneByteCodec();
        zeroCodec = new TwoByteCodec();
        SurrogateCodec surrogate = new SurrogateCodec();
        // opaque guard arithmetic; only mutates the guard counters
        int g = guard;
        if (((g + stepA) * g) % stepB != checksum) {
            guard = getSeed();
            checksum = getSeed();
        }
        if (((g + stepA) * g) % stepB != 0) {
            guard = 1;
            checksum = 19;
        }
        surrogateCodec = surrogate;
    }

    public CharCodec() {
    }

    /**
     * The order of the checks decides the result. Zero maps to zeroCodec, and any bit in 0xF800
     * maps to surrogateCodec. Bits only within 0x0780, as in 0x0080, map to zeroCodec. Anything
     * else, such as 0x41, gets defaultCodec.
     */
    public static CharCodec codecFor(int ch) {
        if (ch == 0) {
            return zeroCodec;
        }

        if ((ch & 0xF800) != 0) {
            return surrogateCodec;
        }

        if ((ch & 0x0780) != 0) {
            int g = guard;
            if (((g + stepA) * g) % stepB != 0) {
                guard = getSeed();
                stepA = 54;
            }
            return zeroCodec;
        }

        return defaultCodec;
    }

    public static int getSeed() {
        return 17;
    }

    public abstract boolean isSurrogateRange(int c);

    public abstract int addSurrogateBase(int c);

    public abstract int subtractSurrogateBase(int c);

    public abstract int getHighMask();
}
