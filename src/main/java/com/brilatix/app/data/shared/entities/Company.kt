/*
 * A company record that Moshi can read and write. Its id is required, and its name, typename and
 * uuid default to empty strings when the JSON leaves them out.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "id") val companyId: Long,
    @Json(name = "name") val name: String? = "",
    @Json(name = "__typename") val typename: String? = "",
    @Json(name = "uuid") val uuid: String? = ""
) : Serializable
