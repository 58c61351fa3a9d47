/*
 * Exception for decoding failures; its short reason code goes to CodecException, and the
 * no-argument form uses reason 0.
 */
package app.ble.gatt;

public class DecodeException2 extends app.ble.gatt.CodecException {

    public DecodeException2() {
        this((short) 0);
    }

    public DecodeException2(short reason) {
        super(reason);
    }

    public static void fail(short reason) throws DecodeException2 {
        throw new DecodeException2(reason);
    }
}
