// Stand-in for the HID Mobile Keys SDK's auto-open result (SDK not served): what an opening trigger
// makes of a reader heard by the scan.
package com.assaabloy.mobilekeys.api.ble;

public enum AutoOpenResult {
    NONE,
    OPEN,
    OPEN_STRONGEST,
    TRIGGER
}
