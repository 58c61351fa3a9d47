// Stand-in for the HID Mobile Keys SDK's scan mode (SDK not served): what BLE scanning favours.
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE,
    OPTIMIZE_POWER_CONSUMPTION
}
