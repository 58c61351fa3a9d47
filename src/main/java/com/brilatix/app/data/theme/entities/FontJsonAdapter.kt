/*
 * Reads and writes Font as a JSON object with the keys url and font_family, using one nullable
 * String adapter for both values. fromJson clears one bit of a mask for each key it sees. It calls
 * the plain constructor only when both keys appeared. Otherwise it finds the synthetic defaults
 * constructor by reflection once and caches it in constructorRef. toJson always names both keys,
 * in the same order.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FontJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Font>() {
  /**
   * selectName returns an index into this list: 0 for url, 1 for font_family, and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "font_family")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Volatile so a constructor found on one thread is seen by others; if two threads race, each
   * only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Font>? = null

  public override fun fromJson(reader: JsonReader): Font {
    var url: String? = null
    var fontFamily: String? = null
    // A cleared bit marks a field read from the JSON; fields whose bit stays set get their default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null stays null and still clears the bit, so the empty-string default
          // applies only when the key is missing.
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          fontFamily = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is ...11100 in binary, meaning both low bits are cleared and both keys were present. For
    // example, JSON with only url leaves mask0 at -2, which takes the else branch.
    if (mask0 == -4) {
      return Font(
          url = url,
          fontFamily = fontFamily
      )
    } else {
      // Some fields were absent, so go through the constructor that fills in defaults.
      val localConstructor: Constructor<Font> = this.constructorRef
          ?: Font::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the defaults constructor which arguments to replace with
      // their declared defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(url, fontFamily, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Font?) {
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

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Font").append(')') }
}
