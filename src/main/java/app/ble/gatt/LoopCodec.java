/*
 * Decodes a string by adding the key XORed with each code point's output position to that code
 * point's payload. The sum is then wrapped back into the code point's own range through the
 * CharCodec chosen for it. The output array is sized by UTF-16 length, which bounds the code point
 * count, and only the first n entries become the result.
 */
package app.ble.gatt;

public class LoopCodec extends TwoArgDecoder {
    // Static state updated as a side effect of decoding.
    public static int modulus = 2;
    public static int step = 1;
    public static int state = 76;
    public static int stateValue() {
        return 93;
    }

    public static int baseValue() {
        return 0;
    }

    @Override
    public String decode(String input, char key) {
        int[] dst = new int[input.length()];
        CodePointIterator it = new CodePointIterator(input);
        int n = 0;
        while (true) {
            boolean more = it.hasNext();
            if ((step + state) * state % modulus != 0) {
                state = 99;
                step = stateValue();
            }
            if (!more) {
                // Returns the result once the iterator is exhausted; the check comes first so an
                // empty input yields an empty string.
                return new String(dst, 0, n);
            }
            int cp = it.nextCodePoint();
            CharCodec codec = CharCodec.codecFor(cp);
            int payload = codec.subtractSurrogateBase(cp);
            // The position n counts code points, not chars, so with key 5 the third code point (n
            // = 2) gets offset 7.
            int idx = key ^ n;
            if ((step + state) * state % modulus != baseValue()) {
                state = stateValue();
                step = 99;
            }
            int combined = idx + payload;
            dst[n] = codec.addSurrogateBase(combined);
            n += 1;
        }
    }
}
