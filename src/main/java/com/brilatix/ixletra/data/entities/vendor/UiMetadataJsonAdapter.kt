/*
 * Converts UiMetadata to and from JSON with the keys helix_auth_link, success_auth_url and
 * timeout. It reads the two links through a shared nullable String adapter and the timeout through
 * a nullable Int adapter. fromJson tracks the keys it sees in a bitmask. It uses the plain
 * constructor when all three are present, and otherwise a cached reflected constructor that fills
 * in defaults. toJson writes every key, including nulls.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UiMetadata>() {
    /**
     * Positions 0 to 2 in this list map to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("helix_auth_link",
            "success_auth_url", "timeout")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "helixAuthLink")

    /**
     * The boxed Integer class lets a JSON null timeout become null rather than failing as a
     * primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "timeout")

    @Volatile
    private var constructorRef: Constructor<UiMetadata>? = null

    override fun fromJson(reader: JsonReader): UiMetadata {
        reader.beginObject()
        var helixAuthLink: String? = null
        var successAuthUrl: String? = null
        var timeout: Int? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 1 stands for helix_auth_link, 2 for success_auth_url and 4 for timeout.
                0 -> {
                  helixAuthLink = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
                }
                1 -> {
                  successAuthUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
                }
                2 -> {
                  timeout = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits are cleared. Only timeout present leaves -5, so the
        // reflective branch runs.
        if (mask0 == -8) {
          return UiMetadata(
              helixAuthLink = helixAuthLink,
              successAuthUrl = successAuthUrl,
              timeout = timeout
          )
        } else {
          // Missing properties are filled in by the synthetic defaults constructor
          val localConstructor: Constructor<UiMetadata> = this.constructorRef
              ?: UiMetadata::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, Int::class.javaObjectType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          // The mask tells the constructor which arguments to default, and the trailing null fills
          // the marker parameter.
          return localConstructor.newInstance(helixAuthLink, successAuthUrl, timeout, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UiMetadata?) {
        // A null top-level value is refused here, so nullable use needs the nullSafe wrapper.
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("helix_auth_link")
        nullableStringAdapter.toJson(writer, value.helixAuthLink)
        writer.name("success_auth_url")
        nullableStringAdapter.toJson(writer, value.successAuthUrl)
        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value.timeout)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UiMetadata").append(')') }
}
