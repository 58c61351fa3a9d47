/*
 * Names each kind of MACResponse with a string. The constants fall into general, OPENPATH and
 * permission groups.
 */
package com.brilatix.macmanager.entities

enum class MACResponseType(val type: String) {
    ACTIVE_CREDENTIALS("activeCredentials"),
    ERROR("error"),
    FATAL_ERROR("fatalError"),
    IS_SETUP("isSetup"),
    LOG("log"),
    READER_CONNECTED("readerConnected"),
    READER_FAIL("readerFail"),
    READERS_IN_RANGE("readersInRange"),

    // OPENPATH types
    OPENPATH_READER_FAIL("readerFail"),
    OPENPATH_READERS_IN_RANGE("readersInRange"),
    SETUP_STATUS("setupStatus"),
    STARTUP_STATUS("startupStatus"),
    SYNC_STATUS("syncStatus"),
    CLEAR_USER("clearUser"),
    /**
     * Its string, getLogsStatus, differs from the constant name.
     */
    SEND_LOGS("getLogsStatus"),
    CLEAR_ACTIVE_CREDENTIALS("clearActiveCredentials"),
    IS_SCANNING("isScanning"),
    ITEM_STATE("item_state"),

    //PERMISSION types
    LOCATION_PERMISSION("LOCATION_PERMISSION"),
    BLUETOOTH_PERMISSION("BLUETOOTH_PERMISSION"),
    RESTART_ACTIVITY("RESTART_ACTIVITY")
}
