/*
 * Base for record writers: the final methods pass the writer itself to RecordUtil, and subclasses
 * supply alert handling.
 */
package app.ble.gatt;

public abstract class RecordWriter {

    public boolean isEnabled() {
        return true;
    }

    /**
     * Only modes 0x5 through 0x10 inclusive reach RecordUtil.write; other modes go to
     * RecordException.throwIt with reason 1.
     */
    public final void writeRecord(byte[] data, short offset, byte mode) throws RecordException {
        if (mode < 0x5 || mode > 0x10) {
            RecordException.throwIt((short) 1);
        }
        RecordUtil.write(this, data, offset, mode);
    }

    public final void flushBuffer() throws RecordException {
        RecordUtil.flush(this);
    }

    public abstract void handleAlert(AlertEvent alert) throws StatusException;

    public void reset() {
    }

    public AlertMessage createAlert(ApduCommand2 command, byte severity) {
        return null;
    }

    public final boolean isReady() {
        return RecordUtil.isReady(this);
    }

    /**
     * Ignores all its arguments and calls StatusException.throwIt with 0x6a81.
     */
    public static void decodeChunk(byte[] data, short offset, byte mode) throws StatusException {
        StatusException.throwIt((short) 0x6a81);
    }
}
