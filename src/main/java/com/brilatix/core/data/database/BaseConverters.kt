/*
 * Room type converter that serializes a null List<String> to JSON through a Moshi adapter. Since
 * it takes no argument, every call produces the same text.
 */
package com.brilatix.core.data.database

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaseConverters {
    companion object {
        @JvmStatic
        @TypeConverter
        fun emptyListToJson(): String {
            // A fresh Moshi instance and adapter are built on each call.
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter = moshi.adapter<List<String>?>(type)
            return adapter.toJson(null)
        }
    }
}
