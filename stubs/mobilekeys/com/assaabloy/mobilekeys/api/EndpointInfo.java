// Stand-in for the HID Mobile Keys SDK's endpoint info (SDK not served): whether the device is set up.
package com.assaabloy.mobilekeys.api;

public class EndpointInfo {
    private final boolean personalized;

    public EndpointInfo(boolean personalized) {
        this.personalized = personalized;
    }

    public boolean isPersonalized() {
        return personalized;
    }
}
