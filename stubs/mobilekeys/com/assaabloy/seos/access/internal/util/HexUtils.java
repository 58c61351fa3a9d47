// Stand-in for the Seos access library's hex helper (com.assaabloy.seos, not served).
package com.assaabloy.seos.access.internal.util;

public final class HexUtils {
    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        return com.assaabloy.mobilekeys.common.tools.HexUtils.toHex(bytes);
    }
}
