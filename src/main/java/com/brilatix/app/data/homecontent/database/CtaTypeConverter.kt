/*
 * Room converter that reads a stored string back as a CtaType.
 */
package com.brilatix.app.data.homecontent.database

import androidx.room.TypeConverter
import com.brilatix.app.data.homecontent.entities.CtaType

class CtaTypeConverter {

    @TypeConverter
    fun toCtaType(value: String): CtaType {
        // The match is by exact, case-sensitive constant name, and any other string throws
        // IllegalArgumentException.
        return enumValueOf(value)
    }
}
