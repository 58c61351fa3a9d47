// Stand-in for the Seos access library's APDU response (com.assaabloy.seos, not served): data
// followed by the two status bytes.
package com.assaabloy.seos.access.apdu;

import java.util.Arrays;

public class ApduResult {
    private final byte[] bytes;

    public ApduResult(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public StatusWord status() {
        if (bytes.length < 2) {
            return StatusWord.UNKNOWN;
        }
        return StatusWord.fromBytes(bytes[bytes.length - 2], bytes[bytes.length - 1]);
    }

    public byte[] getData() {
        return bytes.length < 2 ? new byte[0] : Arrays.copyOf(bytes, bytes.length - 2);
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    public String toHexString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
