/*
 * Reads and writes NotificationsCount as a JSON object with a single data key, handing the nested
 * object to the NotificationsCountData adapter obtained from Moshi. fromJson skips unknown keys
 * and uses a mask to choose between the direct constructor and a cached reflective defaults
 * constructor.
 */
package com.brilatix.app.data.userinfo.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class NotificationsCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationsCount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableNotificationsCountDataAdapter: JsonAdapter<NotificationsCountData?> =
      moshi.adapter(NotificationsCountData::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<NotificationsCount>? = null

  override fun fromJson(reader: JsonReader): NotificationsCount {
    var data: NotificationsCountData? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Any value for this key, including an explicit null, clears bit 0, so a present key
          // always leads to the direct constructor.
          data = nullableNotificationsCountDataAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"data":{"count":3}} the mask is 0xfffffffe and the direct constructor runs; for {} it
    // stays -1 and data defaults to null.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NotificationsCount(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationsCount> = this.constructorRef ?:
          NotificationsCount::class.java.getDeclaredConstructor(NotificationsCountData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          data,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: NotificationsCount?) {
    // Only non-null values are accepted; callers writing a possibly null NotificationsCount need
    // the nullSafe wrapper that the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableNotificationsCountDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }


  override fun toString(): String {
    // Capacity 40 is the exact length of the resulting string.
    return buildString(40) {
        append("GeneratedJsonAdapter(").append("NotificationsCount").append(')')
    }.toString()
  }

}
