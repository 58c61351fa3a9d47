/*
 * Converts InitDataResponseCompany to and from JSON with Moshi, reading uuid and name through one
 * string adapter. A bit mask records which keys appeared and chooses the direct constructor or the
 * cached defaults constructor.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class InitDataResponseCompanyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitDataResponseCompany>() {
  /**
   * Index order must match the when branches: 0 is uuid, 1 is name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<InitDataResponseCompany>? = null

  /**
   * 45 is the exact length: 21 prefix characters, 23 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("InitDataResponseCompany").append(')') }

  override fun fromJson(reader: JsonReader): InitDataResponseCompany {
    var uuid: String? = null
    var name: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared, so both keys appeared.
    if (mask == 0xfffffffc.toInt()) {
      return InitDataResponseCompany(
        uuid = uuid,
        name = name
      )
    }
    // Example: JSON with only uuid leaves the mask at 0xfffffffd; bit 1 is still set, so the
    // defaults constructor gives name its null default.
    val localConstructor: Constructor<InitDataResponseCompany> = this.constructorRef ?:
        InitDataResponseCompany::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      uuid,
      name,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitDataResponseCompany?) {
    // Null input throws; callers need nullSafe() to write a null company.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
