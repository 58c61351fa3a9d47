// Stand-in for the HID Mobile Keys SDK's reader session (SDK not served): the key's applet side of
// an APDU exchange.
package com.assaabloy.mobilekeys.api.session;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;

public interface ReaderSession {
    boolean isSessionOpen();

    ApduResult process(ApduCommand command);

    void close();
}
