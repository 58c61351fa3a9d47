// Stand-in for the HID Mobile Keys SDK (com.assaabloy.mobilekeys:mobilekeys-android-sdk, not served):
// the key store the SDK hands out, with only the members the engine calls.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.session.ReaderSession;
import java.util.List;

public interface MobileKeys {
    EndpointInfo getEndpointInfo() throws MobileKeysException;

    List<MobileKey> listMobileKeys() throws MobileKeysException;

    ReaderSession openReaderSession() throws MobileKeysException;

    void scheduleReadback();
}
