// Stand-in for the LaunchDarkly Android client SDK's LDConfig (not served by any registry).
package com.launchdarkly.sdk.android;

public class LDConfig {
    private final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public static class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;

        /**
         * Ignores AutoEnvAttributes, which the real SDK uses for environment attributes.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
