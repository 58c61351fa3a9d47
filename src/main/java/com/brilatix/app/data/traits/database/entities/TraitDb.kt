/*
 * Room row for one trait, stored with the building and content locale it belongs to and mapped
 * back to the domain Trait by toTrait. uuid alone is the primary key. Saving the same uuid under
 * another building or locale therefore replaces the earlier row instead of adding a second one.
 * Every column except uuid and building_uuid is nullable, so rows with missing fields are kept as
 * null.
 */
package com.brilatix.app.data.traits.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.brilatix.app.data.traits.entities.Trait

@Entity(tableName = "trait")
class TraitDb(
    @ColumnInfo(name = "uuid") @PrimaryKey(autoGenerate = false) val uuid: String,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "url") val url: String?,
    @ColumnInfo(name = "icon") val icon: String?,
    @ColumnInfo(name = "text") val text: String?,
    @ColumnInfo(name = "additional_type") val additionalType: String?,
    @ColumnInfo(name = "modal") val modal: Boolean?,
    @ColumnInfo(name = "order") val order: Int?,
    @ColumnInfo(name = "route") val route: String?,
    @ColumnInfo(name = "vertical") val vertical: String?,
    @ColumnInfo(name = "max_version") val maxVersion: String?,
    @ColumnInfo(name = "min_version") val minVersion: String?,
    @ColumnInfo(name = "utility_name") val utilityName: String?,
    @ColumnInfo(name = "building_uuid") val buildingUuid: String,
    @ColumnInfo(name = "header_title") val headerTitle: String?,
    @ColumnInfo(name = "content_locale") val contentLocale: String?
) {
    /**
     * Copies the columns one to one, except that additionalType becomes Trait's _type.
     * buildingUuid and contentLocale are dropped, so a Trait does not record which building or
     * locale it was read from.
     */
    fun toTrait(): Trait {
        return Trait(
            uuid = uuid,
            type = type,
            name = name,
            url = url,
            icon = icon,
            text = text,
            _type = additionalType,
            modal = modal,
            order = order,
            route = route,
            vertical = vertical,
            maxVersion = maxVersion,
            minVersion = minVersion,
            utilityName = utilityName,
            headerTitle = headerTitle
        )
    }
}
