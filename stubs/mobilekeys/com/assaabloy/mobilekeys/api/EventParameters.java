// Stand-in for the HID Mobile Keys SDK's event parameters (SDK not served): the app's custom value
// sent with the SDK's analytics, if any.
package com.assaabloy.mobilekeys.api;

public interface EventParameters {
    Short customEventValue();
}
