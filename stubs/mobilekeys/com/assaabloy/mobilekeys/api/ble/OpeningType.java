// Stand-in for the HID Mobile Keys SDK's opening type (SDK not served): how an opening was asked for.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    PROXIMITY,
    PROXIMITY_ENHANCED
}
