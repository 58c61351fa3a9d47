/*
 * Converts InitDataResponseBuilding to and from JSON with Moshi. fromJson matches each key against
 * options, reads the value through a delegate adapter and clears that field's bit in a mask. After
 * the object ends, the mask chooses between the plain constructor and a Kotlin defaults
 * constructor, which is found by reflection once and cached. toJson writes the five keys back in a
 * fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class InitDataResponseBuildingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitDataResponseBuilding>() {
  /**
   * selectName returns the index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "uuid", "currency_type",
      "timezone", "theme")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableInitDataResponseThemeAdapter: JsonAdapter<InitDataResponseTheme?> =
      moshi.adapter(InitDataResponseTheme::class.java, emptySet(), "theme")

  @Volatile
  private var constructorRef: Constructor<InitDataResponseBuilding>? = null

  /**
   * Capacity 46 is 21 characters of the prefix, 24 of the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InitDataResponseBuilding").append(')') }

  override fun fromJson(reader: JsonReader): InitDataResponseBuilding {
    var name: String? = null
    var uuid: String? = null
    var currencyType: String? = null
    var timezone: String? = null
    var theme: InitDataResponseTheme? = null
    // All bits are set at the start; a bit still set means that field was never seen and must take
    // its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value both, rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          currencyType = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          theme = nullableInitDataResponseThemeAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the five low bits cleared, so every key was present, even if its value
    // was JSON null.
    if (mask == 0xffffffe0.toInt()) {
      return InitDataResponseBuilding(
        name = name,
        uuid = uuid,
        currencyType = currencyType,
        timezone = timezone,
        theme = theme
      )
    }
    // Example: with only name and theme present the mask is 0xffffffee; bits 1 to 3 stay set, so
    // uuid, currencyType and timezone take their defaults. The lookup runs once and is stored in
    // the volatile field.
    val localConstructor: Constructor<InitDataResponseBuilding> = this.constructorRef ?:
        InitDataResponseBuilding::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, InitDataResponseTheme::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      name,
      uuid,
      currencyType,
      timezone,
      theme,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitDataResponseBuilding?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("currency_type")
    nullableStringAdapter.toJson(writer, value_.currencyType)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("theme")
    nullableInitDataResponseThemeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
