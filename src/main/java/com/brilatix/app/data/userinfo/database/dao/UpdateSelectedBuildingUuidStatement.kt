/*
 * Runs a compiled UPDATE that sets selected_building_uuid. It has no WHERE clause, so it changes
 * every user_info row.
 */
package com.brilatix.app.data.userinfo.database.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateSelectedBuildingUuidStatement(
    database: RoomDatabase
) : SharedSQLiteStatement(database) {

    override fun createQuery(): String {

        return "UPDATE user_info SET selected_building_uuid = ?"
    }
}
