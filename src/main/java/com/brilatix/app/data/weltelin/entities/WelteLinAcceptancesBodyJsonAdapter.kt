/*
 * Reads and writes WelteLinAcceptancesBody as a JSON object with uuid and user_id keys. fromJson
 * records in a bitmask which keys appeared. It then calls the plain constructor if both were read,
 * and otherwise a cached synthetic constructor that applies the data class defaults. toJson writes
 * both keys in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import android.annotation.SuppressLint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
@SuppressLint("VisibleForTests")
class WelteLinAcceptancesBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<WelteLinAcceptancesBody>() {
  /**
   * These positions are the indices that selectName returns, so 0 is uuid and 1 is user_id. Any
   * reordering must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user_id")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  @Volatile
  private var constructorRef: Constructor<WelteLinAcceptancesBody>? = null
  override fun fromJson(reader: JsonReader): WelteLinAcceptancesBody? {
    var uuid: String? = null
    var userUuid: String? = null
    // Each cleared bit marks a property read from JSON; set bits take the default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          userUuid = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read. With only uuid present, the mask
    // stays -2 and userUuid takes its default. A key that is present with a JSON null still clears
    // its bit, so uuid ends up null rather than empty.
    if (mask == -4) {
      return WelteLinAcceptancesBody(
          uuid,userUuid
      )
    } else {
      val localConstructor: Constructor<WelteLinAcceptancesBody>? = this.constructorRef
      val constructor = localConstructor
          ?: WelteLinAcceptancesBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return constructor.newInstance(
          uuid,userUuid,mask,null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WelteLinAcceptancesBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value.uuid)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userUuid)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("WelteLinAcceptancesBody").append(')')
      }
}
