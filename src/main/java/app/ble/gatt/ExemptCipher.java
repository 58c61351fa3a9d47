package app.ble.gatt;

/**
 * Marks an AbstractAesCipher that may run with AbstractAesCipher.BLACKLISTED_KEY.
 */
public interface ExemptCipher {
}
