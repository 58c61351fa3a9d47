/*
 * Serializable building data with name, uuid, currency, timezone and an optional theme, all
 * nullable.
 */
package com.brilatix.entities.webidentity

import java.io.Serializable

data class InitDataResponseBuildingEntity(
    val name: String?,
    val uuid: String?,
    val currencyType: String?,
    val timezone: String?,
    val theme: InitDataResponseThemeEntity?
) : Serializable
