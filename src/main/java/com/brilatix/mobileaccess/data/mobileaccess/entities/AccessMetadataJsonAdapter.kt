/*
 * Reads and writes AccessMetadata with Moshi. fromJson walks the object and matches names against
 * options. It decodes each value with one shared nullable string adapter and records in a bit mask
 * which fields appeared. The mask decides between the plain constructor and Kotlin's
 * default-arguments constructor. toJson writes both names in a fixed order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccessMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<AccessMetadata>() {
  /**
   * These indices are the selectName results tested by the when branches: 0 is status and 1 is
   * uuid, so any reordering must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccessMetadata").append(')') }

  public override fun fromJson(reader: JsonReader): AccessMetadata {
    var status: String? = null
    var uuid: String? = null
    // All bits start set, and each field read clears its bit: status alone leaves -2, and both
    // fields leave -4.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and (1.inv())
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      AccessMetadata(status, uuid)
    } else {
      // A missing field keeps its bit set, and Kotlin's default-arguments constructor then gives
      // that parameter its declared default. The constructor is looked up once and cached in
      // constructorRef.
      val localConstructor: Constructor<AccessMetadata> = this.constructorRef ?:
          AccessMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(status, uuid, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AccessMetadata?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<AccessMetadata>? = null
}
