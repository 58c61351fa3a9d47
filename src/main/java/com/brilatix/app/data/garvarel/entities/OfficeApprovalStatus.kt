/*
 * A serialisable approval status carrying a numeric id, a uuid, a description and a name. Each
 * field is nullable and null when absent from the JSON.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OfficeApprovalStatus(

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "name")
    val name: String? = null,
) : Serializable
