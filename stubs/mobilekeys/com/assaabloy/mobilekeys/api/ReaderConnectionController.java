// Stand-in for the HID Mobile Keys SDK's reader connection controller (SDK not served): holds the
// NFC parameters, the network parameters and the scan configuration, and starts or stops scanning.
// The plain controller is not set up: no scan configuration, no readers, scanning does nothing.
// The engine's working one (app.ble.gatt.BleReaderConnection) extends it.
package com.assaabloy.mobilekeys.api;

import android.app.Notification;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;
import java.util.Collections;
import java.util.List;

public class ReaderConnectionController {
    private final NfcParameters nfcParameters = new NfcParameters();

    public NfcParameters getNfcParameters() {
        return nfcParameters;
    }

    public NetworkParameters getNetworkParameters() {
        return new NetworkParameters();
    }

    public ScanConfiguration getScanConfiguration() {
        return null;
    }

    public void enableHce() {
    }

    public void disableHce() {
    }

    public void enableNetworkOpeningsViaNfc() {
    }

    public void disableNetworkOpeningsViaNfc() {
    }

    public void startScanning() {
    }

    public void startForegroundScanning(Notification notification) {
    }

    public void stopScanning() {
    }

    public boolean isScanning() {
        return false;
    }

    public int countReaders() {
        return 0;
    }

    public List<Reader> listReaders() {
        return Collections.emptyList();
    }

    public void openReader(Reader reader, OpeningType desiredType) {
    }

    public void openNetworkReader(String readerUrl) {
    }
}
