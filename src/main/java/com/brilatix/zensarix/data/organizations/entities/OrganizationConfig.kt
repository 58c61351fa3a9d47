/*
 * Holds an organization's phone, adapter, hours display and on-call emergency phone. This is the
 * nested "config" object of Organization, and every value may be null.
 */
package com.brilatix.zensarix.data.organizations.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrganizationConfig(
    @Json(name = "phone") val phone: String?,
    @Json(name = "adapter") val adapter: String?,
    @Json(name = "hours_display") val hoursDisplay: String?,
    @Json(name = "on_call_emergency_phone") val onCallEmergencyPhone: String?,
) : Serializable
