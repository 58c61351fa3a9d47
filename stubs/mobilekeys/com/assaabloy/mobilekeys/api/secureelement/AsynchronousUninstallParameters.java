// Stand-in for the HID Mobile Keys SDK's uninstall parameters (SDK not served).
package com.assaabloy.mobilekeys.api.secureelement;

public class AsynchronousUninstallParameters {
}
