/*
 * Abstract Room database base class carrying a compile-time version constant in its companion.
 */
package com.brilatix.core.data.database

import androidx.room.RoomDatabase

abstract class BaseRoomDatabase : RoomDatabase() {
    companion object {
        const val version = 0
    }
}
