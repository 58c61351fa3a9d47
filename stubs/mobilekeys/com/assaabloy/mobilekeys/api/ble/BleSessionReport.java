// Stand-in for the HID Mobile Keys SDK's BLE session report (SDK not served): what happened in one
// BLE opening session (connection, fragments sent and received, end of transmission, timeout,
// disconnection) and how it ended.
package com.assaabloy.mobilekeys.api.ble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleSessionReport {
    private final OpeningTriggerAction action;
    private final List<String> events = new ArrayList<>();
    private OpeningStatus openingStatus;
    private int fragmentsSent;
    private int fragmentsReceived;
    private boolean closed;

    public BleSessionReport(OpeningTriggerAction action) {
        this.action = action;
    }

    public OpeningTriggerAction getAction() {
        return action;
    }

    public synchronized void logEvent(String event) {
        events.add(event);
    }

    public synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized void onConnect(int attemptsLeft) {
        events.add("connected " + attemptsLeft);
    }

    public synchronized void sendingFragment(byte[] fragment) {
        fragmentsSent++;
    }

    public synchronized void fragmentReceived(byte[] fragment) {
        fragmentsReceived++;
    }

    public synchronized void onEotReceived(OpeningStatus status) {
        openingStatus = status;
    }

    public synchronized void onTimeout(Enum<?> timeout) {
        openingStatus = OpeningStatus.TIMED_OUT;
        events.add(timeout.name());
    }

    public synchronized void onDisconnect(SessionState state) {
        events.add(state.name());
    }

    public synchronized void onClose() {
        closed = true;
    }

    public synchronized void onClose(OpeningStatus status) {
        openingStatus = status;
        closed = true;
    }

    public synchronized OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public synchronized int getFragmentsSent() {
        return fragmentsSent;
    }

    public synchronized int getFragmentsReceived() {
        return fragmentsReceived;
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
