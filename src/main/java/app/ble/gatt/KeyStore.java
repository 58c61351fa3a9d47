package app.ble.gatt;

/**
 * The vault of a secure element: the key that opens its applet and the records stored from it.
 */
public interface KeyStore {

    byte[] getVaultKey();

    /** Stores the applet's records; true when the stored keys changed. */
    boolean storeKeys(byte[][] records);

    void wipe();
}
