package app.ble.gatt;

public class DecodeException extends app.ble.gatt.CodecException {

    /**
     * Reason defaults to 0.
     */
    public DecodeException() {
        this((short) 0);
    }

    public DecodeException(short reason) {
        super(reason);
    }

    /**
     * Always throws and never returns normally.
     */
    public static void fail(short reason) throws DecodeException {
        throw new DecodeException(reason);
    }
}
