/*
 * Maps DefaultHeader to and from a JSON object with five keys. One shared nullable String adapter
 * handles the four text fields, and a Boolean adapter handles show_on_load. fromJson tracks the
 * keys it sees in mask0 and uses the direct constructor only when all five appear. Otherwise it
 * passes the mask to the defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the keys in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DefaultHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultHeader>() {
  /**
   * Index order here fixes which mask bit each key clears, from show_on_load at bit 0 up to
   * work_mode at bit 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show_on_load", "title", "icon", "action_url",
      "work_mode")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOnLoad")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "title")
  @Volatile
  private var constructorRef: Constructor<DefaultHeader>? = null

  public override fun fromJson(reader: JsonReader): DefaultHeader {
    var mask0 = -1

    var showOnLoad: Boolean? = null
    var title: String? = null
    var icon: String? = null
    var actionUrl: String? = null
    var workMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1 and are skipped along with their value; a repeated known key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          showOnLoad = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          actionUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          workMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, so this holds only when every key was read.
    if (mask0 == 0xffffffe0.toInt()) {
      return DefaultHeader(
        showOnLoad = showOnLoad,
        title = title,
        icon = icon,
        actionUrl = actionUrl,
        workMode = workMode
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = DefaultHeader::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Set mask bits ask for defaults; for JSON holding only title, mask0 is 0xfffffffd, so
      // showOnLoad, icon, actionUrl and workMode take their null defaults.
      return constructorRef.newInstance(
        showOnLoad,
        title,
        icon,
        actionUrl,
        workMode,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DefaultHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the writer too; whether they appear in the output depends on
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("show_on_load")
    nullableBooleanAdapter.toJson(writer, value_.showOnLoad)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("action_url")
    nullableStringAdapter.toJson(writer, value_.actionUrl)
    writer.name("work_mode")
    nullableStringAdapter.toJson(writer, value_.workMode)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(DefaultHeader).
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DefaultHeader").append(')') }
}
