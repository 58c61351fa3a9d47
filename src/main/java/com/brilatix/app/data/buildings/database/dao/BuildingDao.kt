/*
 * Room DAO that caches public buildings and their secondary content in two tables and reassembles
 * them on read. Writes go through saveResource, which inserts each building and then its secondary
 * content tagged with the building uuid. Reads go through getBuilding or readResource, which fetch
 * the building row and then look up its secondary content by uuid to rebuild the entity. The two
 * delete queries clear each table separately, so a full reset needs both.
 */
package com.brilatix.app.data.buildings.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brilatix.app.data.buildings.database.entities.BuildingDb
import com.brilatix.app.data.buildings.database.entities.SecondaryContentDb
import com.brilatix.app.data.buildings.entities.SecondaryContent

@Dao
abstract class BuildingDao {

    /**
     * A uuid with no matching row still returns a BuildingDb, with null fields and an empty uuid,
     * rather than null.
     */
    suspend fun getBuilding(uuid: String): BuildingDb {
        return getBuildingByUuid(uuid).createBuildingDb()
    }

    /**
     * Throws NullPointerException when the table is empty, so callers treat an empty cache as
     * missing data rather than an empty list.
     */
    suspend fun readResource(): List<BuildingDb> {
        return getAllBuildings().map {
            it.createBuildingDb()
        }.takeIf { it.isNotEmpty() }
            ?: throw NullPointerException("Database does not contain required data")
    }

    // Rebuilds the entity with its secondary content attached; a missing building yields an empty entity
    suspend fun BuildingDb?.createBuildingDb(): BuildingDb {
        return BuildingDb(
            this?.address,
            this?.allowsGuestSignUp,
            this?.assetUuid,
            this?.currencyType,
            this?.description,
            this?.displayName,
            this?.heroImageUrl,
            this?.imageUrl,
            this?.locale,
            this?.name,
            this?.portfolioCompanyUuid,
            this?.portfolioUuid,
            this?.route,
            getSecondaryContentByBuildingUuid(this?.uuid ?: ""),
            this?.streetNumber,
            this?.timezone,
            this?.url,
            this?.uuid ?: "",
        )
    }

    /**
     * Returns the row ids from insertBuilding in input order; ids of secondary content inserts are
     * not collected.
     */
    suspend fun saveResource(items: ArrayList<BuildingDb>): ArrayList<Long> {
        return ArrayList<Long>().apply {
            items.forEach { item ->
                add(insertBuilding(item))
                // Secondary content is copied into a new row carrying the building's uuid;
                // buildings without it insert nothing here.
                item.secondaryContent?.let {
                    insertSecondaryContent(
                        SecondaryContentDb(
                            SecondaryContent(it.imageUrl, it.name, it.uuid),
                            item.uuid,
                        )
                    )
                }
            }
        }
    }

    /**
     * Nullable result: Room returns null when no row has this uuid, which createBuildingDb then
     * turns into an empty entity.
     */
    @Transaction
    @Query("select * from public_buildings where uuid = :uuid")
    abstract suspend fun getBuildingByUuid(uuid: String): BuildingDb?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBuilding(buildingDb: BuildingDb): Long

    @Transaction
    @Query("select * from public_buildings")
    abstract suspend fun getAllBuildings(): List<BuildingDb>

    /**
     * Filters secondary_contents by its uuid column against the given building uuid, returning
     * null when nothing matches.
     */
    @Transaction
    @Query("select * from secondary_contents WHERE uuid = :buildingUuid")
    abstract suspend fun getSecondaryContentByBuildingUuid(buildingUuid : String): SecondaryContentDb?


    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSecondaryContent(secondaryContentDb: SecondaryContentDb): Long

    /**
     * Clears buildings only; their secondary rows stay until deleteSecondaryContents runs.
     */
    @Transaction
    @Query("delete from public_buildings")
    abstract suspend fun deletePublicBuildings()

    @Transaction
    @Query("delete from secondary_contents")
    abstract suspend fun deleteSecondaryContents()
}
