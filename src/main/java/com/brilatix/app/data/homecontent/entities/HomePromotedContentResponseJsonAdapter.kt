/*
 * Reads and writes HomePromotedContentResponse with Moshi, passing its single "data" key to a
 * nested adapter taken from the Moshi instance. fromJson records in a bitmask whether "data"
 * appeared. It then calls either the plain constructor or a cached, reflected Kotlin defaults
 * constructor, so an absent key takes its declared default. toJson writes the "data" key for every
 * non-null value.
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
class HomePromotedContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomePromotedContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableHomePromotedContentDataAdapter:
      JsonAdapter<HomePromotedContentData?> =
      moshi.adapter<HomePromotedContentData?>(HomePromotedContentData::class.java, emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<HomePromotedContentResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HomePromotedContentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): HomePromotedContentResponse {
    var data: HomePromotedContentData? = null
    // Starts with every bit set, and bit 0 is cleared once "data" is read. A bit left set tells
    // the defaults constructor to use the declared default for that parameter.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableHomePromotedContentDataAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When "data" was seen the mask is ~0x1 (-2), and the plain constructor is enough. An object
    // such as {} leaves the mask at -1 and takes the reflective path instead.
    if (`mask0` == 0x1.inv()) {
      return HomePromotedContentResponse(
        data = data
      )
    } else {
      // The constructor is looked up once and kept in a volatile field. Concurrent first calls may
      // each look it up, which repeats the same lookup.
      val localConstructor: Constructor<HomePromotedContentResponse>? = this.constructorRef
          ?: HomePromotedContentResponse::class.java.getDeclaredConstructor(
              HomePromotedContentData::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor!!.newInstance(
          data,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomePromotedContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableHomePromotedContentDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
