// Stand-in for the HID Mobile Keys SDK's entry point (SDK not served): one instance holding the key
// store and the reader connection controller. The plain key store has no keys and is not set up.
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.session.ReaderSession;
import java.util.Collections;
import java.util.List;

public class MobileKeysApi {
    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private final ReaderConnectionController readerConnectionController = new ReaderConnectionController();
    private final MobileKeys mobileKeys = new MobileKeys() {
        @Override
        public EndpointInfo getEndpointInfo() {
            return new EndpointInfo(false);
        }

        @Override
        public List<MobileKey> listMobileKeys() {
            return Collections.emptyList();
        }

        @Override
        public ReaderSession openReaderSession() throws MobileKeysException {
            throw new MobileKeysException("No mobile key", MobileKeysApiErrorCode.INTERNAL_ERROR, null, null);
        }

        @Override
        public void scheduleReadback() {
        }
    };

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    // The plain stand-in is never set up with an application configuration.
    public boolean isInitialized() {
        return false;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
