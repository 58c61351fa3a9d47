package com.selbevia.origo.statistics.unlock;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.strings.CharDecoder;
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
        synchronized (CharDecoder.lock) {
            chars = CharDecoder.permuteChars(key, chars, start);
            CharDecoder.rssiIndexA = 4;
            int index;
            while ((index = CharDecoder.rssiIndexA) < chars.length) {
                CharDecoder.rssiIndexB = index - 4;
                index = CharDecoder.rssiIndexA;
                chars[index] = (char) (int) ((long) chars[index] ^ (long) chars[index % 4] ^ (long) (CharDecoder.rssiIndexB * key));
                int current = CharDecoder.rssiIndexA;
                index = current + 1;
                CharDecoder.rssiIndexA = index;
            }
            decodedKey = new String(chars, 4, chars.length - 4);
        }
        this.entries = Collections.singletonMap(decodedKey.intern(), 1);
    }
}
