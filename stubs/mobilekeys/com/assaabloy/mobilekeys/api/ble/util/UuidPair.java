// Stand-in for the HID Mobile Keys SDK's UUID pair (SDK not served): a GATT service and the
// characteristic used in it.
package com.assaabloy.mobilekeys.api.ble.util;

import java.util.UUID;

public class UuidPair {
    public final UUID serviceUuid;
    public final UUID characteristicUuid;

    public UuidPair(UUID serviceUuid, UUID characteristicUuid) {
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }
}
