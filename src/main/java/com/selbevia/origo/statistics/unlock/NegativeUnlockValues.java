/*
 * Supplies unlock-type statistics values whose single map entry pairs a key, decoded at
 * construction from the static key table, with -1. The static block fills keyChars and keyValue
 * before any instance exists. Each constructor then derives a mask, a length and a start offset
 * from Android framework values. It decodes under KeyTableDecoderState's lock because that class's
 * shared static index drives the loop.
 */
package com.selbevia.origo.statistics.unlock;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.c.e.KeyTableDecoderState;
import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.StatisticsValues;

import java.util.Collections;
import java.util.Map;

public final class NegativeUnlockValues extends StatisticsValues {
    public static char[] keyChars;
    public static long keyValue;
    public final Map<String, Number> entries;

    static {
        initData();
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.indexOf("", "", 0);
        SystemClock.elapsedRealtimeNanos();
        int counter = 0 + 45;
        int wrapped = counter % 128;
        int parity = counter % 2;
    }

    public static void initData() {
        keyChars = new char[]{};
        keyValue = 630522133362367700L;
    }

    public NegativeUnlockValues() {
        super(StatisticsEvent.EventType.UNLOCK);
        String key;
        {
            // The mask is the touch slop shifted right eight bits, and XOR with zero leaves it
            // unchanged.
            char mask = (char) (0 ^ ViewConfiguration.getTouchSlop() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // Collapses the packed position to its sign, -1, 0 or 1, and ten is added to that sign
            // to give the decoded length.
            int sign = (packedPositionForChild > 0 ? 1 : (packedPositionForChild == 0 ? 0 : -1)) < 0 ? -1 : packedPositionForChild == 0 ? 0 : 1;
            int length = sign + 10;
            float minVolume = AudioTrack.getMinVolume();
            // The sign of the minimum volume picks where in keyChars decoding starts.
            int offset = minVolume > 0 ? 1 : (minVolume == 0 ? 0 : -1);
            // Decodes the map key from the static key table
            synchronized (KeyTableDecoderState.lock) {
                char[] decoded = new char[length];
                KeyTableDecoderState.index = 0;
                int index;
                while ((index = KeyTableDecoderState.index) < length) {
                    char keyChar = keyChars[offset + index];
                    // Each character is XORed with the mask and with index times keyValue, then
                    // cut to sixteen bits, so at index zero only the mask applies.
                    decoded[index] = (char) (int) (((long) (keyChar ^ mask) ^ (long) (index * keyValue)));
                    KeyTableDecoderState.index = index + 1;
                }
                key = new String(decoded);
            }
            // Interning makes the key from every instance the same String object.
            this.entries = Collections.singletonMap(key.intern(), -1);
        }
    }
}
