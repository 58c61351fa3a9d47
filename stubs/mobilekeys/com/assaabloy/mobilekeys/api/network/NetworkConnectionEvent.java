// Stand-in for the HID Mobile Keys SDK's network reader connection event (SDK not served): opened,
// closed or info about the reader named by its alias.
package com.assaabloy.mobilekeys.api.network;

import com.assaabloy.mobilekeys.api.ReaderConnectionEventType;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

public class NetworkConnectionEvent {
    private final String alias;
    private final ReaderConnectionEventType eventType;
    private final ReaderConnectionInfoType infoType;

    private NetworkConnectionEvent(String alias, ReaderConnectionEventType eventType, ReaderConnectionInfoType infoType) {
        this.alias = alias;
        this.eventType = eventType;
        this.infoType = infoType;
    }

    public static NetworkConnectionEvent connectionOpened(String alias) {
        return new NetworkConnectionEvent(alias, ReaderConnectionEventType.OPENED, ReaderConnectionInfoType.INFO_NO_INFO);
    }

    public static NetworkConnectionEvent connectionClosed(String alias) {
        return new NetworkConnectionEvent(alias, ReaderConnectionEventType.CLOSED, ReaderConnectionInfoType.INFO_NO_INFO);
    }

    public static NetworkConnectionEvent connectionInfo(String alias, ReaderConnectionInfoType infoType) {
        return new NetworkConnectionEvent(alias, ReaderConnectionEventType.INFO, infoType);
    }

    public String getAlias() { return alias; }
    public ReaderConnectionEventType getEventType() { return eventType; }
    public ReaderConnectionInfoType getInfoType() { return infoType; }
}
