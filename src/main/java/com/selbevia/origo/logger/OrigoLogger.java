/*
 * Supplies one shared CachingLoggerFactory, created on the first request and reused afterwards.
 * Along the way it steps two static counters whose parity decides whether the call returns or
 * throws.
 */
package com.selbevia.origo.logger;

import com.selbevia.origo.api.logger.CachingLoggerFactory;

import org.slf4j.ILoggerFactory;

public class OrigoLogger {
    public static int opaqueState = 1;
    public static CachingLoggerFactory loggerFactory = null;
    public static int opaqueCounter = 0;

    private OrigoLogger() {
    }

    // Lazily creates the shared logger factory.
    public static ILoggerFactory getLoggerFactory() {
        // This reduces to opaqueCounter + 121, since (n & ~0) + (n | -1) is n - 1. From the
        // initial counter 0 it gives 121, which is odd, so the call does not throw.
        int next = opaqueCounter + 122;
        int stepped = (next & ~0) + (next | 0xffffffff);
        opaqueState = stepped % 128;
        if ((stepped % 2 == 0 ? 89 : 92) == 89) {
            throw null;
        }
        if (loggerFactory == null) {
            loggerFactory = new CachingLoggerFactory();
            int state = opaqueState;
            int masked = state & 0xd;
            int combined = -(-(state | 0xd));
            int sum = ((masked | combined) << 1) - (combined ^ masked);
            opaqueCounter = sum % 128;
            int parity = sum % 2;
        }
        CachingLoggerFactory factory = loggerFactory;
        int state = opaqueState;
        // This is opaqueState + 65 written bitwise; with state 121 it is 186, which is even, so
        // the factory is returned.
        int sum = ((state | 0x41) << 1) - (state ^ 0x41);
        opaqueCounter = sum % 128;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            return factory;
        }
        int failure = 15 / 0;
        return factory;
    }
}
