/*
 * Converts HomeScreenContent to and from JSON, reading and writing only the "categories" key
 * through a Moshi adapter for List<CategoryData>. fromJson skips other keys and records in a
 * one-bit mask whether "categories" appeared. That mask chooses between the plain constructor and
 * a cached, reflected defaults constructor.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class HomeScreenContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeScreenContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  /**
   * The parameterized type tells Moshi the element type, so list elements are converted with its
   * adapter for CategoryData.
   */
  private val nullableListOfCategoryDataAdapter: JsonAdapter<List<CategoryData>?> =
      moshi.adapter<List<CategoryData>?>(Types.newParameterizedType(List::class.java,
      CategoryData::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<HomeScreenContent>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HomeScreenContent").append(')')
  }

  override fun fromJson(reader: JsonReader): HomeScreenContent {
    var categories: List<CategoryData>? = null
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categories = nullableListOfCategoryDataAdapter.fromJson(reader)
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
    // Equals ~0x1 only when "categories" was read, even as JSON null. An object such as {} leaves
    // the mask at -1 and sends the call to the defaults constructor, which uses the declared
    // default for categories.
    if (`mask0` == 0x1.inv()) {
      return HomeScreenContent(
        categories = categories
      )
    } else {
      // The parameter types must match the class's defaults constructor: the List, the Int mask
      // and the marker. Changing HomeScreenContent's constructor requires updating this list.
      val localConstructor: Constructor<HomeScreenContent>? = this.constructorRef
          ?: HomeScreenContent::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor!!.newInstance(
          categories,
          `mask0`,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeScreenContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    nullableListOfCategoryDataAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
