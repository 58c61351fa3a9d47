/*
 * Serializable holder of a device token and app uuid, with platform set to "android" on every
 * instance.
 */
package com.brilatix.entities.userinfo

import java.io.Serializable

data class DeviceTokensRequestEntity(
    val deviceToken: String?,
    val appUuid: String?
) : Serializable {
    /**
     * Declared in the body, so copy() and componentN() leave it out; copies still get "android"
     * here.
     */
    val platform: String? = "android"

    // platform is not a constructor property, so equality, hashing and output include it explicitly
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTokensRequestEntity) return false
        return deviceToken == other.deviceToken && platform == other.platform && appUuid == other.appUuid
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme; each null field adds 0 before the next multiply.
        var result = deviceToken?.hashCode() ?: 0
        result = result * 31 + (platform?.hashCode() ?: 0)
        result = result * 31 + (appUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DeviceTokensRequestEntity(deviceToken=$deviceToken, platform=$platform, appUuid=$appUuid)"
}
