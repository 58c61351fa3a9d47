/*
 * Subtracts a position-dependent offset from each payload: baseOffset + writeIndex comes off and
 * index is added back. With baseOffset 10 and index 4, for example, the third code point loses 10
 * + 2 - 4 = 8. The codec picked for the incoming code point both removes and restores the base,
 * keeping each output in its input's range.
 */
package app.ble.gatt;

public class OffsetCodec extends ThreeArgDecoder {
    // Static state updated as a side effect of decoding.
    public static int step = 1;
    public static int modulus = 2;
    public static int state = 51;
    public static int reseedValue() {
        return 35;
    }
    public static int modulusValue() {
        return 2;
    }

    @Override
    public String decode(String input, char baseOffset, char index) {
        int[] codepoints = new int[input.length()];
        CodePointIterator it = new CodePointIterator(input);
        int writeIndex = 0;
        while (it.hasNext()) {
            if ((step + state) * state % modulusValue() != 0) {
                state = 86;
                step = reseedValue();
                if ((step + state) * state % modulus != 0) {
                    state = reseedValue();
                    step = reseedValue();
                }
            }
            int raw = it.nextCodePoint();
            CharCodec codec = CharCodec.codecFor(raw);
            // The intermediate can be negative or exceed the range until addSurrogateBase reduces
            // it modulo the codec's range size.
            codepoints[writeIndex] = codec.addSurrogateBase(codec.subtractSurrogateBase(raw) - (baseOffset + writeIndex) + index);
            writeIndex += 1;
        }
        return new String(codepoints, 0, writeIndex);
    }
}
