/*
 * Converts FontResponse to and from a JSON object with url and font_family keys. fromJson clears
 * one bit of mask0 for each key it reads. It builds the object directly when both keys were
 * present, and through the cached synthetic defaults constructor when either was missing. toJson
 * throws on a null value and otherwise writes both keys.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FontResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FontResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "font_family")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "url")
  @Volatile
  private var constructorRef: Constructor<FontResponse>? = null

  public override fun fromJson(reader: JsonReader): FontResponse {
    // Starts with every bit set: url clears bit 0 and font_family clears bit 1.
    var mask0 = -1

    var url: String? = null
    var fontFamily: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fontFamily = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 without its two low bits; JSON with only url leaves 0xfffffffe and takes
    // the else branch.
    if (mask0 == 0xfffffffc.toInt()) {
      return FontResponse(
        url = url,
        fontFamily = fontFamily
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      // Looked up once by parameter types (two Strings, the mask Int and the marker) and reused by
      // later calls.
      if (constructorRef == null) {
        constructorRef = FontResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
        url,
        fontFamily,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FontResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("font_family")
    nullableStringAdapter.toJson(writer, value_.fontFamily)
    writer.endObject()
  }

  /**
   * 34 equals the length of GeneratedJsonAdapter(FontResponse).
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FontResponse").append(')') }
}
