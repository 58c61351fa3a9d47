// Stand-in for the HID Mobile Keys SDK's opening trigger (SDK not served): whether an opening goes
// over BLE, over the network, or both, and when the network is used.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningTrigger {
    public enum ConnectionMode {
        BLE_ONLY,
        NETWORK_ONLY,
        BLE_AND_NETWORK
    }

    /** Tells for a reader whether its opening goes over the network. */
    public interface NetworkCondition {
        boolean shoudlUseNetwork(Reader reader);
    }

    private final ConnectionMode connectionMode;
    private final NetworkCondition networkCondition;
    private final boolean failedNetworkShouldFallbackToBle;

    public OpeningTrigger(ConnectionMode connectionMode, NetworkCondition networkCondition,
            boolean failedNetworkShouldFallbackToBle) {
        this.connectionMode = connectionMode;
        this.networkCondition = networkCondition;
        this.failedNetworkShouldFallbackToBle = failedNetworkShouldFallbackToBle;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public NetworkCondition getNetworkCondition() {
        return networkCondition;
    }

    public boolean failedNetworkShouldFallbackToBle() {
        return failedNetworkShouldFallbackToBle;
    }
}
