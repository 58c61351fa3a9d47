/*
 * Adds a keyed mask to each payload and wraps the sum into the code point's range. The mask is
 * key()[n mod length] XOR (n * seedC + 2 * seedB). The output holds one code point per input code
 * point, in the same order.
 */
package app.ble.gatt;

public class ShiftCodec extends ThreeArgDecoder {
    // Static state updated as a side effect of decoding.
    public static int target;
    public static int modulus = 2;
    public static int state = 25;
    public static int step = 1;
    public static int stepValue() {
        return 1;
    }
    public static int pendingValue() {
        return 51;
    }
    public static int modulusValue() {
        return 2;
    }

    @Override
    public String decode(String input, char seedB, char seedC) {
        int[] out = new int[input.length()];
        CodePointIterator cpIter = new CodePointIterator(input);
        int n = 0;
        while (cpIter.hasNext()) {
            int cp = cpIter.nextCodePoint();
            CharCodec codec = CharCodec.codecFor(cp);
            int payload = codec.subtractSurrogateBase(cp);
            if ((stepValue() + state) * state % modulusValue() != 0) {
                state = 56;
                target = 49;
            }
            int keyByte = StringDecoder.key()[n % StringDecoder.key().length];
            // seedB counts twice, so seedB 3, seedC 5 and n 1 give 5 + 6 = 11.
            int mixer = n * seedC + (seedB + seedB);
            // The sum can exceed the range; addSurrogateBase reduces it modulo the range size.
            int combined = payload + (keyByte ^ mixer);
            if ((step + state) * state % modulus != target) {
                state = pendingValue();
                target = 86;
            }
            out[n] = codec.addSurrogateBase(combined);
            n += 1;
        }
        return new String(out, 0, n);
    }
}
