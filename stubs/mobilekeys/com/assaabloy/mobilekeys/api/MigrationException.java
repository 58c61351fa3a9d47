// Stand-in for the HID Mobile Keys SDK's MigrationException (SDK not served): a failed migration of
// the stored keys, with its message and cause.
package com.assaabloy.mobilekeys.api;

public class MigrationException extends Exception {
    public MigrationException(String message) {
        super(message);
    }

    public MigrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
