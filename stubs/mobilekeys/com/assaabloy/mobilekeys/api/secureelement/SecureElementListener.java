// Stand-in for the HID Mobile Keys SDK's secure element listener (SDK not served): told when the
// element's content changed.
package com.assaabloy.mobilekeys.api.secureelement;

public interface SecureElementListener {
    void onSecureElementChange();
}
