/*
 * Groups the three font entries; the JSON key heading maps to the property header, and absent
 * entries stay null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontsHolderResponse(

	@Json(name="heading")
	val header: FontResponse? = null,

	@Json(name="title")
	val title: FontResponse? = null,

	@Json(name="body")
	val body: FontResponse? = null
)
