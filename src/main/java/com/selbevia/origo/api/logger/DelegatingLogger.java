/*
 * Implements the whole org.slf4j.Logger interface for one named logger. Each message goes to a
 * level-specific static method on recommendedRssiSensitivity, together with the LoggerName built
 * in the constructor. Each logging and query method adds a fixed constant to one of the two static
 * counters, cursor or tick, and stores the sum modulo 128 in the other. Most repeat this after
 * forwarding, and the parity of a sum often picks the overload called or how arguments are packed.
 * The counters are static, so every instance and call advances the same two values, and a call's
 * branch depends on all earlier calls. The unmarked is...Enabled methods get their answer from
 * checkEnabled; the Marker variants use counter parity alone or return false.
 */
package com.selbevia.origo.api.logger;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * Adapts org.slf4j.Logger onto a single LoggerName delegate. Every logging method forwards
 * the message and its arguments to a static helper on recommendedRssiSensitivity. Marker arguments
 * are accepted but never passed on.
 */
public final class DelegatingLogger implements Logger {
    // Call counters; their parity selects the branches taken below.
    public static int cursor;
    /**
     * Starts at 1 while cursor starts at 0. Each update adds a positive constant of at most 125 to
     * a value in 0..127 and reduces it modulo 128, so both counters stay in 0..127 unless set
     * otherwise from outside.
     */
    public static int tick = 1;
    /**
     * Returned by getName; the same string also builds delegate.
     */
    public final String name;
    public final LoggerName delegate;

    /**
     * Builds the LoggerName once; because delegate is final, every forwarding call passes this
     * same object.
     */
    public DelegatingLogger(String name) {
        this.name = name;
        this.delegate = new LoggerName(name);
    }

    /**
     * Returns name unchanged; the counter work only sets cursor to tick + 99 and then tick to
     * cursor + 29, both mod 128. From the initial tick of 1 this gives cursor 100 and tick 129 %
     * 128 = 1, so a lone getName leaves tick where it was.
     */
    @Override // org.slf4j.Logger
    public final String getName() {
        int tickValue = tick;
        // i plus (tickValue | 0x63) equals tickValue + 0x63, because a & b plus a | b always sums
        // to a + b. Xor-and-shift forms of the same identity underlie every counter step in this
        // class.
        int i = tickValue & 0x63;
        int i1 = -(-(tickValue ^ 0x63 | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        int i3 = i2 % 128;
        cursor = i3;
        int i4 = i2 % 2;
        int i5 = (i3 & 0x1d) + (i3 | 0x1d);
        tick = i5 % 128;
        int i6 = i5 % 2;
        return this.name;
    }

    /**
     * Sets cursor to tick + 109 mod 128, asks checkEnabled for the flag, then sets tick to the
     * cursor checkEnabled left plus 25. With tick 1, cursor becomes 110, checkEnabled rewrites it
     * to tick + 1 = 2, and tick ends at 27.
     */
    @Override // org.slf4j.Logger
    public final boolean isTraceEnabled() {
        int tickValue = tick;
        int i = tickValue ^ 0x6d;
        int i1 = -(-((tickValue & 0x6d) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        cursor = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 0) {
            checkEnabled();
            throw null;
        }
        // checkEnabled overwrites cursor, so the cursor read next is tick + 1 mod 128, not the
        // value stored above.
        boolean enabled = checkEnabled();
        int cursorValue = cursor;
        int i3 = (cursorValue ^ 0x1a) + ((cursorValue & 0x1a) << 1);
        // ~x + 2x equals x - 1, so this is cursorValue + 26 - 1.
        int i4 = ~i3 + ((i3 & ~0) << 1);
        tick = i4 % 128;
        int i5 = i4 % 2;
        return enabled;
    }

    /**
     * Moves tick to cursor + 121 mod 128 and lets its parity choose the overload. An even sum
     * passes a one-element array holding null; an odd sum calls the two-argument logTracef. With
     * cursor 0, 121 is odd, so the two-argument form runs.
     */
    @Override // org.slf4j.Logger
    public final void trace(String msg) {
        int cursorValue = cursor;
        int i = cursorValue & 0x79;
        int i1 = cursorValue ^ 0x79 | i;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i3 != 1) {
            recommendedRssiSensitivity.logTracef(delegate, msg, new Object[1]);
        } else {
            recommendedRssiSensitivity.logTracef(delegate, msg);
        }
    }

    /**
     * Both parities make the identical call with a one-element array wrapping arg, so only the
     * counter differs. tick becomes cursor + 73 mod 128, since 2 * (c | 0x49) - (c ^ 0x49) is c +
     * 0x49.
     */
    @Override // org.slf4j.Logger
    public final void trace(String msg, Object arg) {
        int cursorValue = cursor;
        int i = (cursorValue ^ 0x49 | cursorValue & 0x49) << 1;
        int i1 = -(~cursorValue & 0x49 | cursorValue & ~0x49);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        Object[] args = {arg};
        if (i3 != 0) {
            recommendedRssiSensitivity.logTracef(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logTracef(delegate, msg, args);
        }
    }

    /**
     * Forwards both arguments directly. Before the call tick becomes cursor + 31. Afterwards tick
     * is recomputed from the unchanged cursor as cursor + 74 - 1, so with cursor 10 tick is 41 and
     * then 83.
     */
    @Override // org.slf4j.Logger
    public final void trace(String msg, Object arg1, Object arg2) {
        int cursorValue = cursor;
        int i = (cursorValue & 0x1f) + (cursorValue | 0x1f);
        tick = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logTracef(this.delegate, msg, arg1, arg2);
        int cursorAfter = cursor;
        int i2 = ((cursorAfter | 0x4a) << 1) - (cursorAfter ^ 0x4a);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        tick = i3 % 128;
        if ((i3 % 2 == 0 ? 80 : 57) != 57) {
            throw null;
        }
    }

    /**
     * Passes objects through as given. cursor is set to tick + 17 before the call and to tick + 35
     * after it, and tick itself is not changed here; from tick 1 that is 18, then 36.
     */
    @Override // org.slf4j.Logger
    public final void trace(String msg, Object... objects) {
        int tickValue = tick;
        int i = tickValue & 0x11;
        int i1 = -(-(tickValue ^ 0x11 | i));
        int i2 = (i & i1) + (i1 | i);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        recommendedRssiSensitivity.logTracef(this.delegate, msg, objects);
        int tickAfter = tick;
        int i4 = tickAfter & ~0x23 | ~tickAfter & 0x23;
        int i5 = (tickAfter & 0x23) << 1;
        // i4 is tickAfter ^ 0x23 and i5 is twice their common bits, so their sum is tickAfter +
        // 35.
        int i6 = (i4 & i5) + (i5 | i4);
        cursor = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Sends msg and throwable to logTraceThrowable after setting tick to cursor + 53 mod 128,
     * computed as 2 * (c | 0x35) minus c ^ 0x35.
     */
    @Override // org.slf4j.Logger
    public final void trace(String msg, Throwable throwable) {
        int cursorValue = cursor;
        int i = ((cursorValue ^ 0x35 | cursorValue & 0x35) << 1) - (~cursorValue & 0x35 | cursorValue & ~0x35);
        tick = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        recommendedRssiSensitivity.logTraceThrowable(this.delegate, msg, throwable);
        if (i1 != 0) {
            int i2 = 47 / 0;
        }
    }

    /**
     * Sets tick to cursor + 31 mod 128, takes the flag from checkEnabled, then sets tick to
     * checkEnabled's cursor + 55. checkEnabled reads tick, so it sees the value just stored. With
     * cursor 0, tick is 31, checkEnabled sets cursor to 32, and tick ends at 87.
     */
    @Override // org.slf4j.Logger
    public final boolean isDebugEnabled() {
        int cursorValue = cursor;
        int i = (cursorValue & 0x1f) + (cursorValue | 0x1f);
        tick = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 1) {
            checkEnabled();
            throw null;
        }
        boolean enabled = checkEnabled();
        int i1 = cursor + 56 - 1;
        tick = i1 % 128;
        int i2 = i1 % 2;
        return enabled;
    }

    /**
     * Calls the two-argument logDebugf. cursor is set to tick + 101 before the call and to tick +
     * 95 after it.
     */
    @Override // org.slf4j.Logger
    public final void debug(String msg) {
        int tickValue = tick;
        int i = ((tickValue | 0x66) << 1) - (tickValue ^ 0x66) - 0 - 1;
        cursor = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logDebugf(this.delegate, msg);
        int tickAfter = tick;
        // -(-x) is x and subtracting ~x adds x + 1, which the trailing - 1 cancels; the whole
        // expression is tickAfter + 0x5f.
        int i2 = (tickAfter & ~0x5f | ~tickAfter & 0x5f) - ~-(-((tickAfter & 0x5f) << 1)) - 1;
        cursor = i2 % 128;
        if ((i2 % 2 != 0 ? 11 : 66) != 66) {
            int i3 = 26 / 0;
        }
    }

    /**
     * Moves cursor to tick + 51 mod 128; an even sum forwards arg straight to logDebugf.
     * Afterwards cursor becomes tick + 57. With tick 1 the first sum is 52, even, so arg goes out
     * directly and cursor ends at 58.
     */
    @Override // org.slf4j.Logger
    public final void debug(String msg, Object arg) {
        int tickValue = tick;
        int i = tickValue & ~0x33 | ~tickValue & 0x33;
        int i1 = -(-((tickValue & 0x33) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        cursor = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i3 != 0) {
            recommendedRssiSensitivity.logDebugf(delegate, msg, arg);
        } else {
            Object[] args = new Object[1];
            args[1] = arg;
            recommendedRssiSensitivity.logDebugf(delegate, msg, args);
        }
        int tickAfter = tick;
        int i4 = ((tickAfter | 0x3a) << 1) - (tickAfter ^ 0x3a) - 1;
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets cursor to tick + 77 mod 128. When that sum is even, both arguments go to the
     * four-parameter logDebugf; from tick 1 the sum is 78, so the direct call runs.
     */
    @Override // org.slf4j.Logger
    public final void debug(String msg, Object arg1, Object arg2) {
        int i = tick + 78 - 1;
        cursor = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i1 != 0) {
            recommendedRssiSensitivity.logDebugf(delegate, msg, arg1, arg2);
        } else {
            Object[] args = new Object[3];
            args[1] = arg1;
            args[1] = arg2;
            recommendedRssiSensitivity.logDebugf(delegate, msg, args);
        }
    }

    /**
     * Forwards objects unchanged. tick becomes cursor + 7, because ~(cursorValue & 7) & i is
     * cursorValue ^ 7. Then cursor becomes tick + 99, since (i3 & ~0) + (i3 | -1) is i3 - 1.
     */
    @Override // org.slf4j.Logger
    public final void debug(String msg, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue | 7;
        int i1 = (i << 1) - (~(cursorValue & 7) & i);
        tick = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logDebugf(this.delegate, msg, objects);
        int i3 = tick + 100;
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        cursor = i4 % 128;
        if ((i4 % 2 != 0 ? 74 : 89) != 89) {
            throw null;
        }
    }

    /**
     * Routes msg and throwable to logDebugThrowable. Before the call tick becomes cursor + 125: i
     * is a subset of i1, so i1 ^ i equals i1 - i. Afterwards cursor becomes tick + 19.
     */
    @Override // org.slf4j.Logger
    public final void debug(String msg, Throwable throwable) {
        int cursorValue = cursor;
        int i = cursorValue & 0x7d;
        int i1 = cursorValue ^ 0x7d | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2;
        recommendedRssiSensitivity.logDebugThrowable(this.delegate, msg, throwable);
        int tickAfter = tick;
        int i4 = (tickAfter & 0x13) + (tickAfter | 0x13);
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets tick to cursor + 103 mod 128 before calling checkEnabled, so checkEnabled's parity test
     * sees that value. Afterwards cursor is replaced by tick + 97, discarding the tick + 1 that
     * checkEnabled stored. Both - 1 adjustments come from or-ing with -1.
     */
    @Override // org.slf4j.Logger
    public final boolean isInfoEnabled() {
        int i = cursor + 104;
        int i1 = (i & ~0) + (i | 0xffffffff);
        tick = i1 % 128;
        int i2 = i1 % 2;
        boolean enabled = checkEnabled();
        int i3 = tick + 98;
        int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
        cursor = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Forwards msg with an empty argument array. tick is written twice from the same cursor, first
     * cursor + 33 and then cursor + 17, so with cursor 4 tick passes through 37 and ends at 21.
     */
    @Override // org.slf4j.Logger
    public final void info(String msg) {
        int cursorValue = cursor;
        int i = (cursorValue & ~0x21 | ~cursorValue & 0x21) + ((cursorValue & 0x21) << 1);
        tick = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[0];
        recommendedRssiSensitivity.logInfof(this.delegate, msg, args);
        int cursorAfter = cursor;
        int i2 = (cursorAfter ^ 0x11 | cursorAfter & 0x11) << 1;
        int i3 = -(~cursorAfter & 0x11 | cursorAfter & ~0x11);
        int i4 = (i2 & i3) + (i3 | i2);
        tick = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sends arg directly to logInfof. cursor becomes tick + 57 before the call (tick + 58 reduced
     * by the (i | -1) * 2 - ~i step) and tick + 43 after it.
     */
    @Override // org.slf4j.Logger
    public final void info(String msg, Object arg) {
        int tickValue = tick;
        int i = ((tickValue | 0x3a) << 1) - (tickValue ^ 0x3a);
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        cursor = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logInfof(this.delegate, msg, arg);
        int tickAfter = tick;
        int i3 = tickAfter & ~0x2b | ~tickAfter & 0x2b;
        int i4 = -(-((tickAfter & 0x2b) << 1));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        cursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Moves tick to cursor + 123 mod 128; an odd sum, as cursor 0 gives, makes the direct
     * four-parameter call. An even sum puts arg1 and arg2 in slots 0 and 1 of a five-slot array,
     * so logInfof also receives three trailing nulls. Afterwards cursor becomes tick + 125.
     */
    @Override // org.slf4j.Logger
    public final void info(String msg, Object arg1, Object arg2) {
        int cursorValue = cursor;
        int i = cursorValue | 0x7b;
        int i1 = (i << 1) - (~(cursorValue & 0x7b) & i);
        tick = i1 % 128;
        int i2 = i1 % 2 == 0 ? 27 : 55;
        LoggerName delegate = this.delegate;
        if (i2 != 27) {
            recommendedRssiSensitivity.logInfof(delegate, msg, arg1, arg2);
        } else {
            Object[] args = new Object[5];
            args[0] = arg1;
            args[1] = arg2;
            recommendedRssiSensitivity.logInfof(delegate, msg, args);
        }
        int tickAfter = tick;
        int i3 = tickAfter & 0x7d;
        int i4 = -(-(tickAfter ^ 0x7d | i3));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        cursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Passes objects as given. cursor becomes tick + 105: (tick | 0x69) & ~i is tick ^ 0x69, and i
     * << 1 adds the shared bits twice. tick then becomes cursor + 105 through the same sum in
     * another form.
     */
    @Override // org.slf4j.Logger
    public final void info(String msg, Object... objects) {
        int tickValue = tick;
        int i = tickValue & 0x69;
        int i1 = ((tickValue | 0x69) & ~i) + (i << 1);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logInfof(this.delegate, msg, objects);
        int cursorAfter = cursor;
        int i3 = (cursorAfter & ~0x69 | ~cursorAfter & 0x69) - ~((cursorAfter & 0x69) << 1) - 1;
        tick = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) == 0) {
            throw null;
        }
    }

    /**
     * Routes msg and throwable to logInfoThrowable. tick is set to cursor + 15 before and cursor +
     * 21 after, and cursor is left as it was.
     */
    @Override // org.slf4j.Logger
    public final void info(String msg, Throwable throwable) {
        int cursorValue = cursor;
        int i = ((cursorValue | 0xf) << 1) - (cursorValue ^ 0xf);
        tick = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logInfoThrowable(this.delegate, msg, throwable);
        int cursorAfter = cursor;
        int i2 = (cursorAfter ^ 0x16) + ((cursorAfter & 0x16) << 1);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        tick = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets cursor to tick + 87 mod 128, takes the flag from checkEnabled, then sets tick to
     * checkEnabled's cursor + 77. From tick 1, cursor becomes 88, checkEnabled makes it 2, and
     * tick ends at 79.
     */
    @Override // org.slf4j.Logger
    public final boolean isWarnEnabled() {
        int i = tick + 87;
        cursor = i % 128;
        if ((i % 2 != 0 ? 96 : 7) == 96) {
            checkEnabled();
            throw null;
        }
        boolean enabled = checkEnabled();
        int cursorValue = cursor;
        int i1 = ((cursorValue ^ 0x4d | cursorValue & 0x4d) << 1) - (~cursorValue & 0x4d | cursorValue & ~0x4d);
        tick = i1 % 128;
        int i2 = i1 % 2;
        return enabled;
    }

    /**
     * Sets cursor to tick + 85 mod 128. An even sum calls the two-argument logWarnf, and an odd
     * one passes a one-element array holding null. From tick 1 the sum is 86, so the two-argument
     * call runs.
     */
    @Override // org.slf4j.Logger
    public final void warn(String msg) {
        int i = tick + 86 - 1;
        cursor = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i1 != 1) {
            recommendedRssiSensitivity.logWarnf(delegate, msg, new Object[1]);
        } else {
            recommendedRssiSensitivity.logWarnf(delegate, msg);
        }
    }

    /**
     * Sets tick to cursor + 73 mod 128; an odd sum forwards arg directly. With cursor 0 the sum 73
     * is odd, so that path is taken.
     */
    @Override // org.slf4j.Logger
    public final void warn(String msg, Object arg) {
        int cursorValue = cursor;
        int i = (cursorValue & 0x49) + (cursorValue | 0x49);
        tick = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i1 != 1) {
            Object[] args = new Object[1];
            args[1] = arg;
            recommendedRssiSensitivity.logWarnf(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logWarnf(delegate, msg, arg);
        }
    }

    /**
     * Sets tick to cursor + 57 mod 128, computed as cursor + 58 - 1. An odd sum forwards both
     * arguments directly, as with cursor 0, where 57 is odd.
     */
    @Override // org.slf4j.Logger
    public final void warn(String msg, Object arg1, Object arg2) {
        int cursorValue = cursor;
        int i = (cursorValue ^ 0x3a) + ((cursorValue & 0x3a) << 1) - 1;
        tick = i % 128;
        int i1 = i % 2 == 0 ? 47 : 29;
        LoggerName delegate = this.delegate;
        if (i1 != 29) {
            Object[] args = new Object[4];
            args[0] = arg1;
            args[0] = arg2;
            recommendedRssiSensitivity.logWarnf(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logWarnf(delegate, msg, arg1, arg2);
        }
    }

    /**
     * Forwards objects unchanged; cursor becomes tick + 123 mod 128, so from tick 1 it is 124.
     */
    @Override // org.slf4j.Logger
    public final void warn(String msg, Object... objects) {
        int i = tick + 125 - 1 - 1;
        cursor = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        recommendedRssiSensitivity.logWarnf(this.delegate, msg, objects);
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Routes msg and throwable to logWarnThrowable. cursor becomes tick + 57 before the call,
     * since i & i1 is i and i1 | i is i1 = tick | 0x39. After the call it becomes tick + 97.
     */
    @Override // org.slf4j.Logger
    public final void warn(String msg, Throwable throwable) {
        int tickValue = tick;
        int i = tickValue & 0x39;
        int i1 = tickValue ^ 0x39 | i;
        int i2 = (i & i1) + (i1 | i);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        recommendedRssiSensitivity.logWarnThrowable(this.delegate, msg, throwable);
        int tickAfter = tick;
        int i4 = ((tickAfter ^ 0x61 | tickAfter & 0x61) << 1) - ~-(~tickAfter & 0x61 | tickAfter & ~0x61) - 1;
        cursor = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Sets cursor to tick + 121 mod 128, takes the flag from checkEnabled, then sets tick to
     * checkEnabled's cursor + 93. With tick 1, cursor is 122, checkEnabled sets it to 2, and tick
     * becomes 95.
     */
    @Override // org.slf4j.Logger
    public final boolean isErrorEnabled() {
        int tickValue = tick;
        int i = 1;
        int i1 = ((tickValue | 0x79) << 1) - (tickValue ^ 0x79);
        cursor = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            checkEnabled();
            throw null;
        }
        boolean enabled = checkEnabled();
        int i2 = cursor + 93;
        tick = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : i) == 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Forwards msg with an empty argument array. tick is set twice from the unchanged cursor,
     * first to cursor + 65 and then to cursor + 113. The second value arises because i2 is a
     * subset of i3, so the shifted-or step yields i3 + i2.
     */
    @Override // org.slf4j.Logger
    public final void error(String msg) {
        int cursorValue = cursor;
        int i = (cursorValue ^ 0x41) + ((cursorValue & 0x41) << 1);
        tick = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[0];
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, args);
        int cursorAfter = cursor;
        int i2 = cursorAfter & 0x71;
        int i3 = -(-(cursorAfter ^ 0x71 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        tick = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets tick to cursor + 105 mod 128; an odd sum hands arg directly to logErrorf. Cursor 0
     * gives 105, which is odd, so that path runs.
     */
    @Override // org.slf4j.Logger
    public final void error(String msg, Object arg) {
        int cursorValue = cursor;
        int i = cursorValue & ~0x69 | ~cursorValue & 0x69;
        int i1 = (cursorValue & 0x69) << 1;
        int i2 = (i & i1) + (i1 | i);
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i3 != 1) {
            Object[] args = new Object[0];
            args[0] = arg;
            recommendedRssiSensitivity.logErrorf(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logErrorf(delegate, msg, arg);
        }
    }

    /**
     * Forwards both arguments directly. cursor becomes tick + 47 before the call and tick + 105
     * after it; with tick 1 that is 48, then 106.
     */
    @Override // org.slf4j.Logger
    public final void error(String msg, Object arg1, Object arg2) {
        int tickValue = tick;
        int i = tickValue & 0x2f;
        int i1 = i + (tickValue ^ 0x2f | i);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, arg1, arg2);
        int tickAfter = tick;
        int i3 = tickAfter & 0x69;
        int i4 = i3 + (tickAfter ^ 0x69 | i3);
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Passes objects through. cursor becomes tick + 119, then tick becomes cursor + 7:
     * (cursorValue | 7) & ~i2 is cursorValue ^ 7, and i4 adds the shared bits back twice.
     */
    @Override // org.slf4j.Logger
    public final void error(String msg, Object... objects) {
        int tickValue = tick;
        int i = (tickValue ^ 0x77) + ((tickValue & 0x77) << 1);
        cursor = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, objects);
        int cursorValue = cursor;
        int i2 = cursorValue & 7;
        int i3 = (cursorValue | 7) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        tick = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Routes msg and throwable to logErrorThrowable after setting cursor to tick + 123 mod 128.
     */
    @Override // org.slf4j.Logger
    public final void error(String msg, Throwable throwable) {
        int tickValue = tick;
        int i = tickValue & ~0x7b | ~tickValue & 0x7b;
        int i1 = -(-((tickValue & 0x7b) << 1));
        int i2 = (i & i1) + (i1 | i);
        cursor = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        recommendedRssiSensitivity.logErrorThrowable(this.delegate, msg, throwable);
        if (i3 != 0) {
            int i4 = 44 / 0;
        }
    }

    /**
     * Always returns false and never calls checkEnabled. It only sets tick to cursor + 37 and then
     * cursor to that tick + 43, both mod 128; with cursor 0 that gives tick 37 and cursor 80.
     */
    @Override // org.slf4j.Logger
    public final boolean isDebugEnabled(Marker marker) {
        int cursorValue = cursor;
        int i = (cursorValue ^ 0x25) - ~((cursorValue & 0x25) << 1) - 1;
        int i1 = i % 128;
        tick = i1;
        int i2 = i % 2;
        int i3 = i1 | 0x2b;
        int i4 = i3 << 1;
        int i5 = -(~(i1 & 0x2b) & i3);
        int i6 = (i4 & i5) + (i5 | i4);
        cursor = i6 % 128;
        int i7 = i6 % 2;
        return false;
    }

    /**
     * Both parities make the same two-argument logDebugf call. cursor becomes tick + 97 before it
     * (tick + 98, then ~i + 2i, which is i - 1) and tick + 77 after it.
     */
    @Override // org.slf4j.Logger
    public final void debug(Marker marker, String msg) {
        int i = tick + 99 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        cursor = i1 % 128;
        int i2 = i1 % 2 != 0 ? 26 : 97;
        LoggerName delegate = this.delegate;
        if (i2 != 26) {
            recommendedRssiSensitivity.logDebugf(delegate, msg);
        } else {
            recommendedRssiSensitivity.logDebugf(delegate, msg);
        }
        int tickValue = tick;
        int i3 = tickValue & 0x4d;
        int i4 = -(-(tickValue ^ 0x4d | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        cursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Sets cursor to tick + 7 mod 128; an even sum forwards arg directly to logDebugf. From tick 1
     * the sum 8 is even. Afterwards tick becomes cursor + 5.
     */
    @Override // org.slf4j.Logger
    public final void debug(Marker marker, String msg, Object arg) {
        int tickValue = tick;
        int i = tickValue | 7;
        int i1 = i << 1;
        int i2 = -(~(tickValue & 7) & i);
        int i3 = (i1 & i2) + (i2 | i1);
        cursor = i3 % 128;
        int i4 = 2;
        int i5 = i3 % 2 != 0 ? 1 : 0;
        LoggerName delegate = this.delegate;
        if (i5 != 1) {
            recommendedRssiSensitivity.logDebugf(delegate, msg, arg);
        } else {
            Object[] args = new Object[0];
            args[1] = arg;
            recommendedRssiSensitivity.logDebugf(delegate, msg, args);
        }
        int cursorValue = cursor;
        int i6 = (cursorValue & ~5 | ~cursorValue & 5) + ((cursorValue & 5) << 1);
        tick = i6 % 128;
        if ((i6 % 2 == 0 ? 10 : i4) == 10) {
            throw null;
        }
    }

    /**
     * Sets tick to cursor + 111 mod 128; an odd sum, as with cursor 0, forwards both arguments
     * directly. Afterwards cursor becomes tick + 71, which is tick + 72 reduced by the (x | -1) *
     * 2 - ~x step.
     */
    @Override // org.slf4j.Logger
    public final void debug(Marker marker, String msg, Object arg1, Object arg2) {
        int cursorValue = cursor;
        int i = cursorValue & ~0x6f | ~cursorValue & 0x6f;
        int i1 = -(-((cursorValue & 0x6f) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i3 != 1) {
            Object[] args = new Object[5];
            args[1] = arg1;
            args[0] = arg2;
            recommendedRssiSensitivity.logDebugf(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logDebugf(delegate, msg, arg1, arg2);
        }
        int tickValue = tick;
        int i4 = (tickValue & 0x48) + (tickValue | 0x48);
        int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
        cursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Forwards objects unchanged after setting tick to cursor + 43 mod 128.
     */
    @Override // org.slf4j.Logger
    public final void debug(Marker marker, String msg, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue & 0x2b;
        int i1 = cursorValue | 0x2b;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 61 : 6;
        recommendedRssiSensitivity.logDebugf(this.delegate, msg, objects);
        if (i3 != 6) {
            throw null;
        }
    }

    /**
     * Routes msg and throwable to logDebugThrowable. cursor becomes tick + 115 before the call.
     * After it, tick becomes cursor + 25, since i4 is twice cursor | 0x19 and i5 subtracts cursor
     * ^ 0x19.
     */
    @Override // org.slf4j.Logger
    public final void debug(Marker marker, String msg, Throwable throwable) {
        int tickValue = tick;
        int i = tickValue & 0x73;
        int i1 = i + (tickValue ^ 0x73 | i);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logDebugThrowable(this.delegate, msg, throwable);
        int cursorValue = cursor;
        int i3 = cursorValue ^ 0x19;
        int i4 = (cursorValue & 0x19 | i3) << 1;
        int i5 = -i3;
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        tick = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Always yields false without calling checkEnabled. Both tick writes start from the same
     * cursor: first cursor + 121, then cursor + 3, which replaces it. With cursor 0, tick ends at
     * 3.
     */
    @Override // org.slf4j.Logger
    public final boolean isInfoEnabled(Marker marker) {
        int cursorValue = cursor;
        int i = cursorValue + 123 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        tick = i1 % 128;
        int i2 = i1 % 2;
        int i3 = cursorValue & 3;
        int i4 = -(-(cursorValue ^ 3 | i3));
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        tick = i5 % 128;
        if ((i5 % 2 == 0 ? 14 : 44) != 44) {
            throw null;
        }
        return false;
    }

    /**
     * Both branches make the same two-argument logInfof call. cursor becomes tick + 75 before it
     * and tick + 73 after it.
     */
    @Override // org.slf4j.Logger
    public final void info(Marker marker, String msg) {
        int tickValue = tick;
        int i = ((tickValue | 0x4c) << 1) - (tickValue ^ 0x4c);
        int i1 = ~i + ((i & ~0) << 1);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        int i4 = i2 != 0 ? 1 : 0;
        LoggerName delegate = this.delegate;
        if (i4 != 1) {
            recommendedRssiSensitivity.logInfof(delegate, msg);
        } else {
            recommendedRssiSensitivity.logInfof(delegate, msg);
        }
        int tickAfter = tick;
        int i5 = tickAfter ^ 0x49;
        int i6 = ((tickAfter & 0x49 | i5) << 1) - i5;
        cursor = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : i3) != 1) {
            throw null;
        }
    }

    /**
     * Forwards arg directly. tick becomes cursor + 89 before the call and cursor + 83 after it,
     * both read from the unchanged cursor.
     */
    @Override // org.slf4j.Logger
    public final void info(Marker marker, String msg, Object arg) {
        int cursorValue = cursor;
        int i = ((cursorValue | 0x59) << 1) - (cursorValue ^ 0x59);
        tick = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logInfof(this.delegate, msg, arg);
        int i2 = cursor + 84 - 1;
        tick = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sets tick to cursor + 61 mod 128; an odd sum, which cursor 0 gives, forwards both arguments
     * directly.
     */
    @Override // org.slf4j.Logger
    public final void info(Marker marker, String msg, Object arg1, Object arg2) {
        int cursorValue = cursor;
        int i = (cursorValue & 0x3e) + (cursorValue | 0x3e) - 0 - 1;
        tick = i % 128;
        int i1 = i % 2 == 0 ? 28 : 45;
        LoggerName delegate = this.delegate;
        if (i1 != 45) {
            Object[] args = new Object[4];
            args[1] = arg1;
            args[0] = arg2;
            recommendedRssiSensitivity.logInfof(delegate, msg, args);
        } else {
            recommendedRssiSensitivity.logInfof(delegate, msg, arg1, arg2);
        }
    }

    /**
     * Passes objects as given. tick becomes cursor + 21, then cursor becomes that tick + 51, so
     * cursor 0 leads to tick 21 and cursor 72.
     */
    @Override // org.slf4j.Logger
    public final void info(Marker marker, String msg, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue & 0x15;
        int i1 = ((cursorValue | 0x15) & ~i) + (i << 1);
        tick = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logInfof(this.delegate, msg, objects);
        int i3 = tick + 51;
        cursor = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Routes msg and throwable to logInfoThrowable. cursor becomes tick + 31 before and tick + 91
     * after; each is a sum reduced by one through the (i | -1) or ~i + 2i step.
     */
    @Override // org.slf4j.Logger
    public final void info(Marker marker, String msg, Throwable throwable) {
        int tickValue = tick;
        int i = ((tickValue | 0x20) << 1) - (tickValue ^ 0x20);
        int i1 = (i & ~0) + (i | 0xffffffff);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logInfoThrowable(this.delegate, msg, throwable);
        int tickAfter = tick;
        int i3 = (tickAfter ^ 0x5c) + ((tickAfter & 0x5c) << 1);
        int i4 = ~i3 + ((i3 & ~0) << 1);
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Answers from counter parity alone: cursor becomes tick + 25 mod 128, and the result is true
     * exactly when that sum is odd. With tick 1 the sum is 26, so it returns false.
     */
    @Override // org.slf4j.Logger
    public final boolean isWarnEnabled(Marker marker) {
        int tickValue = tick;
        int i = tickValue & 0x19;
        int i1 = -(-(tickValue | 0x19));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        cursor = i2 % 128;
        return (i2 % 2 != 0 ? 0 : 1) != 1;
    }

    /**
     * Forwards msg with an empty argument array. cursor becomes tick + 77, then tick becomes
     * cursor + 123, because the ~-y step turns into y - 1 and the trailing - 1 cancels it.
     */
    @Override // org.slf4j.Logger
    public final void warn(Marker marker, String msg) {
        int tickValue = tick;
        int i = (tickValue & 0x4d) + (tickValue | 0x4d);
        cursor = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[0];
        recommendedRssiSensitivity.logWarnf(this.delegate, msg, args);
        int cursorValue = cursor;
        int i2 = cursorValue & 0x7b;
        int i3 = ((cursorValue ^ 0x7b | i2) << 1) - ~-((cursorValue | 0x7b) & ~i2) - 1;
        tick = i3 % 128;
        if ((i3 % 2 == 0 ? 30 : 1) == 30) {
            throw null;
        }
    }

    /**
     * Forwards arg directly. tick becomes cursor + 107 before the call, and cursor becomes tick +
     * 39 after it.
     */
    @Override // org.slf4j.Logger
    public final void warn(Marker marker, String msg, Object arg) {
        int cursorValue = cursor;
        int i = cursorValue & 0x6b;
        int i1 = -(-(cursorValue ^ 0x6b | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        tick = i2 % 128;
        int i3 = i2 % 2;
        recommendedRssiSensitivity.logWarnf(this.delegate, msg, arg);
        int tickValue = tick;
        int i4 = tickValue & 0x27;
        int i5 = (tickValue ^ 0x27 | i4) << 1;
        int i6 = -((tickValue | 0x27) & ~i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        cursor = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Sets cursor to tick + 89 mod 128; an even sum forwards both arguments directly. From tick 1
     * the sum 90 is even.
     */
    @Override // org.slf4j.Logger
    public final void warn(Marker marker, String msg, Object arg1, Object arg2) {
        int tickValue = tick;
        int i = tickValue | 0x59;
        int i1 = (i << 1) - (~(tickValue & 0x59) & i);
        cursor = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        LoggerName delegate = this.delegate;
        if (i2 != 0) {
            recommendedRssiSensitivity.logWarnf(delegate, msg, arg1, arg2);
        } else {
            Object[] args = new Object[5];
            args[1] = arg1;
            args[0] = arg2;
            recommendedRssiSensitivity.logWarnf(delegate, msg, args);
        }
    }

    /**
     * Forwards objects unchanged. tick becomes cursor + 91, then cursor becomes tick + 69.
     */
    @Override // org.slf4j.Logger
    public final void warn(Marker marker, String msg, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue ^ 0x5b;
        int i1 = (cursorValue & 0x5b | i) << 1;
        int i2 = -i;
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        tick = i3 % 128;
        int i4 = i3 % 2;
        recommendedRssiSensitivity.logWarnf(this.delegate, msg, objects);
        int tickValue = tick;
        int i5 = tickValue & 0x45;
        int i6 = i5 + (tickValue ^ 0x45 | i5);
        cursor = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Routes msg and throwable to logWarnThrowable after setting cursor to tick + 91 mod 128.
     * Afterwards cursor becomes tick + 19, which is tick + 20 reduced by the ~x + 2x step.
     */
    @Override // org.slf4j.Logger
    public final void warn(Marker marker, String msg, Throwable throwable) {
        int i = tick + 91;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 != 0 ? 1 : 0;
        recommendedRssiSensitivity.logWarnThrowable(this.delegate, msg, throwable);
        if (i3 == 1) {
            int i4 = 46 / 0;
        }
        int tickValue = tick;
        int i4 = (tickValue & 0x14) + (tickValue | 0x14);
        int i5 = ~i4 + ((i4 & ~0) << 1);
        cursor = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i2) != 1) {
            throw null;
        }
    }

    /**
     * Answers from counter parity alone: tick becomes cursor + 1 mod 128, and the result is true
     * when that sum is even, that is, when cursor is odd. Cursor 0 gives 1 and so false.
     */
    @Override // org.slf4j.Logger
    public final boolean isErrorEnabled(Marker marker) {
        int cursorValue = cursor;
        int i = cursorValue & 1;
        // (cursorValue | 1) & ~i is cursorValue ^ 1. Subtracting ~(2i) and then 1 adds 2i, which
        // gives cursorValue + 1.
        int i1 = ((cursorValue | 1) & ~i) - ~-(-(i << 1)) - 1;
        tick = i1 % 128;
        return (i1 % 2 == 0 ? 22 : 40) != 40;
    }

    /**
     * Forwards msg with an empty argument array. cursor becomes tick + 1 before the call and tick
     * + 11 after it, so tick 1 gives 2, then 12.
     */
    @Override // org.slf4j.Logger
    public final void error(Marker marker, String msg) {
        int tickValue = tick;
        int i = tickValue & 1;
        int i1 = i + (tickValue ^ 1 | i);
        cursor = i1 % 128;
        int i2 = i1 % 2;
        Object[] args = new Object[0];
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, args);
        int i3 = tick + 12;
        int i4 = ~i3 + ((i3 & ~0) << 1);
        cursor = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets tick to cursor + 113 mod 128; an odd sum, as with cursor 0, forwards arg directly.
     * Afterwards tick becomes cursor + 29.
     */
    @Override // org.slf4j.Logger
    public final void error(Marker marker, String msg, Object arg) {
        int cursorValue = cursor;
        int i = cursorValue & 0x71;
        int i1 = (cursorValue | 0x71) & ~i;
        int i2 = i << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        tick = i3 % 128;
        int i4 = i3 % 2 == 0 ? 66 : 37;
        LoggerName delegate = this.delegate;
        int i5 = 0;
        if (i4 != 66) {
            recommendedRssiSensitivity.logErrorf(delegate, msg, arg);
        } else {
            Object[] args = new Object[0];
            args[0] = arg;
            recommendedRssiSensitivity.logErrorf(delegate, msg, args);
        }
        int cursorAfter = cursor;
        int i6 = (cursorAfter ^ 0x1e) + ((cursorAfter & 0x1e) << 1) - 1;
        tick = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : i5) == 1) {
            throw null;
        }
    }

    /**
     * Forwards both arguments directly. tick becomes cursor + 63 before the call, and cursor
     * becomes that tick + 89 after it, so cursor 0 leads to tick 63 and cursor 152 % 128 = 24.
     */
    @Override // org.slf4j.Logger
    public final void error(Marker marker, String msg, Object arg1, Object arg2) {
        int i = cursor + 63;
        tick = i % 128;
        int i1 = i % 2;
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, arg1, arg2);
        int tickValue = tick;
        int i2 = (tickValue & ~0x59 | ~tickValue & 0x59) - ~-(-((tickValue & 0x59) << 1)) - 1;
        cursor = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            throw null;
        }
    }

    /**
     * Forwards objects unchanged after setting tick to cursor + 117 mod 128; tick is later set
     * again to cursor + 39.
     */
    @Override // org.slf4j.Logger
    public final void error(Marker marker, String msg, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue & ~0x75 | ~cursorValue & 0x75;
        int i1 = (cursorValue & 0x75) << 1;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        int i5 = i3 == 0 ? 0 : 1;
        recommendedRssiSensitivity.logErrorf(this.delegate, msg, objects);
        if (i5 != 1) {
            throw null;
        }
        int i6 = cursor + 40 - 1;
        tick = i6 % 128;
        if ((i6 % 2 != 0 ? 1 : i4) != 1) {
            throw null;
        }
    }

    /**
     * Routes msg and throwable to logErrorThrowable. cursor becomes tick + 49 before the call and
     * tick + 5 after it.
     */
    @Override // org.slf4j.Logger
    public final void error(Marker marker, String msg, Throwable throwable) {
        int tickValue = tick;
        int i = tickValue | 0x31;
        int i1 = i << 1;
        int i2 = -(~(tickValue & 0x31) & i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        cursor = i3 % 128;
        int i4 = i3 % 2;
        recommendedRssiSensitivity.logErrorThrowable(this.delegate, msg, throwable);
        int tickAfter = tick;
        int i5 = ((tickAfter ^ 5 | tickAfter & 5) << 1) - ~-(~tickAfter & 5 | tickAfter & ~5) - 1;
        cursor = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Returns recommendedRssiSensitivity.enabled when tick + 1 is even and
     * recommendedRssiSensitivity.tick + 121 is odd. Along the way it stores tick + 1 mod 128 in
     * this class's cursor and the other sum mod 128 in recommendedRssiSensitivity.cursor. It never
     * writes tick, so whatever a caller stores in tick just before calling decides the first
     * parity test.
     */
    public static boolean checkEnabled() {
        int i = tick + 1;
        cursor = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        int i2 = 99;
        if (i1 != 1) {
            // Advances recommendedRssiSensitivity's own counters, not this class's; the parity of
            // this sum decides whether the flag is returned.
            int i3 = recommendedRssiSensitivity.tick + 121;
            recommendedRssiSensitivity.cursor = i3 % 128;
            if ((i3 % 2 != 0 ? 57 : i2) != 57) {
                throw null;
            }
            return recommendedRssiSensitivity.enabled;
        }
        int i3 = recommendedRssiSensitivity.tick + 121;
        recommendedRssiSensitivity.cursor = i3 % 128;
        if ((i3 % 2 != 0 ? 57 : i2) == 57) {
            throw null;
        }
        throw null;
    }

    /**
     * Answers from counter parity alone: tick becomes cursor + 103 mod 128, and the result is true
     * when that sum is even, that is, when cursor is odd. Cursor 0 yields 103 and false.
     */
    @Override // org.slf4j.Logger
    public final boolean isTraceEnabled(Marker marker) {
        int cursorValue = cursor;
        int i = cursorValue & 0x67;
        int i1 = -(-(cursorValue ^ 0x67 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        return (i2 % 2 == 0 ? 64 : 37) != 37;
    }

    /**
     * Sets cursor to tick + 3 mod 128. An even sum calls the two-argument logTracef, and an odd
     * one passes a one-element array holding null. From tick 1 the sum 4 is even.
     */
    @Override // org.slf4j.Logger
    public final void trace(Marker marker, String msg) {
        int tickValue = tick;
        int i = tickValue & 3;
        int i1 = tickValue ^ 3 | i;
        int i2 = (i & i1) + (i1 | i);
        cursor = i2 % 128;
        int i3 = i2 % 2 != 0 ? 92 : 12;
        LoggerName delegate = this.delegate;
        if (i3 != 12) {
            recommendedRssiSensitivity.logTracef(delegate, msg, new Object[1]);
        } else {
            recommendedRssiSensitivity.logTracef(delegate, msg);
        }
    }

    /**
     * Sets tick to cursor + 103 mod 128; an odd sum, which cursor 0 gives, forwards arg directly.
     * Afterwards cursor becomes tick + 5.
     */
    @Override // org.slf4j.Logger
    public final void trace(Marker marker, String format, Object arg) {
        int i = cursor + 104;
        int i1 = 0;
        int i2 = i - 0 - 1;
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 50 : 31;
        LoggerName delegate = this.delegate;
        if (i3 != 31) {
            Object[] args = new Object[1];
            args[1] = arg;
            recommendedRssiSensitivity.logTracef(delegate, format, args);
        } else {
            recommendedRssiSensitivity.logTracef(delegate, format, arg);
        }
        int tickValue = tick;
        int i4 = tickValue & 5;
        int i5 = ((tickValue | 5) & ~i4) + (i4 << 1);
        cursor = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i1) != 1) {
            throw null;
        }
    }

    /**
     * Forwards both arguments directly. cursor becomes tick + 99 before the call and tick + 1
     * after it.
     */
    @Override // org.slf4j.Logger
    public final void trace(Marker marker, String format, Object arg1, Object arg2) {
        int tickValue = tick;
        int i = tickValue & 0x63;
        int i1 = -(-(tickValue ^ 0x63 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        cursor = i2 % 128;
        int i3 = i2 % 2;
        recommendedRssiSensitivity.logTracef(this.delegate, format, arg1, arg2);
        int tickAfter = tick;
        int i4 = tickAfter & 1;
        int i5 = i4 + (tickAfter ^ 1 | i4);
        cursor = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
    }

    /**
     * Passes objects as given. tick becomes cursor + 111 before the call and cursor + 71 after it,
     * both read from the unchanged cursor.
     */
    @Override // org.slf4j.Logger
    public final void trace(Marker marker, String format, Object... objects) {
        int cursorValue = cursor;
        int i = cursorValue & 0x6f;
        int i1 = ((cursorValue ^ 0x6f | i) << 1) - ~-((cursorValue | 0x6f) & ~i) - 1;
        tick = i1 % 128;
        int i2 = i1 % 2;
        recommendedRssiSensitivity.logTracef(this.delegate, format, objects);
        int cursorAfter = cursor;
        int i3 = (cursorAfter & 0x48) + (cursorAfter | 0x48) + 0 - 1;
        tick = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Routes msg and throwable to logTraceThrowable after setting tick to cursor + 93 mod 128.
     */
    @Override // org.slf4j.Logger
    public final void trace(Marker marker, String msg, Throwable throwable) {
        int cursorValue = cursor;
        int i = ((cursorValue | 0x5e) << 1) - (cursorValue ^ 0x5e);
        int i1 = (i & ~0) + (i | 0xffffffff);
        tick = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        recommendedRssiSensitivity.logTraceThrowable(this.delegate, msg, throwable);
        if (i2 == 0) {
            int i3 = 38 / 0;
        }
    }
}
