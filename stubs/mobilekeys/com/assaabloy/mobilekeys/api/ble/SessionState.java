// Stand-in for the HID Mobile Keys SDK's BLE session states (SDK not served): the steps of one GATT
// session, from connecting to closed.
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    CONNECTING,
    CONNECTED,
    REQUEST_CONNECTION_PRIORITY,
    DISCOVERING,
    DISCOVERED,
    REQUESTING_MTU_UPDATE,
    MTU_UPDATED,
    SUBSCRIBING,
    TRANSMIT,
    RECEIVE,
    DISCONNECTING,
    DISCONNECTED,
    CLOSED;

    // A session that reached DISCONNECTED or CLOSED takes no more GATT callbacks.
    public final boolean isFinal = ordinal() >= 11;

    // A link lost while still connecting may be tried again.
    public boolean canReconnect() {
        return this == CONNECTING;
    }
}
