/*
 * A building as parsed from the API by a Moshi-generated adapter, plus a conversion to the core
 * `BuildingEntity`. When a key is absent from the JSON, the Kotlin default applies: an empty
 * string, false, or null for secondary content. An explicit JSON null still yields null, because
 * every field is nullable. `Serializable` lets the object be written through Java serialization,
 * for example into a Bundle.
 */
package com.brilatix.app.data.buildings.entities

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.building.SecondaryContentEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Building(
    @Json(name = "address")
    val address: String? = "",
    @Json(name = "allows_guest_signup")
    val allowsGuestSignUp: Boolean? = false,
    @Json(name = "asset_uuid")
    val assetUuid: String? = "",
    @Json(name = "currency_type")
    val currencyType: String? = "",
    @Json(name = "description")
    val description: String? = "",
    @Json(name = "display_name")
    val displayName: String? = "",
    @Json(name = "hero_image_url")
    val heroImageUrl: String? = "",
    @Json(name = "image_url")
    val imageUrl: String? = "",
    @Json(name = "locale")
    val locale: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "portfolio_company_uuid")
    val portfolioCompanyUuid: String? = "",
    @Json(name = "portfolio_uuid")
    val portfolioUuid: String? = "",
    @Json(name = "route")
    val route: String? = "",
    @Json(name = "secondary_content")
    val secondaryContent: SecondaryContent? = null,
    @Json(name = "street_number")
    val streetNumber: String? = "",
    @Json(name = "timezone")
    val timezone: String? = "",
    @Json(name = "url")
    val url: String? = "",
    @Json(name = "uuid")
    val uuid: String? = "",
) : Serializable {

    /**
     * Field-for-field copy into the core entity, with no defaults or fallbacks applied. A null
     * uuid stays null here, unlike in `BuildingDb`.
     */
    fun toBuildingEntity(): BuildingEntity = BuildingEntity(
        address = address,
        allowsGuestSignUp = allowsGuestSignUp,
        assetUuid = assetUuid,
        currencyType = currencyType,
        description = description,
        displayName = displayName,
        heroImageUrl = heroImageUrl,
        imageUrl = imageUrl,
        locale = locale,
        name = name,
        portfolioCompanyUuid = portfolioCompanyUuid,
        portfolioUuid = portfolioUuid,
        route = route,
        secondaryContent = secondaryContent?.let {
            // Uses named arguments, so the content's imageUrl, name and uuid keep their own
            // values, including the original uuid.
            SecondaryContentEntity(
                imageUrl = it.imageUrl,
                name = it.name,
                uuid = it.uuid
            )
        },
        streetNumber = streetNumber,
        timezone = timezone,
        url = url,
        uuid = uuid
    )
}
