// Stand-in for the HID Mobile Keys SDK's NFC-tag network reader activity (SDK not served): whether a
// tapped NFC tag may open a network reader.
package com.assaabloy.mobilekeys.api.network;

public class NfcTagNetworkReaderActivity {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
