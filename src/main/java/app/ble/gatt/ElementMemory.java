package app.ble.gatt;

/**
 * The applet memory of a secure element, as numbered records.
 */
public interface ElementMemory {

    short size();

    /** Copies record recordNumber, from offset on, into dest. */
    void read(short recordNumber, short offset, byte[] dest);
}
