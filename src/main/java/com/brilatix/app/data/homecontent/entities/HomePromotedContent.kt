package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.HomeContentSourceTypeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomePromotedContent(
    @Json(name = UUID)
    val uuid: String?,
    @Json(name = TYPE)
    val type: HomeContentType? = null,
    @Json(name = ACTIVE)
    val active: Boolean? = false,
    @Json(name = TITLE)
    val title: String? = "",
    @Json(name = SUBTITLE)
    val subTitle: String? = "",
    @Json(name = DESCRIPTION)
    val description: String? = "",
    @Json(name = IMAGE_URL)
    val imageUrl: String? = "",
    @Json(name = IMAGE_ALT_TEXT)
    val imageAltText: String? = "",
    @Json(name = PRICE)
    val price: String? = "",
    @Json(name = RSVP_ENABLED)
    val rsvpEnabled: Boolean? = false,
    @Json(name = START_AT)
    val startAt: String? = "",
    @Json(name = END_AT)
    val endAt: String? = "",
    @Json(name = DISPLAY_CALENDAR_ICON)
    val displayCalendarIcon: Boolean? = null,
    @Json(name = DISPLAY_START_AT)
    val displayStartAt: String? = "",
    @Json(name = NAVIGATION_COMMAND)
    val navigationCommand: NavigationCommand? = null,
): Serializable {

    /**
     * Arguments are positional, so swapping two values of the same type, such as startAt and endAt
     * or title and subTitle, would still compile and silently misplace data; the seven nulls fill
     * CategoryInfoEntity slots that have no counterpart here.
     */
    fun toCategoryInfoEntity(): CategoryInfoEntity {
        return CategoryInfoEntity(
            uuid,
            active,
            null,
            title,
            subTitle,
            null,
            imageUrl,
            imageAltText,
            rsvpEnabled,
            null,
            type?.toDomainEntity(),
            description,
            null,
            null,
            null,
            null,
            displayCalendarIcon,
            displayStartAt,
            startAt,
            endAt,
            price,
            navigationCommand?.toDomainEntity(),
            HomeContentSourceTypeEntity.BACKEND,
        )
    }

    /**
     * These strings are repeated literally in HomePromotedContentJsonAdapter's options and writer
     * names, so renaming a key here needs the same change there.
     */
    private companion object {
        const val UUID = "uuid"
        const val TYPE = "type"
        const val ACTIVE = "active"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val DESCRIPTION = "description"
        const val IMAGE_URL = "image_url"
        const val IMAGE_ALT_TEXT = "image_alt_text"
        const val PRICE = "price"
        const val RSVP_ENABLED = "rsvp_enabled"
        const val START_AT = "start_at"
        const val END_AT = "end_at"
        const val DISPLAY_CALENDAR_ICON = "display_calendar_icon"
        const val DISPLAY_START_AT = "display_start_at"
        const val NAVIGATION_COMMAND = "navigation_command"
    }
}
