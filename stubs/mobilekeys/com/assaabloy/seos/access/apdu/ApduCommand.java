// Stand-in for the Seos access library's APDU command (com.assaabloy.seos, not served): an ISO 7816-4
// command (CLA INS P1 P2 [Lc data] [Le]).
package com.assaabloy.seos.access.apdu;

import java.util.Arrays;

public class ApduCommand {
    private final byte[] bytes;
    private final byte[] data;

    private ApduCommand(byte[] bytes, byte[] data) {
        this.bytes = bytes;
        this.data = data;
    }

    public static ApduCommand parse(byte[] apdu) {
        if (apdu == null || apdu.length < 4) {
            throw new IllegalArgumentException("APDU shorter than its header");
        }
        byte[] data = new byte[0];
        if (apdu.length > 5) {
            int lc = apdu[4] & 0xff;
            if (5 + lc > apdu.length) {
                throw new IllegalArgumentException("APDU shorter than its Lc");
            }
            data = Arrays.copyOfRange(apdu, 5, 5 + lc);
        }
        return new ApduCommand(apdu.clone(), data);
    }

    public static ApduCommand of(int cla, int ins, int p1, int p2, byte[] data) {
        byte[] apdu = new byte[5 + data.length + 1];
        apdu[0] = (byte) cla;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) p1;
        apdu[3] = (byte) p2;
        apdu[4] = (byte) data.length;
        System.arraycopy(data, 0, apdu, 5, data.length);
        return new ApduCommand(apdu, data.clone());
    }

    /** SELECT by AID: INS A4, P1 04. */
    public boolean isSelectAid() {
        return bytes[1] == (byte) 0xA4 && bytes[2] == 0x04;
    }

    public byte[] getData() {
        return data.clone();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
