/*
 * Serializable holder for a country's id, name, code and currency type, all nullable.
 */
package com.brilatix.ixletra.entities.country

import java.io.Serializable

data class CountryEntity(
    val id: Int?,
    val name: String?,
    val code: String?,
    val currencyType: String?
) : Serializable
