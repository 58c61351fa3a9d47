// Stand-in for the HID Mobile Keys SDK's event receiver (SDK not served): what the SDK hands each
// event that it posts.
package com.assaabloy.mobilekeys.api;

public interface EventReceiver {
    void onEvent(Object event);
}
