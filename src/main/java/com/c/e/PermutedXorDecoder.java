package com.c.e;

public final class PermutedXorDecoder {
    public static int index = 0;
    public static int position;
    public static final Object lock = new Object();

    /**
     * Reorders the chars of input: up to four chars whose bit in the mask equals match come first,
     * all other chars follow in their original order; once the back is full, the chars left over
     * take the front slots still free.
     *
     * @param mask   Bitmask.
     * @param input  Chars.
     * @param match  Bit value that selects a char.
     * @return Reordered chars.
     */
    public static char[] permuteChars(long mask, char[] input, int match) {
        char[] output = new char[input.length];
        for (int ii = 0, fill_index = 0, spill_index = 4; ii < input.length; ii++) {
            // We're writing selected chars to the front of the output,
            // but writing the rest to the back.
            if (((mask >>> ii) & 0x1) == match && fill_index < 4 || spill_index >= output.length) {
                output[fill_index++] = input[ii];
            } else { // We are spilling to the end.
                output[spill_index++] = input[ii];
            }
        }
        return output;
    }

}
