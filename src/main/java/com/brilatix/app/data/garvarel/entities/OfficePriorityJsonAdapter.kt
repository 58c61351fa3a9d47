/*
 * Maps OfficePriority to and from a JSON object keyed id, uuid, description and name. While
 * reading, each known key clears one bit of mask0, and unknown keys are skipped together with
 * their values. After the object ends, the mask picks the constructor. When all four keys
 * appeared, the normal constructor runs. Otherwise a reflective constructor, cached in
 * constructorRef, gets the mask and puts the null defaults in the absent fields. Writing emits the
 * same four keys in a fixed order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfficePriorityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfficePriority>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "description",
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter is shared by uuid, description and name, because all three are nullable
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<OfficePriority>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OfficePriority").append(')') }

  public override fun fromJson(reader: JsonReader): OfficePriority {
    var id: Int? = null
    var uuid: String? = null
    var description: String? = null
    var name: String? = null
    // A cleared bit marks a field that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. Its bit is already cleared,
      // so the mask does not change.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // All four bits cleared leaves 0xfffffff0. If the JSON lacks only description, bit 2 stays set
    // (0xfffffff4), and the else branch gives that field its null default.
    return if (mask0 == 0xfffffff0.toInt()) {
      OfficePriority(
        id = id,
        uuid = uuid,
        description = description,
        name = name
      )
    } else {
      // Missing fields: use the synthetic constructor that applies the defaults.
      val localConstructor: Constructor<OfficePriority> = this.constructorRef ?:
          OfficePriority::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          uuid,
          description,
          name,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfficePriority?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // A null property is either written as JSON null or dropped along with its name, depending on
    // the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
