// Stand-in for the HID Mobile Keys SDK's RunCdmSession (SDK not served): the setup command that runs a card-data session.
package com.assaabloy.mobilekeys.endpointApi.dto;

public class RunCdmSession extends SetupCommand {
}
