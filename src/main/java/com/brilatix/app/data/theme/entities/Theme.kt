/*
 * Holds a theme decoded from JSON by Moshi and turns it into the domain ThemeEntity. JSON keys are
 * bound to snake_case names through @Json, and toThemeEntity copies every field across, rebuilding
 * the nested font and button-shape values as their domain types. The class is Serializable, so the
 * whole decoded object can be stored or passed on as one value.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.FontEntity
import com.brilatix.entities.theme.FontsHolderEntity
import com.brilatix.entities.theme.ThemeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Theme(
    @Json(name = "id") val themeId: Long,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "name") val name: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "header_image_url") val headerImageUrl: String? = "",
    @Json(name = "header_image_url_white") val headerImageUrlWhite: String? = "",
    @Json(name = "portfolio_logo_url") val portfolioLogoUrl: String? = "",
    @Json(name = "building_logo_url") val buildingLogoUrl: String? = "",
    @Json(name = "loading_image_url") val loadingImageUrl: String? = "",
    @Json(name = "primary_color") val primaryColor: String? = "",
    @Json(name = "secondary_color") val secondaryColor: String? = "",
    @Json(name = "accent_color") val accentColor: String? = "",
    @Json(name = "gradient_1") val gradient1: String? = "",
    @Json(name = "gradient_2") val gradient2: String? = "",
    @Json(name = "display_building_image") val displayBuildingImage: Boolean? = false,
    @Json(name = "display_logo_for_title") val displayLogoForTitle: Boolean? = false,
    @Json(name = "display_portfolio_logo") val displayPortfolioLogo: Boolean? = false,
    @Json(name = "icon_color") val iconColor: String? = "",
    @Json(name = "utility_buttons_location") val utilityButtonsLocation: String? = "",
    @Json(name = "template_name") val templateName: String? = "",
    @Json(name = "home_header_image_url") val homeHeaderImageUrl: String? = "",
    @Json(name = "header_title") val headerTitle: String? = "",
    @Json(name = "header_title_position") val headerTitlePosition: String?,
    @Json(name = "app_icon_android") val appIconAndroid: String?,
    @Json(name = "app_icon_ios") val appIconIos: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "deleted_at") val deletedAt: String?,
    @Json(name = "primary_font_color") val primaryFontColor: String?,
    @Json(name = "primary_font_weight") val primaryFontWeight: String?,
    @Json(name = "secondary_font_color") val secondaryFontColor: String?,
    @Json(name = "secondary_font_weight") val secondaryFontWeight: String?,
    val buildingUuid: String?,
    @Json(name = "font") val fontHolder: FontsHolder?,
    @Json(name = "header_logo_image_alt_text") val headerLogoImageAltText: String?,
    @Json(name = "header_title_image_alt_text") val headerTitleImageAltText: String?,
    @Json(name = "header_background_image_alt_text") val headerBackgroundImageAltText: String?,
    @Json(name = "button_gradient_1") val buttonGradient1: String?,
    @Json(name = "button_gradient_2") val buttonGradient2: String?,
    @Json(name = "button_shape") val utilityButtonShape: UtilityButtonShape?,
): Serializable {

    fun toThemeEntity(): ThemeEntity {
        // Arguments are positional, so their order must match the ThemeEntity constructor exactly.
        // Two String? fields swapped by mistake would still compile but put values in the wrong
        // properties, such as primaryColor landing in secondaryColor.
        return ThemeEntity(
            themeId,
            uuid,
            name,
            description,
            headerImageUrl,
            headerImageUrlWhite,
            portfolioLogoUrl,
            buildingLogoUrl,
            loadingImageUrl,
            primaryColor,
            secondaryColor,
            accentColor,
            gradient1,
            gradient2,
            displayBuildingImage,
            displayLogoForTitle,
            displayPortfolioLogo,
            iconColor,
            utilityButtonsLocation,
            templateName,
            homeHeaderImageUrl,
            headerTitle,
            headerTitlePosition,
            appIconAndroid,
            appIconIos,
            createdAt,
            updatedAt,
            deletedAt,
            primaryFontColor,
            primaryFontWeight,
            secondaryFontColor,
            secondaryFontWeight,
            buildingUuid,
            fontHolder?.let { FontsHolderEntity(it.header?.let { font ->
                FontEntity(font.url, font.fontFamily)},
                it.title?.let { font ->
                    FontEntity(font.url, font.fontFamily) },
                it.body?.let { font ->
                    FontEntity(font.url, font.fontFamily)}
            ) },
            headerLogoImageAltText,
            headerTitleImageAltText,
            headerBackgroundImageAltText,
            buttonGradient1,
            buttonGradient2,
            utilityButtonShape?.toDomainEntity()
        )
    }
}
