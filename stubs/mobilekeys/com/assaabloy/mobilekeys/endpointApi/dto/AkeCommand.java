// Stand-in for the HID Mobile Keys SDK's AkeCommand (SDK not served): the setup command that runs a key exchange.
package com.assaabloy.mobilekeys.endpointApi.dto;

public class AkeCommand extends SetupCommand {
}
