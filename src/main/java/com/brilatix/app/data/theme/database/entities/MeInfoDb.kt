/*
 * Names the Room table "me" for an entity that ThemeDatabase registers.
 */
package com.brilatix.app.data.theme.database.entities

import androidx.room.Entity

@Entity(
    tableName = MeInfoDb.TAI_ME_TABLE_NAME
)
class MeInfoDb {
    companion object {
        const val TAI_ME_TABLE_NAME = "me"
    }
}
