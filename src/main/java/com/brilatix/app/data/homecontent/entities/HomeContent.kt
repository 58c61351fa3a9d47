package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.HomeContentSourceTypeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeContent(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "type") val type: HomeContentType? = null,
    @Json(name = "title") val title: String? = "",
    @Json(name = "subtitle") val subTitle: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "image_url") val imageUrl: String? = "",
    @Json(name = "image_alt_text") val imageAltText: String? = "",
    @Json(name = "cta_url") val ctaUrl: String? = "",
    @Json(name = "cta_label") val ctaLabel: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "directions") val directions: String? = "",
    @Json(name = "display_calendar_icon") val displayCalendarIcon: Boolean? = false,
    @Json(name = "display_start_at") val displayStartAt: String? = "",
    @Json(name = "start_at") val startAt: String? = "",
    @Json(name = "end_at") val endAt: String? = "",
    @Json(name = "navigation_command") val navigationCommand: NavigationCommand? = null,
) : Serializable {

    /**
     * Arguments are positional, so their order must match CategoryInfoEntity's constructor.
     * description fills two slots, several slots get null, and a null type or navigationCommand
     * stays null instead of being converted.
     */
    fun toCategoryInfoEntity() =
        CategoryInfoEntity(
            uuid,
            null,
            null,
            title,
            subTitle,
            description,
            imageUrl,
            imageAltText,
            null,
            null,
            type?.toDomainEntity(),
            description,
            ctaUrl,
            ctaLabel,
            url,
            directions,
            displayCalendarIcon,
            displayStartAt,
            startAt,
            endAt,
            null,
            navigationCommand?.toDomainEntity(),
            HomeContentSourceTypeEntity.BACKEND
        )
}
