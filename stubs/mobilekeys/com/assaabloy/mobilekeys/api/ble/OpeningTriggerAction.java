// Stand-in for the HID Mobile Keys SDK's opening trigger action (SDK not served): open this reader,
// in this way.
package com.assaabloy.mobilekeys.api.ble;

public class OpeningTriggerAction {
    public enum Action {
        OPEN_READER
    }

    private final Action action;
    private final Reader reader;
    private final OpeningType openingType;

    private OpeningTriggerAction(Action action, Reader reader, OpeningType openingType) {
        this.action = action;
        this.reader = reader;
        this.openingType = openingType;
    }

    public static OpeningTriggerAction openReader(Reader reader, OpeningType openingType) {
        return new OpeningTriggerAction(Action.OPEN_READER, reader, openingType);
    }

    public Action action() {
        return action;
    }

    public Reader reader() {
        return reader;
    }

    public OpeningType openingType() {
        return openingType;
    }

    public String getReaderAddress() {
        return reader != null ? reader.getAddress() : null;
    }
}
