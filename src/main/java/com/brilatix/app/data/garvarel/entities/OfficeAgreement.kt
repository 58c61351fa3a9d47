/*
 * A serialisable agreement item, with an identifier, description, required flag and type. Each
 * field is nullable and defaults to null when its key is absent.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeAgreement(

    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "is_required")
    val isRequired: Boolean? = null,

    @Json(name = "type")
    val type: String? = null
) : Serializable
