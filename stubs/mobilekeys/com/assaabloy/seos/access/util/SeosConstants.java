// Stand-in for the Seos access library's constants (com.assaabloy.seos, not served).
package com.assaabloy.seos.access.util;

public final class SeosConstants {
    // The Seos applet's AID as ISO 7816-5 registers it (RID A000000440, PIX 000101 0001).
    private static final byte[] SEOS_APPLET_AID = {
        (byte) 0xA0, 0x00, 0x00, 0x04, 0x40, 0x00, 0x01, 0x01, 0x00, 0x01
    };

    private SeosConstants() {
    }

    public static byte[] getSeosAppletAid() {
        return SEOS_APPLET_AID.clone();
    }
}
