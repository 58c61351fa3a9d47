// Stand-in for the HID Mobile Keys SDK's reader connection event types (SDK not served).
package com.assaabloy.mobilekeys.api;

public enum ReaderConnectionEventType {
    OPENED, CLOSED, INFO
}
