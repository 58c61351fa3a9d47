// Stand-in for the HID Mobile Keys SDK's opening result (SDK not served): the status of a finished
// opening, the reader's own answer and the opening type.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningResult {
    private final OpeningStatus openingStatus;
    private final byte[] statusPayload;
    private final OpeningType openingType;

    public OpeningResult(OpeningStatus openingStatus, byte[] statusPayload, OpeningType openingType) {
        this.openingStatus = openingStatus;
        this.statusPayload = statusPayload;
        this.openingType = openingType;
    }

    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public byte[] getStatusPayload() {
        return statusPayload;
    }

    public OpeningType getOpeningType() {
        return openingType;
    }
}
