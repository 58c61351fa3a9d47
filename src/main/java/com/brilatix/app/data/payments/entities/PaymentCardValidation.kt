/*
 * Carries one card-validation result decoded from JSON by Moshi; every field is nullable, so a
 * missing key decodes as null rather than failing.
 */
package com.brilatix.app.data.payments.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentCardValidation(
    @Json(name = "activeElement")
    val activeElement: String?,
    @Json(name = "cardType")
    val cardType: String?,
    @Json(name = "validNumber")
    val validNumber: Boolean?,
    @Json(name = "numberLength")
    val numberLength: Int?,
    @Json(name = "validCvv")
    val validCvv: Boolean?,
    @Json(name = "cvvLength")
    val cvvLength: Int?,
    @Json(name = "luhnValid")
    val luhnValid: Boolean?
) : Serializable
