/*
 * Converts DefaultFooter to and from a JSON object whose only known key is show_on_load. fromJson
 * reads keys in any order and records which ones were present in a bit mask. When the key was
 * present it calls the primary constructor. When the key was absent it calls the Kotlin synthetic
 * defaults constructor, which is found once by reflection and then cached. toJson always writes
 * the single key.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DefaultFooterJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultFooter>() {
  /**
   * selectName returns 0 for show_on_load and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show_on_load")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOnLoad")
  /**
   * Cached reflective constructor; if two threads look it up at once, the later write only
   * replaces it with an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<DefaultFooter>? = null

  public override fun fromJson(reader: JsonReader): DefaultFooter {
    // All bits start set; clearing bit 0 marks show_on_load as seen, even when its value is JSON
    // null.
    var mask0 = -1

    var showOnLoad: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          showOnLoad = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return DefaultFooter(
        showOnLoad = showOnLoad
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = DefaultFooter::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
        showOnLoad,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DefaultFooter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_on_load")
    nullableBooleanAdapter.toJson(writer, value_.showOnLoad)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DefaultFooter").append(')') }
}
