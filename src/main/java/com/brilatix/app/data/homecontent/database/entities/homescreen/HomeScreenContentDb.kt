/*
 * Persists one home-screen content item as a flat Room row and rebuilds the HomeContent data
 * entity from it. The secondary constructor flattens the item's type to its string form. It also
 * splits the optional NavigationCommand and its nested NavigationOptions into separate nullable
 * columns, and adds the category, building, position and locale passed in by the caller.
 * toDataEntity reverses this by mapping the stored strings back through HomeContentType.fromString
 * and NavigationType.fromType. It rebuilds a command only when the navigation type resolves, and
 * it does not carry the category, building, index or locale columns back into HomeContent.
 */
package com.brilatix.app.data.homecontent.database.entities.homescreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.HomeContent
import com.brilatix.app.data.homecontent.entities.HomeContentType
import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.brilatix.app.data.navigation.entities.NavigationOptions
import com.brilatix.app.data.navigation.entities.NavigationType
import com.brilatix.core.utils.extensions.resolveBranch

@Entity(tableName = "home_screen_content")
data class HomeScreenContentDb(
    @PrimaryKey(false)
    @ColumnInfo("uuid") val uuid: String,
    @ColumnInfo("category_uuid") val categoryUuid: String,
    @ColumnInfo("building_uuid") val buildingUuid: String,
    @ColumnInfo("type") val type: String?,
    @ColumnInfo("title") val title: String?,
    @ColumnInfo("subtitle") val subTitle: String?,
    @ColumnInfo("description") val description: String?,
    @ColumnInfo("image_url") val imageUrl: String?,
    @ColumnInfo("image_alt_text") val imageAltText: String?,
    @ColumnInfo("cta_url") val ctaUrl: String?,
    @ColumnInfo("cta_label") val ctaLabel: String?,
    @ColumnInfo("url") val url: String?,
    @ColumnInfo("directions") val directions: String?,
    @ColumnInfo("display_calendar_icon") val displayCalendarIcon: Boolean?,
    @ColumnInfo("display_start_at") val displayStartAt: String?,
    @ColumnInfo("start_at") val startAt: String?,
    @ColumnInfo("end_at") val endAt: String?,
    @ColumnInfo("index") val index: Long?,
    @ColumnInfo("content_locale") val contentLocale: String?,
    @ColumnInfo("navigation_command_type") val navigationCommandType: String?,
    @ColumnInfo("navigation_command_value") val navigationCommandValue: String?,
    @ColumnInfo("navigation_command_option_building_uuid") val navigationCommandOptionBuildingUuid: String?,
    @ColumnInfo("navigation_command_option_uuid") val navigationCommandOptionUuid: String?,
    @ColumnInfo("navigation_command_option_title") val navigationCommandOptionTitle: String?,
    @ColumnInfo("navigation_command_option_url") val navigationCommandOptionUrl: String?
) {

    // A missing content type is stored as an empty string rather than null, and a null uuid also
    // becomes an empty string. A missing navigation command leaves all six navigation columns
    // null.
    constructor(
        homeContent: HomeContent,
        categoryUuid: String,
        buildingUuid: String,
        index: Long,
        contentLocale: String?
    ) : this(
        uuid = homeContent.uuid.orEmpty(),
        categoryUuid = categoryUuid,
        buildingUuid = buildingUuid,
        type = homeContent.type?.type.orEmpty(),
        title = homeContent.title,
        subTitle = homeContent.subTitle,
        description = homeContent.description,
        imageUrl = homeContent.imageUrl,
        imageAltText = homeContent.imageAltText,
        ctaUrl = homeContent.ctaUrl,
        ctaLabel = homeContent.ctaLabel,
        url = homeContent.url,
        directions = homeContent.directions,
        displayCalendarIcon = homeContent.displayCalendarIcon,
        displayStartAt = homeContent.displayStartAt,
        startAt = homeContent.startAt,
        endAt = homeContent.endAt,
        index = index,
        contentLocale = contentLocale,
        navigationCommandType = homeContent.navigationCommand?.type?.type,
        navigationCommandValue = homeContent.navigationCommand?.value,
        navigationCommandOptionBuildingUuid = homeContent.navigationCommand?.options?.buildingUuid,
        navigationCommandOptionUuid = homeContent.navigationCommand?.options?.uuid,
        navigationCommandOptionTitle = homeContent.navigationCommand?.options?.title,
        navigationCommandOptionUrl = homeContent.navigationCommand?.options?.url
    )

    fun toDataEntity(): HomeContent {
        // This lookup only decides which branch resolveBranch takes below; the second branch
        // repeats the same lookup.
        val navigationType = NavigationType.fromType(navigationCommandType)
        // For an item saved without a type, the empty string written by the secondary constructor
        // is passed to fromString unchanged.
        val contentType = HomeContentType.fromString(type)
        // No navigation command is built when the stored type is unknown
        val command = resolveBranch(
            {
                // With this branch, the returned HomeContent carries a null navigationCommand.
                null
            },
            {
                // This local value shadows the navigationCommandType column property, so inside
                // this lambda the name means the resolved NavigationType, not the stored string.
                val navigationCommandType = NavigationType.fromType(navigationCommandType)
                // Options are rebuilt even when all four option columns are null. For example, a
                // command saved with options = null comes back with a NavigationOptions whose
                // uuid, buildingUuid, url and title are all null.
                val navigationCommandOptions = NavigationOptions(
                    uuid = navigationCommandOptionUuid,
                    buildingUuid = navigationCommandOptionBuildingUuid,
                    url = navigationCommandOptionUrl,
                    title = navigationCommandOptionTitle
                )
                // The stored value is passed through unchanged, including null.
                NavigationCommand(
                    type = navigationCommandType,
                    value = navigationCommandValue,
                    options = navigationCommandOptions
                )
            },
            navigationType == null
        )
        // The category, building, index and locale columns are not part of the result, so a row
        // written and read back loses them.
        return HomeContent(
            uuid = uuid,
            type = contentType,
            title = title,
            subTitle = subTitle,
            description = description,
            imageUrl = imageUrl,
            imageAltText = imageAltText,
            ctaUrl = ctaUrl,
            ctaLabel = ctaLabel,
            url = url,
            directions = directions,
            displayCalendarIcon = displayCalendarIcon,
            displayStartAt = displayStartAt,
            startAt = startAt,
            endAt = endAt,
            navigationCommand = command
        )
    }
}
