/*
 * Reads and writes NotificationsCountData as a JSON object with one count key. fromJson rejects an
 * explicit null count and skips unknown keys. A mask decides between the plain constructor and a
 * cached reflective defaults constructor that fills in zero.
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
public class NotificationsCountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationsCountData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<NotificationsCountData>? = null

  override fun fromJson(reader: JsonReader): NotificationsCountData {
    var count: Int = 0
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The Int adapter can return null for a JSON null; because count is non-null, that case
          // raises an error naming the property and the reader path instead of defaulting.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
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
    // Only bit 0 is tracked. For {} the mask stays -1 rather than 0xfffffffe, so the defaults
    // constructor sees bit 0 set and count becomes 0.
    return if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NotificationsCountData(
          count = count
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationsCountData> = this.constructorRef ?:
          NotificationsCountData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The defaults constructor takes the count, the mask and a null marker; the count passed
      // here is ignored whenever its mask bit is set.
      localConstructor.newInstance(
          count,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: NotificationsCountData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }


  override fun toString(): String {
    return buildString(44) {
        append("GeneratedJsonAdapter(").append("NotificationsCountData")
            .append(')')
    }.toString()
  }

}
