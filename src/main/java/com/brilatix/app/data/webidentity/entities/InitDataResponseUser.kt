/*
 * Holds a user record read from JSON, mapping snake_case keys to properties. Every property is
 * nullable. When a key is absent, test falls back to 0, roles to an empty list, and the rest to
 * null.
 */
package com.brilatix.app.data.webidentity.entities

import com.brilatix.app.data.auth.entities.Role
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitDataResponseUser(
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "company_uuid")
    val companyUuid: String? = null,
    @Json(name = "test")
    val test: Int? = 0,
    @Json(name = "roles")
    val roles: List<Role?>? = listOf(),
    @Json(name = "company")
    val company: InitDataResponseCompany? = null
)
