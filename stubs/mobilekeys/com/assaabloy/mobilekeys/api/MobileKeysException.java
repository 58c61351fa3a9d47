// Stand-in for the HID Mobile Keys SDK's exception (SDK not served): an error code, a cause and the
// APDU status word it came with, if any.
package com.assaabloy.mobilekeys.api;

public class MobileKeysException extends Exception {
    private final MobileKeysApiErrorCode errorCode;
    private final Object statusWord;

    public MobileKeysException(String message, MobileKeysApiErrorCode errorCode, Throwable cause, Object statusWord) {
        super(message, cause);
        this.errorCode = errorCode;
        this.statusWord = statusWord;
    }

    public MobileKeysApiErrorCode getErrorCode() {
        return errorCode;
    }
}
