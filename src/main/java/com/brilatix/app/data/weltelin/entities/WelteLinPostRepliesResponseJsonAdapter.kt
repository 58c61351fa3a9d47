/*
 * Converts WelteLinPostRepliesResponse to and from JSON with Moshi, using the same pattern as the
 * post adapter. fromJson matches each key against options, reads the value through a typed
 * delegate and clears one bit of mask0 per key. It then builds the response directly when all four
 * keys were present, or otherwise through the cached default-arguments constructor. toJson always
 * writes the four keys in the same order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelteLinPostRepliesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WelteLinPostRepliesResponse>() {

  /**
   * The index of each name here must match the when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "previous",
        "next",
        "count"
        )

  /**
   * This adapter is built for List<WelteLinPostReply>, so each element of the list is read by
   * whatever adapter Moshi supplies for WelteLinPostReply.
   */
  private val nullableListOfWelteLinPostReplyAdapter: JsonAdapter<List<WelteLinPostReply>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WelteLinPostReply::class.java), emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "previous")

  /**
   * The boxed Integer class lets count hold null when the JSON value is null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<WelteLinPostRepliesResponse>? = null

  override fun fromJson(reader: JsonReader): WelteLinPostRepliesResponse {
    reader.beginObject()
    var data: List<WelteLinPostReply>? = null
    var previous: String? = null
    var next: String? = null
    var count: Int? = null
    // Bit n is cleared when the key at options index n is read. A key with an explicit null value
    // still clears its bit, so the result gets null rather than the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped together with their values.
          reader.skipValue()
        }
        0 -> {
          data = nullableListOfWelteLinPostReplyAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          previous = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          count = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // -16 means all four bits are cleared. For example, JSON with only data and count gives -1 &
    // ~0x1 & ~0x8 = -10, so previous and next fall back to "" through the default constructor.
    if (mask0 == -16) {
      @Suppress("UNCHECKED_CAST")
      return WelteLinPostRepliesResponse(
                data = data,
                previous = previous,
                next = next,
                count = count
      )
    } else {
      // The signature is List, String, String and Integer, followed by the int mask and the marker
      // class; null is passed as the marker.
      val localConstructor: Constructor<WelteLinPostRepliesResponse> = this.constructorRef ?:
              WelteLinPostRepliesResponse::class.java.getDeclaredConstructor(List::class.java,
                      String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
      return localConstructor.newInstance(
                data,
                previous,
                next,
                count,
                mask0,
                null
            )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WelteLinPostRepliesResponse?) {
    // Writing a null response throws here; wrap the adapter with nullSafe() if null responses must
    // be allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfWelteLinPostReplyAdapter.toJson(writer, value_.data)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * 55 is the exact length of "GeneratedJsonAdapter(WelteLinPostRepliesResponse)".
   */
  override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("WelteLinPostRepliesResponse").append(')')
  }
}
