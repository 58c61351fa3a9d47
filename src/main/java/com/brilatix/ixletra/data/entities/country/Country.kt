package com.brilatix.ixletra.data.entities.country

import com.brilatix.ixletra.entities.country.CountryEntity
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One country of the metadata list that the address form's country picker shows.
 */
data class Country(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "currency_type") val currencyType: String? = null
) : Serializable {

    fun toEntity() = CountryEntity(
        id = id,
        name = name,
        code = code,
        currencyType = currencyType
    )
}
