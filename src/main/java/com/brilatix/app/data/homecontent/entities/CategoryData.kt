/*
 * Holds a category parsed from JSON, made of a uuid, a name and a list of CategoryInfo items, and
 * converts it to the entity types through toEntity. A property absent from the JSON falls back to
 * an empty string or an empty list, while an explicit null stays null.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.entities.homecontent.HomeContentSourceTypeEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryData(
    @Json(name = "uuid" ) val uuid: String? = "" ,
    @Json(name = "name" ) val name: String? = "" ,
    @Json(name = "contents") val contents: List<CategoryInfo?>? = emptyList()
): Serializable {

    fun toEntity(): CategoryDataEntity = CategoryDataEntity(
        uuid = uuid,
        name = name,
        contents = contents?.map { categoryInfo -> with (categoryInfo!!) {
            // Entity fields that CategoryInfo has no value for are set to null, and each item is
            // tagged with the BACKEND source type.
            CategoryInfoEntity(
                uuid = uuid,
                active = active,
                type = type,
                title = title,
                subTitle = subTitle,
                descriptionTitle = descriptionTitle,
                imageUrl = imageUrl,
                imageAltText = imageAltText,
                rsvpEnabled = rsvpEnabled,
                message = message,
                contentType = null,
                description = null,
                ctaUrl = null,
                ctaLabel = null,
                url = null,
                directions = null,
                displayCalendarIcon = null,
                displayStartAt = null,
                endAt = null,
                price = null,
                navigationCommand = null,
                sourceTypeEntity = HomeContentSourceTypeEntity.BACKEND,
                startAt = startAt
            ) }
        }
    )
}
