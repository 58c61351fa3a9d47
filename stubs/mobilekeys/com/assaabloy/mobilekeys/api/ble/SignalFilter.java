// Stand-in for the HID Mobile Keys SDK's signal filter (SDK not served): smooths the RSSI readings
// of one reader.
package com.assaabloy.mobilekeys.api.ble;

public interface SignalFilter {
    /** Takes a new reading and returns the filtered signal strength. */
    int filter(int rssi);
}
