package app.ble.gatt;

/**
 * A codec step that failed, with the reason code it failed for.
 */
public class CodecException extends RuntimeException {
    private final short reason;

    public CodecException(short reason) {
        this.reason = reason;
    }

    public short getReason() {
        return reason;
    }
}
