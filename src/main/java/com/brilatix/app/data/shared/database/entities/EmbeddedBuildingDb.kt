/*
 * Declares an empty Room entity mapped to the building table.
 */
package com.brilatix.app.data.shared.database.entities

import androidx.room.Entity

@Entity(tableName = "building")
class EmbeddedBuildingDb
