/*
 * Holds one library's license record as decoded from JSON and converts it into the entity type
 * used outside this package. Every field is optional and defaults to null, so records with missing
 * keys still decode.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.brilatix.entities.opensourcelicense.OpenSourceLicenseDataEntity
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
internal data class OpenSourceLicense(
    @Json(name = "project") val project: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "version") val version: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "developers") val developers: List<String>? = null,
    @Json(name = "year") val year: String? = null,
    @Json(name = "licenses") val licenses: List<OpenSourceLicenseData>? = null
) : Serializable {

    /**
     * Copies fields across unchanged; each nested license becomes an OpenSourceLicenseDataEntity
     * from its name and URL, and a null licenses list stays null rather than becoming empty.
     */
    fun toEntity(): OpenSourceLicenseEntity =
        OpenSourceLicenseEntity(
            project = project,
            description = description,
            version = version,
            url = url,
            developers = developers,
            year = year,
            licenses = licenses?.map { OpenSourceLicenseDataEntity(it.license, it.licenseUrl) }
        )
}
