/*
 * Converts Message to and from a JSON object using Moshi-supplied Int and String adapters.
 * fromJson accepts keys in any order and records which ones appeared in a bit mask. It then calls
 * either the normal constructor or a cached reflective defaults constructor, so absent keys keep
 * their declared defaults. toJson writes all three names in a fixed order.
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
public class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Looked up on first use when a key is missing and reused afterwards; Volatile makes the stored
   * value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun fromJson(reader: JsonReader): Message {
    var statusCode: Int? = null
    var message: String? = null
    var error: String? = null
    // Starts with every bit set; reading key i clears bit i, so a bit still set later means that
    // parameter was absent and should take its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means the low three bits are clear, so all three keys were present. For
    // {"message":"x"} the mask ends as 0xfffffffd, so the reflective path runs with statusCode and
    // error defaulted.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Message(
          statusCode = statusCode,
          message = message,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Message> = this.constructorRef ?:
          Message::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          statusCode,
          message,
          error,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }


  override fun toJson(writer: JsonWriter, value: Message?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value.statusCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }


  override fun toString(): String {
    return buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')')
    }.toString()
  }

}
