/*
 * Reverses a per-position mask. Each payload loses keyByte XOR (index * seed + key), where keyByte
 * cycles through StringDecoder.key(). The difference is then wrapped back into the range of the
 * codec chosen for the original code point.
 */
package app.ble.gatt;

public class MaskCodec extends ThreeArgDecoder {
    // Static state updated as a side effect of decoding.
    public static int step = 1;
    public static int state = 29;
    public static int target;
    public static int modulus = 2;
    public static int resetValue() {
        return 80;
    }

    @Override
    public String decode(String input, char key, char seed) {
        int[] codePoints = new int[input.length()];
        CodePointIterator it = new CodePointIterator(input);
        int index = 0;
        if ((step + state) * state % modulus != target) {
            state = resetValue();
            target = 32;
        }
        while (it.hasNext()) {
            int raw = it.nextCodePoint();
            CharCodec codec = CharCodec.codecFor(raw);
            int dataWithoutBase = codec.subtractSurrogateBase(raw);
            // The key table repeats every key().length positions; an empty table would make the
            // modulo throw ArithmeticException.
            int keyByte = StringDecoder.key()[index % StringDecoder.key().length];
            // The char arguments promote to int, so with index 2, seed 3 and key 1 the inner term
            // is 7 before the XOR.
            int mask = keyByte ^ (index * seed + key);
            // This can go negative, and addSurrogateBase wraps it back into range.
            int plainValue = dataWithoutBase - mask;
            int restored = codec.addSurrogateBase(plainValue);
            if ((step + state) * state % modulus != 0) {
                state = resetValue();
                target = 97;
            }
            codePoints[index] = restored;
            index += 1;
        }
        return new String(codePoints, 0, index);
    }
}
