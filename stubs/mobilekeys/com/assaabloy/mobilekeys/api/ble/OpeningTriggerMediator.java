// Stand-in for the HID Mobile Keys SDK's opening trigger mediator (SDK not served): the root opening
// trigger of a scan configuration. It is bound to the scanner it asks for readers and openings, and
// is told when scanning starts and stops, when readers come into or leave range and how openings end.
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class OpeningTriggerMediator extends OpeningTrigger {
    /** What the trigger makes of a reader heard by the scan, and the opening it asks for. */
    public static class FilterResult {
        private final AutoOpenResult resultType;
        private final OpeningTriggerAction openingTriggerAction;

        public FilterResult(AutoOpenResult resultType, OpeningTriggerAction openingTriggerAction) {
            this.resultType = resultType;
            this.openingTriggerAction = openingTriggerAction;
        }

        public AutoOpenResult resultType() {
            return resultType;
        }

        public OpeningTriggerAction openingTriggerAction() {
            return openingTriggerAction;
        }
    }

    private BleScanner scanner;

    public OpeningTriggerMediator(ConnectionMode connectionMode, NetworkCondition networkCondition,
            boolean failedNetworkShouldFallbackToBle) {
        super(connectionMode, networkCondition, failedNetworkShouldFallbackToBle);
    }

    public void create(BleScanner scanner) {
        this.scanner = scanner;
    }

    public List<Reader> listReaders() {
        return scanner != null ? scanner.listReaders() : Collections.<Reader>emptyList();
    }

    public void openReader(Reader reader, OpeningType openingType) {
        if (scanner != null) {
            scanner.open(reader, openingType);
        }
    }

    /** A reader was heard by the scan; this trigger opens nothing by itself. */
    public FilterResult onScanReceivedInternal(Context context, Reader reader) {
        return new FilterResult(AutoOpenResult.NONE, null);
    }

    public void start() {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void readersInRange() {
    }

    public void noReadersInRange() {
    }

    public void sessionFinished(String readerAddress, OpeningStatus status, OpeningType openingType) {
    }
}
