/*
 * Serializable holder of six optional fields; each one is nullable, so an absent JSON key simply
 * leaves it null.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WhitelabelConfig(
	@Json(name = "brand")
	val brand: String?,
	@Json(name = "brand_identifier")
	val brandIdentifier: String?,
	@Json(name = "id")
	val id: Long?,
	@Json(name = "public")
	val `public`: Boolean?,
	@Json(name = "uuid")
	val uuid: String?,
	@Json(name = "whitelabel_config_uuid")
	val whitelabelConfigUuid: String?
) : Serializable
