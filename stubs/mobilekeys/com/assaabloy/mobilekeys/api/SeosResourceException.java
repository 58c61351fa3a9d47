// Stand-in for the HID Mobile Keys SDK's Seos resource failure (SDK not served).
package com.assaabloy.mobilekeys.api;

public class SeosResourceException extends RuntimeException {
    public SeosResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
