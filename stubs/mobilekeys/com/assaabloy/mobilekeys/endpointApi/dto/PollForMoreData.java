// Stand-in for the HID Mobile Keys SDK's PollForMoreData (SDK not served): the setup command that asks the device to poll for more commands.
package com.assaabloy.mobilekeys.endpointApi.dto;

public class PollForMoreData extends SetupCommand {
}
