// Stand-in for the HID Mobile Keys SDK's MobileKeysCallback (SDK not served): the caller's callback
// for an SDK transaction. No member of it is called in the tree.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
}
