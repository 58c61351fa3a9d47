// Stand-in for the HID Mobile Keys SDK's BLE scanner (SDK not served): the readers in range and
// the openings asked of them.
package com.assaabloy.mobilekeys.api.ble;

import java.util.List;

public interface BleScanner {
    List<Reader> listReaders();

    void open(Reader reader, OpeningType openingType);

    void openNetwork(Reader reader, OpeningType openingType, boolean networkOnly);

    ScanConfiguration getScanConfiguration();
}
