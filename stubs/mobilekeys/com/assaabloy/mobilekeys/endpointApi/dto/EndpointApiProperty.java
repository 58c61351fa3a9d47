// Stand-in for the HID Mobile Keys SDK's endpoint property names (SDK not served): the JSON keys of a
// request body that carry secrets.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum EndpointApiProperty {
    ACCESS_TOKEN("accessToken"),
    PUSH_ID("pushId");

    private final String key;

    EndpointApiProperty(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
