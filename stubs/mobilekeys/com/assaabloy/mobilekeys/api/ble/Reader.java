// Stand-in for the HID Mobile Keys SDK's reader (SDK not served): a reader the phone found, by its
// Bluetooth address, and what it supports.
package com.assaabloy.mobilekeys.api.ble;

public interface Reader {
    String getAddress();

    boolean isNetworkSupported();

    boolean isEnhancedTapSupported();
}
