// Stand-in for the HID Mobile Keys SDK's network opening action (SDK not served): opens a reader
// over the network, falling back to BLE or not.
package com.assaabloy.mobilekeys.api.ble.internal;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

public interface DoOpenNetworkAction {
    void run(Reader reader, OpeningType openingType, boolean fallbackToBle);
}
