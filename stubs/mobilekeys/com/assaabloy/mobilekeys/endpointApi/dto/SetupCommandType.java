// Stand-in for the HID Mobile Keys SDK's SetupCommandType (SDK not served): the kinds of setup command.
package com.assaabloy.mobilekeys.endpointApi.dto;

public enum SetupCommandType {
    PERSONALIZE,
    CDM,
    POLL,
    AKE
}
