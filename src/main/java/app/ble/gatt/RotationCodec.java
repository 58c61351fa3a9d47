/*
 * Undoes a keyed shift on each code point. The payload loses key()[n mod length] XOR (offset + n)
 * and is then wrapped into the range of the codec chosen for that code point.
 */
package app.ble.gatt;

public class RotationCodec extends TwoArgDecoder {
    // Static state updated as a side effect of decoding.
    public static int step = 1;
    public static int state = 25;
    public static int modulus = 2;
    public static int stateValue() {
        return 17;
    }

    public static int unitValue() {
        return 1;
    }


    @Override
    public String decode(String input, char offset) {
        int[] codes = new int[input.length()];
        CodePointIterator it = new CodePointIterator(input);
        int n = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            if ((unitValue() + state) * state % modulus != 0) {
                state = 28;
                step = 78;
            }
            CharCodec codec = CharCodec.codecFor(cp);
            int payload = codec.subtractSurrogateBase(cp);
            // Cycles through the shared key table by code point position, and n starts at 0 on
            // every call.
            char k = StringDecoder.key()[n % StringDecoder.key().length];
            int mask = offset + n;
            if ((step + state) * state % modulus != 0) {
                state = 2;
                step = stateValue();
            }
            // With key char 6, offset 3 and n = 1, the mask is 4 and 6 ^ 4 = 2, so payload 10
            // becomes 8.
            int rotated = payload - (k ^ mask);
            codes[n] = codec.addSurrogateBase(rotated);
            n += 1;
        }
        return new String(codes, 0, n);
    }
}
