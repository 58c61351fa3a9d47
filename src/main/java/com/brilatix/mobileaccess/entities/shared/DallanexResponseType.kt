/*
 * Lists the response kinds the mobile access module tells apart. Each constant carries a fixed
 * string in `type`, and that string, not the constant name, is the value the enum holds.
 */
package com.brilatix.mobileaccess.entities.shared

enum class DallanexResponseType(val type: String) {
    VALIDATE_AUTHORIZED_USER("mockSdkValidateAuthorizedUser"),
    VALIDATE_USER("mockSdkValidateUser"),
    GENERATE_TEMP_PIN("mockSdkGenerateTempPin"),
    REGISTER_USER_WITH_PIN("mockSdkRegisterUserWithPin"),
    INIT_BLE("mockSdkinitBle"),
    PERMISSIONS_GRANTED("mockSdkPermissionsGranted"),
    PERMISSIONS_DENIED("mockSdkPermissionsDenied"),
    LOCATION_PERMISSIONS_GRANTED("mockSdkLocationPermissionsGranted"),
    LOCAION_PERMISSIONS_DENIED("mockSdkLocationPermissionsDenied"),
    REGISTER_READER_MODEL("mockSdkRegisterReaderModel"),
    REGISTER_READER_ERROR("mockSdkRegisterReaderError"),
    READER_UNLOCKED("mockSdkReaderUnlocked"),
    REGISTER_UPDATED("mockSdkReaderUpdated"),
    REMOTE_READERS("mockSdkRemoteReaders"),
    REMOTE_UNLOCK("mockSdkRemoteUnlock"),
    /**
     * Unlike the entries above, these two strings do not share the common prefix.
     */
    UNREGISTER_USER("unregisterUser"),
    READER_SCAN("bleReaderScan"),
    ERROR("mockSdkError"),
}
