/*
 * Maps a building between the domain Building and a Room row in the public_buildings table, keyed
 * by a non-null uuid. Building from a Building copies each field, substitutes a key when the uuid
 * is missing, and wraps any secondary content in a SecondaryContentDb. toBuilding copies the
 * fields back. Secondary content is kept out of this table by @Ignore, so it travels only on
 * instances built in memory, never on rows Room reads back.
 */
package com.brilatix.app.data.buildings.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.brilatix.app.data.buildings.entities.Building
import com.brilatix.app.data.buildings.entities.SecondaryContent

/**
 * Every column is nullable except uuid, the primary key. Because autoGenerate is false, callers
 * supply the key, and two buildings that resolve to the same uuid address the same row.
 */
@Entity(tableName = "public_buildings")
class BuildingDb(
    @ColumnInfo(name = "address")
    val address: String?,
    @ColumnInfo(name = "allows_guest_signup")
    val allowsGuestSignUp: Boolean?,
    @ColumnInfo(name = "asset_uuid")
    val assetUuid: String?,
    @ColumnInfo(name = "currency_type")
    val currencyType: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "display_name")
    val displayName: String?,
    @ColumnInfo(name = "hero_image_url")
    val heroImageUrl: String?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "locale")
    val locale: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "portfolio_company_uuid")
    val portfolioCompanyUuid: String?,
    @ColumnInfo(name = "portfolio_uuid")
    val portfolioUuid: String?,
    @ColumnInfo(name = "route")
    val route: String?,
    @Ignore
    val secondaryContent: SecondaryContentDb?,
    @ColumnInfo(name = "street_number")
    val streetNumber: String?,
    @ColumnInfo(name = "timezone")
    val timezone: String?,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "uuid")
    @PrimaryKey(autoGenerate = false)
    val uuid: String,
) {
    /**
     * Takes every stored column but not secondaryContent, passing null in its slot. This gives
     * Room a constructor whose parameters all match columns. Rows loaded this way therefore carry
     * no secondary content.
     */
    constructor(
        address: String?,
        allowsGuestSignUp: Boolean?,
        assetUuid: String?,
        currencyType: String?,
        description: String?,
        displayName: String?,
        heroImageUrl: String?,
        imageUrl: String?,
        locale: String?,
        name: String?,
        portfolioCompanyUuid: String?,
        portfolioUuid: String?,
        route: String?,
        streetNumber: String?,
        timezone: String?,
        url: String?,
        uuid: String
    )
            : this(
        address,
        allowsGuestSignUp,
        assetUuid,
        currencyType,
        description,
        displayName,
        heroImageUrl,
        imageUrl,
        locale,
        name,
        portfolioCompanyUuid,
        portfolioUuid,
        route,
        null,
        streetNumber,
        timezone,
        url,
        uuid
    )

    // A missing building uuid falls back to "0", which also keys the secondary content row
    constructor(building: Building)
            : this(
        address = building.address,
        allowsGuestSignUp = building.allowsGuestSignUp,
        assetUuid = building.assetUuid,
        currencyType = building.currencyType,
        description = building.description,
        displayName = building.displayName,
        heroImageUrl = building.heroImageUrl,
        imageUrl = building.imageUrl,
        locale = building.locale,
        name = building.name,
        portfolioCompanyUuid = building.portfolioCompanyUuid,
        portfolioUuid = building.portfolioUuid,
        route = building.route,
        secondaryContent = building.secondaryContent?.let {
            // The secondary content key is the building uuid, so each building's secondary
            // content has its own key.
            SecondaryContentDb(
                secondaryContent = it,
                building.uuid ?: "0"
            )
        },
        streetNumber = building.streetNumber,
        timezone = building.timezone,
        url = building.url,
        uuid = building.uuid ?: "0"
    )

    /**
     * Reverses the Building constructor field by field. A source uuid that was missing comes back
     * as the fallback value rather than null. For a row loaded through the column-only
     * constructor, secondaryContent is null, so the returned Building has none either.
     */
    fun toBuilding(): Building =
        Building(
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
                // Arguments are passed by position, not by name. If SecondaryContent's parameters
                // were reordered and their types still matched, these values would land in the
                // wrong fields without a compile error.
                SecondaryContent(
                    it.imageUrl,
                    it.name,
                    it.uuid
                )
            },
            streetNumber = streetNumber,
            timezone = timezone,
            url = url,
            uuid = uuid
        )
}
