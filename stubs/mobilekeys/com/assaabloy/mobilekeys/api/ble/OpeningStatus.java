// Stand-in for the HID Mobile Keys SDK's opening status (SDK not served): how an opening ended.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    BUSY,
    TIMED_OUT,
    BLUETOOTH_COMMUNICATION_FAILED,
    /** The reader answered the opening with a failure. */
    READER_FAILURE
}
