/*
 * Converts HomeScreenContentData to and from JSON, passing "data", the two integer keys and
 * "paging" to nested Moshi adapters, with one Int adapter shared by "total" and "count". fromJson
 * reads the keys in any order into locals, clears one mask bit per key seen and skips unknown
 * keys. It then builds the object directly or through a cached, reflected defaults constructor.
 * toJson writes all four keys in a fixed order.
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
class HomeScreenContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContentData>() {
  /**
   * Option indexes 0 to 3 match the when branches and the mask bits 0x1, 0x2, 0x4 and 0x8 below,
   * so reordering these names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "count",
      "paging")

  private val nullableHomeScreenContentAdapter: JsonAdapter<HomeScreenContent?> =
      moshi.adapter<HomeScreenContent?>(HomeScreenContent::class.java, emptySet(), "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "total")

  private val nullableHomeScreenContentPagingAdapter: JsonAdapter<HomeScreenContentPaging?> =
      moshi.adapter<HomeScreenContentPaging?>(HomeScreenContentPaging::class.java, emptySet(),
      "paging")

  @Volatile
  private var constructorRef: Constructor<HomeScreenContentData>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HomeScreenContentData").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeScreenContentData {
    var `data`: HomeScreenContent? = null
    var total: Int? = null
    var count: Int? = null
    var paging: HomeScreenContentPaging? = null
    // Bits follow parameter order: 0x1 data, 0x2 total, 0x4 count, 0x8 paging. A repeated key is
    // read again and its last value wins. A key given as JSON null still clears its bit, which
    // here gives the same null as the default.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `data` = nullableHomeScreenContentAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x1.inv()
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x2.inv()
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x4.inv()
        }
        3 -> {
          paging = nullableHomeScreenContentPagingAdapter.fromJson(reader)
          `mask0` = `mask0` and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals ~0xF (-16) only when all four keys appeared. With only total and paging present the
    // mask is -11 (low bits 0101), so data and count take their defaults through the reflective
    // constructor.
    if (`mask0` == 0x1.inv().and(0x8.inv()).and(0x4.inv()).and(0x2.inv())) {
      return HomeScreenContentData(
        data = data,
        total = total,
        count = count,
        paging = paging
      )
    } else {
      val localConstructor: Constructor<HomeScreenContentData>? = this.constructorRef
          ?: HomeScreenContentData::class.java.getDeclaredConstructor(HomeScreenContent::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, HomeScreenContentPaging::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor!!.newInstance(
          data,
          total,
          count,
          paging,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeScreenContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableHomeScreenContentAdapter.toJson(writer, value_.data)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("paging")
    nullableHomeScreenContentPagingAdapter.toJson(writer, value_.paging)
    writer.endObject()
  }
}
