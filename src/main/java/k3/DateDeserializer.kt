package k3

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

/**
 * Reads dates with the given formatter.
 */
class DateDeserializer(private val dateFormat: DateFormat) : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        if (json == null || json.isJsonNull) return null
        return try {
            synchronized(dateFormat) { dateFormat.parse(json.asString) }
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
    }
}
