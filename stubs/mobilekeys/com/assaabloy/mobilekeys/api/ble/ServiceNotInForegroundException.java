// Stand-in for the HID Mobile Keys SDK's exception for background scanning that is not allowed (SDK
// not served).
package com.assaabloy.mobilekeys.api.ble;

public class ServiceNotInForegroundException extends RuntimeException {
    public ServiceNotInForegroundException(String message) {
        super(message);
    }
}
