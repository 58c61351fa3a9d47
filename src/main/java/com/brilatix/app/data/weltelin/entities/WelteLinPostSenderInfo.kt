/*
 * Moshi model of a post's sender. Missing names, email, company and avatar default to "", uuid to
 * null and both flags to false.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinPostSenderInfoEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinPostSenderInfo(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "first_name") val firstName: String? = "",
    @Json(name = "last_name") val lastName: String? = "",
    @Json(name = "email") val email: String? = "",
    @Json(name = "company_name") val companyName: String? = "",
    @Json(name = "avatar_url") val avatarUrl: String? = "",
    @Json(name = "is_contactable") val isContactable: Boolean? = false,
    @Json(name = "is_name_hidden") val isNameHidden: Boolean? = false,
) : Serializable {

    /**
     * Passes all eight fields positionally, so their order must match the parameters of the entity
     * constructor.
     */
    fun toEntity() = WelteLinPostSenderInfoEntity(uuid, firstName, lastName, email, companyName, avatarUrl, isContactable, isNameHidden)
}
