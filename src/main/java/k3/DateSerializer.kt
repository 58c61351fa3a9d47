/*
 * Serializes a Date to a JSON string through a shared DateFormat, and writes JSON null when the
 * Date is null.
 */
package k3

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.DateFormat
import java.util.Date

/**
 * Writes dates with the given formatter.
 */
class DateSerializer(private val dateFormat: DateFormat) : JsonSerializer<Date> {
    /**
     * DateFormat keeps mutable state, so each call locks the formatter, and Gson calls that share
     * this instance take turns.
     */
    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        src?.let { JsonPrimitive(synchronized(dateFormat) { dateFormat.format(it) }) } ?: JsonNull.INSTANCE
}
