// Stand-in for the HID Mobile Keys SDK's error codes (SDK not served).
package com.assaabloy.mobilekeys.api;

public enum MobileKeysApiErrorCode {
    INTERNAL_ERROR
}
