/*
 * Maps JSON objects with "error" and "statusCode" keys to ObjectMessage and back. fromJson reads
 * each known key through a nullable String or Int adapter, clearing one mask bit per key seen. It
 * then uses the plain constructor if both keys appeared, or otherwise a cached constructor that
 * applies Kotlin defaults for the missing ones. toJson always writes both keys in the same order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ObjectMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ObjectMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "statusCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  /**
   * The boxed Int type is used because statusCode is nullable, so a JSON null can be represented.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  @Volatile
  private var constructorRef: Constructor<ObjectMessage>? = null

  public override fun fromJson(reader: JsonReader): ObjectMessage {
    var error: String? = null
    var statusCode: Int? = null
    // Bit 0 tracks "error" and bit 1 tracks "statusCode"; a set bit means the key was not seen.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          // With both keys read the mask is -1 & ~1 & ~2 = 0xfffffffc, the value checked after the
          // loop.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A partial object such as {"error":"x"} leaves mask0 at 0xfffffffe, which fails this test and
    // goes to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters were present in the JSON
      @Suppress("UNCHECKED_CAST")
      return ObjectMessage(
          error = error,
          statusCode = statusCode
      )
    }

    // The parameter types must match ObjectMessage's defaults constructor: String, boxed Int, the
    // primitive mask, then the marker. For {"error":"x"}, bit 1 is still set, so statusCode takes
    // its default null.
    val localConstructor: Constructor<ObjectMessage> = this.constructorRef ?:
        ObjectMessage::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
        also { this.constructorRef = it }
    return localConstructor.newInstance(
        error,
        statusCode,
        mask0,
        null
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: ObjectMessage?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }

  /**
   * 35 is the length of "GeneratedJsonAdapter(ObjectMessage)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ObjectMessage").append(')') }
}
