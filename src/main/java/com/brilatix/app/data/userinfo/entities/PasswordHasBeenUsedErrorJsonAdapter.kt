/*
 * Converts PasswordHasBeenUsedError to and from JSON, reading statusCode, timestamp, path and
 * message in any order. The nested message object goes through Moshi's adapter for Message, so its
 * fields follow that adapter's rules. A bit mask records which keys appeared and chooses between
 * the direct constructor and a cached reflective defaults constructor. toJson writes the four
 * names in a fixed order.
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
public class PasswordHasBeenUsedErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordHasBeenUsedError>() {
  /**
   * selectName returns the index in this list, which must line up with branches 0 to 3 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "timestamp", "path",
      "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  /**
   * Shared by both timestamp and path, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timestamp")

  private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<PasswordHasBeenUsedError>? = null

  override fun fromJson(reader: JsonReader): PasswordHasBeenUsedError {
    var statusCode: Int? = null
    var timestamp: String? = null
    var path: String? = null
    var message: Message? = null
    // Bits 0 to 3 track statusCode, timestamp, path and message; each read clears its bit, even
    // when the value is null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          timestamp = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          message = nullableMessageAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits are clear. If only statusCode and message arrive, the
    // mask is 0xfffffff6, leaving bits 1 and 2 set so timestamp and path take their defaults.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PasswordHasBeenUsedError(
          statusCode = statusCode,
          timestamp = timestamp,
          path = path,
          message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PasswordHasBeenUsedError> = this.constructorRef ?:
          PasswordHasBeenUsedError::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Message::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the shape of the constructor looked up above: the four properties, then
      // the mask, then a null marker.
      localConstructor.newInstance(
          statusCode,
          timestamp,
          path,
          message,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: PasswordHasBeenUsedError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value.statusCode)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value.message)
    writer.endObject()
  }


  override fun toString(): String {
    return buildString(46) {
        append("GeneratedJsonAdapter(").append("PasswordHasBeenUsedError")
            .append(')')
    }.toString()
  }

}
