// Stand-in for the HID Mobile Keys SDK's reader connection info (SDK not served): what a reader's
// status word says.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.apdu.StatusWord;

public enum ReaderConnectionInfoType {
    INFO_NO_INFO, INFO_FILE_NOT_FOUND, INFO_WRONG_LENGTH, INFO_UNKNOWN_ERROR;

    public static ReaderConnectionInfoType fromStatusWord(StatusWord statusWord) {
        if (statusWord == null || statusWord == StatusWord.NO_ERROR) {
            return INFO_NO_INFO;
        }
        switch (statusWord) {
            case FILE_NOT_FOUND: return INFO_FILE_NOT_FOUND;
            case WRONG_LENGTH: return INFO_WRONG_LENGTH;
            default: return INFO_UNKNOWN_ERROR;
        }
    }
}
