// Stand-in for the Seos access library's APDU status words (com.assaabloy.seos, not served).
package com.assaabloy.seos.access.apdu;

public enum StatusWord {
    NO_ERROR(0x9000), BYTES_REMAINING(0x6100), WRONG_LENGTH(0x6700), FILE_NOT_FOUND(0x6A82), UNKNOWN(0x6F00);

    private final int code;

    StatusWord(int code) {
        this.code = code;
    }

    public byte[] toBytes() {
        return new byte[] {(byte) (code >> 8), (byte) code};
    }

    public static StatusWord fromBytes(byte sw1, byte sw2) {
        int code = ((sw1 & 0xff) << 8) | (sw2 & 0xff);
        if (sw1 == 0x61) {
            return BYTES_REMAINING;
        }
        for (StatusWord word : values()) {
            if (word.code == code) {
                return word;
            }
        }
        return UNKNOWN;
    }
}
