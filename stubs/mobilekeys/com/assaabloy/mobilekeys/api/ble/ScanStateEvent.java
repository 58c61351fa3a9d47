// Stand-in for the HID Mobile Keys SDK's scan state event (SDK not served): scanning started or stopped.
package com.assaabloy.mobilekeys.api.ble;

public class ScanStateEvent {
    private final boolean scanning;

    private ScanStateEvent(boolean scanning) {
        this.scanning = scanning;
    }

    public static ScanStateEvent scanningStarted() {
        return new ScanStateEvent(true);
    }

    public static ScanStateEvent scanningStopped() {
        return new ScanStateEvent(false);
    }

    public boolean isScanning() {
        return scanning;
    }
}
