// Stand-in for the HID Mobile Keys SDK's NFC connection event (SDK not served).
package com.assaabloy.mobilekeys.api.hce;

import com.assaabloy.mobilekeys.api.ReaderConnection;
import com.assaabloy.mobilekeys.api.ReaderConnectionEventType;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class HceConnectionEvent {
    private final ReaderConnection readerConnection;
    private final ReaderConnectionEventType eventType;
    private final int origin;
    private final ReaderConnectionInfoType infoType;

    public HceConnectionEvent(ReaderConnection readerConnection, ReaderConnectionEventType eventType, int origin,
                              ReaderConnectionInfoType infoType) {
        this.readerConnection = readerConnection;
        this.eventType = eventType;
        this.origin = origin;
        this.infoType = infoType;
    }

    public ReaderConnection getReaderConnection() { return readerConnection; }

    public ReaderConnectionEventType getEventType() { return eventType; }

    public int getOrigin() { return origin; }

    public ReaderConnectionInfoType getInfoType() { return infoType; }
}
