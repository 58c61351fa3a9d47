/*
 * Reads and writes a MenuItemResponse as a JSON object with a single "data" key, passing the
 * nested value to the adapter Moshi supplies for MenuItemResponseData. fromJson records in a
 * bitmask whether "data" was seen. It then builds the result with the ordinary constructor, or
 * with a reflectively found defaults constructor when the key was absent. That constructor is
 * cached in constructorRef for later calls, and toJson writes the same single key back.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MenuItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableMenuItemResponseDataAdapter:
      JsonAdapter<MenuItemResponseData?> =
      moshi.adapter(MenuItemResponseData::class.java, emptySet(), "responseData")

  /**
   * Filled by the first reflective lookup and reused afterwards; volatile so other threads see the
   * stored value, and a race between threads at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MenuItemResponse>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(MenuItemResponse)") }

  public override fun fromJson(reader: JsonReader): MenuItemResponse {
    var responseData: MenuItemResponseData? = null
    // Every bit starts set and bit 0 is cleared once "data" is read, even when its value is JSON
    // null, so {} leaves -1 while {"data":null} gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          responseData = nullableMenuItemResponseDataAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MenuItemResponse(
          responseData = responseData
      )
    } else {
      // Some values are missing, let the defaults constructor fill them in
      val localConstructor: Constructor<MenuItemResponse> = this.constructorRef ?:
          MenuItemResponse::class.java.getDeclaredConstructor(MenuItemResponseData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor receives the mask after the arguments; a set bit makes it
      // substitute the declared default for that parameter.
      localConstructor.newInstance(
          responseData,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MenuItemResponse?): Unit {
    // A null value is rejected here, so callers that may hold null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMenuItemResponseDataAdapter.toJson(writer, value_.responseData)
    writer.endObject()
  }
}
