// Stand-in for the HID Mobile Keys SDK's network reader parameters (SDK not served): the settings a
// network reader controller is configured with.
package com.assaabloy.mobilekeys.api.network;

public class NetworkParameters {
}
