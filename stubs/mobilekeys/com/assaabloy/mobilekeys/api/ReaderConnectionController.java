// Stand-in for the HID Mobile Keys SDK's reader connection controller (SDK not served): holds the
// NFC parameters.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.hce.NfcParameters;

public class ReaderConnectionController {
    private final NfcParameters nfcParameters = new NfcParameters();

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }
}
