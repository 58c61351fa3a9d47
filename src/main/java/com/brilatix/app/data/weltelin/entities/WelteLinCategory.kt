/*
 * Models a WelteLin category read from JSON, with every field nullable and defaulted, and maps it
 * to the domain WelteLinCategoryEntity.
 */
package com.brilatix.app.data.weltelin.entities

import com.brilatix.entities.weltelin.WelteLinCategoryEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WelteLinCategory(@Json(name = "id") val id: Long? = 0,
									@Json(name = "uuid") val uuid: String? = "",
									@Json(name = "name") val name: String? = "",
									@Json(name = "created_at") val createdAt: String? = "",
									@Json(name = "updated_at") val updatedAt: String? = "",
									@Json(name = "deleted_at") val deletedAt: String? = "") : Serializable {

    /**
     * Arguments go by position in declaration order, so reordering the parameters of either class
     * swaps values without a type error.
     */
    fun toEntity() = WelteLinCategoryEntity(id, uuid, name, createdAt, updatedAt, deletedAt)
}
