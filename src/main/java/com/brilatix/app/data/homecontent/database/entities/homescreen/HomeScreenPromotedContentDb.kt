/*
 * Stores one promoted home-screen item as a row of table home_screen_promoted_content and turns it
 * back into the domain HomePromotedContent. The uuid string is the primary key and is never
 * generated, so every row must arrive with its own uuid. Every other column is nullable.
 * Conversion copies fields one to one, except that the stored type string is parsed by
 * HomeContentType.fromString.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.HomeContentType
import com.brilatix.app.data.homecontent.entities.HomePromotedContent

@Entity(tableName = "home_screen_promoted_content")
data class HomeScreenPromotedContentDb(

        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "uuid")
        val uuid: String,

        @ColumnInfo(name = "type")
        val type: String?,

        @ColumnInfo(name = "active")
        val active: Boolean?,

        @ColumnInfo(name = "title")
        val title: String?,

        @ColumnInfo(name = "subtitle")
        val subTitle: String?,

        @ColumnInfo(name = "description")
        val description: String?,

        @ColumnInfo(name = "image_url")
        val imageUrl: String?,

        @ColumnInfo(name = "image_alt_text")
        val imageAltText: String?,

        @ColumnInfo(name = "price")
        val price: String?,

        @ColumnInfo(name = "rsvp_enabled")
        val rsvpEnabled: Boolean?,

        @ColumnInfo(name = "start_at")
        val startAt: String?,

        @ColumnInfo(name = "end_at")
        val endAt: String?,

        @ColumnInfo(name = "display_calendar_icon")
        val displayCalendarIcon: Boolean?,

        @ColumnInfo(name = "building_uuid")
        val buildingUuid: String?,

        @ColumnInfo(name = "content_locale")
        val contentLocale: String?,
) {
    /**
     * buildingUuid and contentLocale are not passed on, so code that needs the building or locale
     * has to read them from this entity before converting.
     */
    fun toHomePromotedContent() = HomePromotedContent(
            uuid = uuid,
            type = HomeContentType.fromString(type),
            active = active,
            title = title,
            subTitle = subTitle,
            description = description,
            imageUrl = imageUrl,
            imageAltText = imageAltText,
            price = price,
            rsvpEnabled = rsvpEnabled,
            startAt = startAt,
            endAt = endAt,
            displayCalendarIcon = displayCalendarIcon,
    )
}
