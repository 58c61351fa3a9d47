// Stand-in for the HID Mobile Keys SDK's key entry (SDK not served).
package com.assaabloy.mobilekeys.api;

public class MobileKey {
    private final String identifier;

    public MobileKey(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
