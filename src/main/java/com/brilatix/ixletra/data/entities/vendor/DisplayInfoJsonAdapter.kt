/*
 * Reads and writes DisplayInfo as a JSON object through Moshi. fromJson walks the object's keys,
 * matches each against options and decodes its value with one nullable string adapter shared by
 * all five fields. While it reads, a bitmask records which keys were seen, and that mask decides
 * whether the object is built directly or through a reflectively found constructor. toJson writes
 * the five keys in a fixed order. The cached constructor is the only state kept between calls.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantNullableReturnType")
internal class DisplayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayInfo>() {
  /**
   * The order here fixes the indices that selectName returns, so it must stay in step with the
   * branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title", "description_1", "description_2", "image_1",
      "image_2")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Filled on the first reflective build and reused afterwards; Volatile lets other threads see
   * it, and two threads racing here only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DisplayInfo>? = null

  override fun fromJson(reader: JsonReader): DisplayInfo {
    var title: String? = null
    var description1: String? = null
    var description2: String? = null
    var image1: String? = null
    var image2: String? = null
    // Starts with all 32 bits set, and each key read clears its own bit, from title at bit 0 to
    // image_2 at bit 4. A key given as JSON null still counts as read, and a repeated key
    // overwrites the earlier value while its bit stays cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          description1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          description2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          image1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          image2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -32 only when all five low bits are cleared. For example, a body with only
    // title and image_1 gives 0xfffffff6, so the else path runs, and the defaults constructor uses
    // the declared default for each parameter whose bit is still set.
    if (mask0 == (0xffffffe0).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DisplayInfo(
          title = title,
          description1 = description1,
          description2 = description2,
          image1 = image1,
          image2 = image2
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DisplayInfo> = constructorRef ?:
          DisplayInfo::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
          title,
          description1,
          description2,
          image1,
          image2,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DisplayInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description_1")
    nullableStringAdapter.toJson(writer, value.description1)
    writer.name("description_2")
    nullableStringAdapter.toJson(writer, value.description2)
    writer.name("image_1")
    nullableStringAdapter.toJson(writer, value.image1)
    writer.name("image_2")
    nullableStringAdapter.toJson(writer, value.image2)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length: 21 prefix characters, 11 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DisplayInfo").append(')') }
}
