/*
 * Converts HomeScreenContentPaging to and from JSON, using one nullable String adapter for both
 * "previous" and "next". fromJson reads the two keys in any order, skips others, and clears mask
 * bit 0x1 or 0x2 for each key seen. The final mask picks the plain constructor or a cached,
 * reflected defaults constructor. toJson writes both keys, previous first.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class HomeScreenContentPagingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContentPaging>() {
  private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")

  /**
   * Shared by both keys, even though it is requested under the "previous" name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "previous")

  @Volatile
  private var constructorRef: Constructor<HomeScreenContentPaging>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("HomeScreenContentPaging").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeScreenContentPaging {
    var previous: String? = null
    var next: String? = null
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previous = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x1.inv()
        }
        1 -> {
          next = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -4 (~0x3) only when both keys appeared. With only "next" present the mask is -3, so
    // bit 0 stays set and previous takes its default.
    if (`mask0` == 0x1.inv().and(0x2.inv())) {
      return HomeScreenContentPaging(
        previous = previous,
        next = next
      )
    } else {
      // The cached constructor takes both strings, the Int mask and a marker argument, which is
      // passed as null.
      val localConstructor: Constructor<HomeScreenContentPaging>? = this.constructorRef
          ?: HomeScreenContentPaging::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor!!.newInstance(
          previous,
          next,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeScreenContentPaging?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
