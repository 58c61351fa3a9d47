/*
 * Holds a company record read from JSON with Moshi: a required numeric id and four nullable
 * strings that default to empty.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The generated adapter keeps these empty defaults for any key absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ArticleCompany(

    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String? = "",

    @Json(name = "uuid")
    val uuid: String? = "",

    @Json(name = "statement_descriptor")
    val statementDescriptor: String? = "",

    @Json(name = "logo_url")
    val logoUrl: String? = ""

) : Serializable
