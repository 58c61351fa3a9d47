package com.dorralio.livesafesdk.common;

/**
 * Where a locally stored upload (tip, media, chat) stands; the value is what the tables store.
 */
public enum UploadStatus {
    QUEUED(0),
    IN_PROGRESS(1),
    SUCCEEDED(2),
    FAILED(3);

    private final int value;

    UploadStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UploadStatus from(int value) {
        for (UploadStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        throw new IllegalArgumentException("invalid upload status: " + value);
    }
}
