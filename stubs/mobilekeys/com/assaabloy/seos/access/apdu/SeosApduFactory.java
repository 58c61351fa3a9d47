// Stand-in for the Seos access library's command factory (com.assaabloy.seos, not served): only the
// commands the engine builds.
package com.assaabloy.seos.access.apdu;

public final class SeosApduFactory {
    private SeosApduFactory() {
    }

    public static ApduCommand selectAidCommand(byte[] aid) {
        return ApduCommand.of(0x00, 0xA4, 0x04, 0x00, aid);
    }
}
