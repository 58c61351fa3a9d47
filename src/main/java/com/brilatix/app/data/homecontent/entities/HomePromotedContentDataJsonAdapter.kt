/*
 * Reads and writes HomePromotedContentData with Moshi, delegating each list element to the
 * HomePromotedContent adapter that the Moshi instance resolves. fromJson records in a bit mask
 * whether the defaulted property was present. That mask picks either the plain constructor or
 * Kotlin's default-arguments constructor, which is found by reflection once and then cached.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class HomePromotedContentDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomePromotedContentData>() {

  /**
   * selectName returns this name's index, 0, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents")

  private val nullableListOfHomePromotedContentAdapter:
      com.squareup.moshi.JsonAdapter<List<HomePromotedContent>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      HomePromotedContent::class.java), kotlin.collections.emptySet(), "contents")

  @Volatile
  private var constructorRef:
      Constructor<HomePromotedContentData>? =
      null

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): HomePromotedContentData {
    reader.beginObject()
    var contents: List<HomePromotedContent>? = null
    // Bit 0 stands for contents; it starts set, meaning use the default, and is cleared once the
    // key is read.
    var mask: Int = -1

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contents = nullableListOfHomePromotedContentAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    val result: HomePromotedContentData
    // -2 means bit 0 was cleared, so contents was present, even as null, and is passed as is;
    // otherwise the key was absent and the default constructor substitutes emptyList().
    if (mask == -2) {
      result = HomePromotedContentData(contents)
    } else {
      var constructor: Constructor<HomePromotedContentData>? = this.constructorRef
      if (constructor == null) {
        constructor = HomePromotedContentData::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }

      // The trailing null fills the marker parameter; the set bits in mask tell Kotlin which
      // arguments to replace with their defaults.
      val created: HomePromotedContentData = constructor.newInstance(contents, mask, null)
      result = created
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: HomePromotedContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("contents")
      nullableListOfHomePromotedContentAdapter.toJson(writer, value_.contents)
      writer.endObject()
    }
  }

  override fun toString(): String {
    val builder: java.lang.StringBuilder = java.lang.StringBuilder(45)
    builder.append("GeneratedJsonAdapter")
    builder.append("(")
    builder.append("HomePromotedContentData")
    builder.append(')')
    return builder.toString()
  }
}
