/*
 * Two nullable strings, accountId and landlord, mapped by @Json to the JSON keys id and landlord.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserInfoAccount(
    @Json(name = "id")
    val accountId: String?,
    @Json(name = "landlord")
    val landlord: String?
) : Serializable
