// Stand-in for the HID Mobile Keys SDK's internal error codes (SDK not served): the codes the engine
// throws and reports by name.
package com.assaabloy.mobilekeys.api.internal;

public enum InternalErrorCode {
    API_SESSION_CLOSED,
    DATA_STORAGE_DECRYPTION_FAILED,
    DATA_STORAGE_ENCRYPTION_FAILED,
    ENDPOINT_ERROR,
    INTERNAL_ERROR
}
