/*
 * Models a company reference holding a uuid and a name, both defaulting to null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitDataResponseCompany(
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "name")
    val name: String? = null,
)
