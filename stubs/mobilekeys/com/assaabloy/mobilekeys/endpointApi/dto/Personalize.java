// Stand-in for the HID Mobile Keys SDK's Personalize (SDK not served): the setup command that personalizes the device.
package com.assaabloy.mobilekeys.endpointApi.dto;

public class Personalize extends SetupCommand {
}
