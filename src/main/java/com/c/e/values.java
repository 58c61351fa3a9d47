package com.c.e;

/**
 * The key schedule that {@link endpointNotPersonalized#transformWord(int)} mixes words through:
 * four substitution tables of 256 words each, filled by the key setup.
 */
public final class values {

    public static final KeySchedule keySchedule = new KeySchedule();

    public static final class KeySchedule {
        public final int[][] sBoxes = new int[4][256];
    }
}
