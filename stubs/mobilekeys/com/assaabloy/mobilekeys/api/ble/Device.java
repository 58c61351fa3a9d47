// Stand-in for the HID Mobile Keys SDK's BLE device (SDK not served): the phone-side end of an
// opening session.
package com.assaabloy.mobilekeys.api.ble;

public interface Device {
}
