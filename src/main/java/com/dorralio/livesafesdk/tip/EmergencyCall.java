/*
 * Immutable description of an emergency call, built with its Builder. Each field keeps whatever
 * the builder held when build ran.
 */
package com.dorralio.livesafesdk.tip;

/**
 * A call to an emergency number; with a tip type id the SDK also submits a tip of that type and
 * tracks the caller's location (ZensaRixSDK.makeCall).
 */
public final class EmergencyCall {
    private final String number;
    private final String message;
    /**
     * Boxed so that null means no tip type was set; setTipTypeId is the only way to fill it.
     */
    private final Long tipTypeId;
    private final boolean track;

    private EmergencyCall(Builder builder) {
        this.number = builder.number;
        this.message = builder.message;
        this.tipTypeId = builder.tipTypeId;
        this.track = builder.track;
    }

    public String getNumber() {
        return number;
    }

    public String getMessage() {
        return message;
    }

    public Long getTipTypeId() {
        return tipTypeId;
    }

    public boolean isTrack() {
        return track;
    }

    public static final class Builder {
        private String number;
        private String message;
        private Long tipTypeId;
        private boolean track;

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTipTypeId(long tipTypeId) {
            this.tipTypeId = tipTypeId;
            return this;
        }

        public Builder setTrack(boolean track) {
            this.track = track;
            return this;
        }

        /**
         * build does no checks: an unset number or message stays null and track stays false. The
         * builder can be reused, and later changes do not affect calls already built.
         */
        public EmergencyCall build() {
            return new EmergencyCall(this);
        }
    }
}
