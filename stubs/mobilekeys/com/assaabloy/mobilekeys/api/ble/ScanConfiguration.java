// Stand-in for the HID Mobile Keys SDK's scan configuration (SDK not served): which readers are
// looked for (lock service code -> service UUIDs), how they are scanned for and connected to, and
// the root opening trigger.
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;
import java.util.Map;

public class ScanConfiguration {
    /** Told when the Bluetooth mode of the configuration changes. */
    public interface BluetoothModeListener {
        void onModeChanged(BluetoothMode oldMode, BluetoothMode newMode);
    }

    private final Map<Integer, UuidPair> lockServiceCodeUuids;
    private final ReaderConnectionParams readerConnectionParams;
    private final ReaderScanningParams readerScanningParams;
    private final OpeningTriggerMediator rootOpeningTrigger;
    private final BluetoothMode bluetoothMode;
    private final boolean allowBackgroundScanning;
    private final boolean connectingToReaderStopsScanning;
    private final long scanTimeout;
    private final long scanCleanupInterval;
    private final int rssiSensitivity;
    private final byte[] defaultAdvertisementVendorData;
    private ScanMode scanMode = ScanMode.OPTIMIZE_POWER_CONSUMPTION;
    private BluetoothModeListener modeListener;

    public ScanConfiguration(Map<Integer, UuidPair> lockServiceCodeUuids, ReaderConnectionParams readerConnectionParams,
            ReaderScanningParams readerScanningParams, OpeningTriggerMediator rootOpeningTrigger, BluetoothMode bluetoothMode,
            boolean allowBackgroundScanning, boolean connectingToReaderStopsScanning, long scanTimeout,
            long scanCleanupInterval, int rssiSensitivity, byte[] defaultAdvertisementVendorData) {
        this.lockServiceCodeUuids = lockServiceCodeUuids;
        this.readerConnectionParams = readerConnectionParams;
        this.readerScanningParams = readerScanningParams;
        this.rootOpeningTrigger = rootOpeningTrigger;
        this.bluetoothMode = bluetoothMode;
        this.allowBackgroundScanning = allowBackgroundScanning;
        this.connectingToReaderStopsScanning = connectingToReaderStopsScanning;
        this.scanTimeout = scanTimeout;
        this.scanCleanupInterval = scanCleanupInterval;
        this.rssiSensitivity = rssiSensitivity;
        this.defaultAdvertisementVendorData = defaultAdvertisementVendorData;
    }

    public Map<Integer, UuidPair> lockServiceCodeUuids() {
        return lockServiceCodeUuids;
    }

    public ReaderConnectionParams getReaderConnectionParams() {
        return readerConnectionParams;
    }

    public ReaderScanningParams getReaderScanningParams() {
        return readerScanningParams;
    }

    public OpeningTriggerMediator getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }

    public ScanMode scanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public BluetoothMode bluetoothMode() {
        return bluetoothMode;
    }

    public boolean allowBackgroundScanning() {
        return allowBackgroundScanning;
    }

    public boolean connectingToReaderStopsScanning() {
        return connectingToReaderStopsScanning;
    }

    /** How long a reader stays listed after its last advertisement, in milliseconds. */
    public long scanTimeout() {
        return scanTimeout;
    }

    /** How often readers gone out of range are dropped, in milliseconds. */
    public long scanCleanupInterval() {
        return scanCleanupInterval;
    }

    /** Smallest RSSI change that counts as a change of a reader's signal. */
    public int rssiSensitivity() {
        return rssiSensitivity;
    }

    /** Vendor data taken for a reader whose advertisement carries none. */
    public byte[] defaultAdvertisementVendorData() {
        return defaultAdvertisementVendorData;
    }

    public void setModeListener(BluetoothModeListener listener) {
        this.modeListener = listener;
    }

    public void clearModeListener() {
        this.modeListener = null;
    }
}
