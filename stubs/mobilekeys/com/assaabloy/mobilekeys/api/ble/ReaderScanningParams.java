// Stand-in for the HID Mobile Keys SDK's reader scanning parameters (SDK not served).
package com.assaabloy.mobilekeys.api.ble;

public class ReaderScanningParams {
    private final SignalFilterCreator signalFilterCreator;

    public ReaderScanningParams(SignalFilterCreator signalFilterCreator) {
        this.signalFilterCreator = signalFilterCreator;
    }

    public SignalFilterCreator getSignalFilterCreator() {
        return signalFilterCreator;
    }
}
