/*
 * Models one utility button as Moshi reads it from JSON, and converts it into a TraitDb cache row
 * or a TraitEntity. Fields that may be absent carry Kotlin defaults. The generated adapter applies
 * a default only when the key is missing, so an explicit JSON null still gives null.
 */
package com.brilatix.app.data.traits.entities

import com.brilatix.app.data.traits.database.entities.TraitDb

import com.brilatix.entities.trait.TraitEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only uuid is required. The cache row stores _type under additionalType and leaves out
 * appInstanceUuid, companyNames and availableTabs, so those three values do not reach the cache.
 */
@JsonClass(generateAdapter = true)
data class Trait(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "type") val type: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "icon") val icon: String? = "",
    @Json(name = "text") val text: String? = "",
    @Json(name = "_type") val _type: String? = "",
    @Json(name = "modal") val modal: Boolean? = false,
    @Json(name = "order") val order: Int? = 0,
    @Json(name = "route") val route: String? = "",
    @Json(name = "vertical") val vertical: String? = "",
    @Json(name = "max_version") val maxVersion: String? = "",
    @Json(name = "min_version") val minVersion: String? = "",
    @Json(name = "utility_name") val utilityName: String? = "",
    @Json(name = "app_instance_uuid") val appInstanceUuid: String? = null,
    @Json(name = "company_types") val companyNames: List<String>? = null,
    @Json(name = "available_tabs") val availableTabs: List<String>? = null,
    @Json(name = "header_title") val headerTitle: String? = null,
) : Serializable {
    /**
     * The cache row for this button, keyed to the building and the language it was loaded in.
     */
    fun toUtilityButtonDb(buildingUuid: String, contentLocale: String): TraitDb = TraitDb(
        uuid = uuid,
        type = type,
        name = name,
        url = url,
        icon = icon,
        text = text,
        additionalType = _type,
        modal = modal,
        order = order,
        route = route,
        vertical = vertical,
        maxVersion = maxVersion,
        minVersion = minVersion,
        utilityName = utilityName,
        buildingUuid = buildingUuid,
        headerTitle = headerTitle,
        contentLocale = contentLocale
    )

    /**
     * Passes all eighteen fields by position in declaration order, including the three the cache
     * row omits. Because so many parameters are Strings, a swapped pair still compiles, so keep
     * this order in step with TraitEntity's constructor.
     */
    fun toEntity(): TraitEntity = TraitEntity(
        this.uuid,
        this.type,
        this.name,
        this.url,
        this.icon,
        this.text,
        this._type,
        this.modal,
        this.order,
        this.route,
        this.vertical,
        this.maxVersion,
        this.minVersion,
        this.utilityName,
        this.appInstanceUuid,
        this.companyNames,
        this.availableTabs,
        this.headerTitle,
    )
}
