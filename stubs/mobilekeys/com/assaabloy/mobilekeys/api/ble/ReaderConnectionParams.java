// Stand-in for the HID Mobile Keys SDK's reader connection parameters (SDK not served): how long a
// connection to a reader may take.
package com.assaabloy.mobilekeys.api.ble;

public class ReaderConnectionParams {
    private final int connectionTimeoutMillis;

    public ReaderConnectionParams(int connectionTimeoutMillis) {
        this.connectionTimeoutMillis = connectionTimeoutMillis;
    }

    public int getConnectionTimeoutMillis() {
        return connectionTimeoutMillis;
    }
}
