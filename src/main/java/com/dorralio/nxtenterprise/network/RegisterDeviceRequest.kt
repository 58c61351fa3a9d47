/*
 * Carries a device registration payload. osType and appKind fall back to fixed defaults when they
 * are not given.
 */
package com.dorralio.nxtenterprise.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterDeviceRequest(
    val token: String,
    val osType: String = "android",
    val appKind: String = "zensarix-core",
    val appVersion: String,
)
