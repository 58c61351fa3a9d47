/*
 * Lists the supported access SDKs, each tagged with an identifier string.
 */
package com.brilatix.macmanager.data

enum class MacImplementation(val implementation: String) {
    OPENPATH("openpath-access"),
    HID("hid-origo"),
    STID("stid")
}
