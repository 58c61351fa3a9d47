/*
 * A Moshi adapter for ProviderAuthUrl, whose only key is url. fromJson skips any other key and
 * records in a bitmask whether url appeared. It then calls the constructor either directly or
 * through a reflective constructor cached in constructorRef. toJson always writes the single url
 * field.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantNullableReturnType")
internal class ProviderAuthUrlJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderAuthUrl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ProviderAuthUrl>? = null

  override fun fromJson(reader: JsonReader): ProviderAuthUrl {
    var url: String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one field, the full mask is 0xfffffffe. An object containing url, even as null, takes
    // this path, while an empty object keeps the mask at -1 and goes through the defaults
    // constructor.
    if (mask0 == (0xfffffffe).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProviderAuthUrl(
          url = url
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProviderAuthUrl> = constructorRef ?:
          ProviderAuthUrl::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProviderAuthUrl?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProviderAuthUrl").append(')') }
}
