// Stand-in for the HID Mobile Keys SDK's application property (SDK not served): a name and its value.
package com.assaabloy.mobilekeys.api;

public class ApplicationProperty {
    private final String name;
    private final String value;

    public ApplicationProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
