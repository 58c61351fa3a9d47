// Stand-in for the HID Mobile Keys SDK's signal filter creator (SDK not served): one filter per
// reader address.
package com.assaabloy.mobilekeys.api.ble;

public interface SignalFilterCreator {
    SignalFilter createFilter(String address);
}
