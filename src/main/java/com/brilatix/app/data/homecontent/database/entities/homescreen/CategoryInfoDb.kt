/*
 * Stores one item of a home-screen content entry as a Room row and converts it to and from the
 * CategoryInfo data entity. The secondary constructor adds two values that CategoryInfo lacks: the
 * uuid of the owning entry and the locale. toCategoryInfo drops those two values again, so a round
 * trip keeps the remaining fields.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.CategoryInfo

@Entity(tableName = "home_screen_content_list_items")
class CategoryInfoDb(
    @PrimaryKey(false)
    @ColumnInfo("uuid") val uuid: String,
    @ColumnInfo("active") val active: Boolean?,
    @ColumnInfo("content_type") val contentType: String?,
    @ColumnInfo("title") val title: String?,
    @ColumnInfo("subtitle") val subtitle: String?,
    @ColumnInfo("description_title") val descriptionTitle: String?,
    @ColumnInfo("image_url") val imageUrl: String?,
    @ColumnInfo("image_alt_text") val imageAltText: String?,
    @ColumnInfo("start_at") val startAt: String?,
    @ColumnInfo("rsvp_enabled") val rsvpEnabled: Boolean?,
    @ColumnInfo("message") val message: String?,
    @ColumnInfo("content_entry_uuid") val contentEntryUuid: String,
    @ColumnInfo("content_locale") val contentLocale: String?
) {

    /**
     * A null item uuid is stored as an empty string, so every item without a uuid shares the same
     * empty primary key.
     */
    constructor(
        item: CategoryInfo,
        categoryInfoUuid: String,
        locale: String
    ) : this(
        uuid = item.uuid.orEmpty(),
        active = item.active,
        contentType = item.type,
        title = item.title,
        subtitle = item.subTitle,
        descriptionTitle = item.descriptionTitle,
        imageUrl = item.imageUrl,
        imageAltText = item.imageAltText,
        startAt = item.startAt,
        rsvpEnabled = item.rsvpEnabled,
        message = item.message,
        contentEntryUuid = categoryInfoUuid,
        contentLocale = locale
    )

    /**
     * contentEntryUuid and contentLocale are not copied into the result. An item saved with a null
     * uuid comes back with an empty uuid, not null.
     */
    fun toCategoryInfo(): CategoryInfo =
        CategoryInfo(
            uuid = uuid,
            active = active,
            type = contentType,
            title = title,
            subTitle = subtitle,
            descriptionTitle = descriptionTitle,
            imageUrl = imageUrl,
            imageAltText = imageAltText,
            startAt = startAt,
            rsvpEnabled = rsvpEnabled,
            message = message
        )
}
