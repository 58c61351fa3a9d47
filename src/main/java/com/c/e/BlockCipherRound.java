package com.c.e;

public final class BlockCipherRound {

    public static int keyLength;
    public static int keyOffset = 0;
    public static int roundIndex;

    public static final Object lock = new Object();

    /**
     * Reverses the order of the elements of the given array in place.
     *
     * @param keyBytes The array to reverse.
     */
    public static void reverseArray(int[] keyBytes) {
        for (int i = 0; i < keyBytes.length / 2; i++) {
            int val = keyBytes[i];
            keyBytes[i] = keyBytes[keyBytes.length - i - 1];
            keyBytes[keyBytes.length - i - 1] = val;
        }
    }

    /**
     * Mixes the four bytes of a word through the four substitution tables.
     *
     * @param word 32 bits to be transformed.
     * @return The transformed word.
     */
    public static int transformWord(int word) {
        return (BlockCipherKeys.keySchedule.sBoxes[0][word >>> 24] + BlockCipherKeys.keySchedule.sBoxes[1][(word >>> 16) & 0xff] ^
                BlockCipherKeys.keySchedule.sBoxes[2][(word >>> 8) & 0xff]) + BlockCipherKeys.keySchedule.sBoxes[3][word & 0xff];
    }

}
