// Stand-in for the HID Mobile Keys SDK's action run when a network-only opening cannot use the
// network (SDK not served).
package com.assaabloy.mobilekeys.api.ble.internal;

public interface DoNotOpenNetworkAction {
    void run();
}
