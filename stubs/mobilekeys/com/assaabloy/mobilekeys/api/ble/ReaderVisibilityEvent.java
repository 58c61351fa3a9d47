// Stand-in for the HID Mobile Keys SDK's reader visibility event (SDK not served): a reader came into
// range, was heard again, or left.
package com.assaabloy.mobilekeys.api.ble;

public class ReaderVisibilityEvent {
    public enum Type {
        APPEARED,
        UPDATED,
        DISAPPEARED
    }

    private final Type type;
    private final Reader reader;

    private ReaderVisibilityEvent(Type type, Reader reader) {
        this.type = type;
        this.reader = reader;
    }

    public static ReaderVisibilityEvent readerAppeared(Reader reader) {
        return new ReaderVisibilityEvent(Type.APPEARED, reader);
    }

    public static ReaderVisibilityEvent readerUpdated(Reader reader) {
        return new ReaderVisibilityEvent(Type.UPDATED, reader);
    }

    public static ReaderVisibilityEvent readerDisappeared(Reader reader) {
        return new ReaderVisibilityEvent(Type.DISAPPEARED, reader);
    }

    public Type getType() {
        return type;
    }

    public Reader getReader() {
        return reader;
    }
}
