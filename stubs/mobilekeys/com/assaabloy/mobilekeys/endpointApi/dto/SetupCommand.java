// Stand-in for the HID Mobile Keys SDK's SetupCommand (SDK not served): a command of the key setup
// that the server sends as JSON.
package com.assaabloy.mobilekeys.endpointApi.dto;

public abstract class SetupCommand {
}
