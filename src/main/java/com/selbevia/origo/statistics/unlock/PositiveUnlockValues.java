/*
 * Supplies unlock-type statistics values whose single map entry pairs a decoded key with 1. The
 * static block sets key first. Each constructor permutes the source characters with that key, then
 * runs a XOR loop under PermutedXorDecoder's lock, because the loop counter and position live in
 * that class's shared static fields.
 */
package com.selbevia.origo.statistics.unlock;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.c.e.PermutedXorDecoder;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsValues;

import java.util.Collections;
import java.util.Map;

public final class PositiveUnlockValues extends StatisticsValues {
    public static long key;
    public final Map<String, Number> entries;

    static {
        initKey();
        ExpandableListView.getPackedPositionGroup(0L);
        int counter = 1 + 83;
        int wrapped = counter % 128;
        int parity = counter % 2;
    }

    public static void initKey() {
        key = -6099060448702655761L;
    }

    public PositiveUnlockValues() {
        super(StatisticsEvent.EventType.UNLOCK);
        int start = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        String source = "";
        char[] chars = source.toCharArray();
        String decodedKey;
        // Decodes the map key; the first four characters only seed the decoding
        synchronized (PermutedXorDecoder.lock) {
            chars = PermutedXorDecoder.permuteChars(key, chars, start);
            PermutedXorDecoder.index = 4;
            int index;
            while ((index = PermutedXorDecoder.index) < chars.length) {
                PermutedXorDecoder.position = index - 4;
                index = PermutedXorDecoder.index;
                // Each character from index four on is XORed with one of the first four
                // characters, chosen by index mod 4, and with (index - 4) times key; at index 5
                // that is chars[1] and one times key.
                chars[index] = (char) (int) ((long) chars[index] ^ (long) chars[index % 4] ^ (long) (PermutedXorDecoder.position * key));
                int current = PermutedXorDecoder.index;
                index = current + 1;
                PermutedXorDecoder.index = index;
            }
            // Drops the four seed characters, so the key is chars.length - 4 characters long.
            decodedKey = new String(chars, 4, chars.length - 4);
        }
        this.entries = Collections.singletonMap(decodedKey.intern(), 1);
    }
}
