/*
 * Link record tying a permission to a role by their ids, either of which may be null or absent in
 * the JSON.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PermissionRole(
    @Json(name = "permission_id") val permissionId: Long?,
    @Json(name = "role_id") val roleId: Long?,
) : Serializable
