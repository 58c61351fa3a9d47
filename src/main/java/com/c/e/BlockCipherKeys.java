package com.c.e;

/**
 * The key schedule that {@link BlockCipherRound#transformWord(int)} mixes words through:
 * four substitution tables of 256 words each, filled by the key setup.
 */
public final class BlockCipherKeys {

    public static final KeySchedule keySchedule = new KeySchedule();

    public static final class KeySchedule {
        public final int[][] sBoxes = new int[4][256];
    }
}
