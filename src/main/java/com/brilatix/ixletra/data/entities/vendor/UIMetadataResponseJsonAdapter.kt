/*
 * Converts UIMetadataResponse to and from JSON with the keys enabled, app_name, app_key and
 * ui_metadata. It uses separate Moshi adapters for the nullable Int, the two strings and the
 * nested UiMetadata object. fromJson records in a bitmask which keys appeared. It builds with the
 * plain constructor only when all four are present, and otherwise uses a cached reflected
 * constructor so absent fields keep their defaults. toJson always writes all four keys, including
 * null values.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UIMetadataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UIMetadataResponse>() {
    /**
     * Positions 0 to 3 here match the when branches in fromJson, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
            "app_name", "app_key", "ui_metadata")

    /**
     * The boxed Integer class lets a JSON null become a null Int instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "appName")

    /**
     * The nested object is delegated to whatever adapter Moshi supplies for UiMetadata, so its
     * field rules live there.
     */
    private val nullableUiMetadataAdapter: JsonAdapter<UiMetadata?> =
      moshi.adapter(UiMetadata::class.java, emptySet(), "uiMetadata")

    @Volatile
    private var constructorRef: Constructor<UIMetadataResponse>? = null

    override fun fromJson(reader: JsonReader): UIMetadataResponse {
        reader.beginObject()
        var enabled: Int? = null
        var appName: String? = null
        var appKey: String? = null
        var uiMetadata: UiMetadata? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bits 1, 2, 4 and 8 stand for enabled, app_name, app_key and ui_metadata in that
                // order.
                0 -> {
                  enabled = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
                }
                1 -> {
                  appName = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
                }
                2 -> {
                  appKey = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
                }
                3 -> {
                  uiMetadata = nullableUiMetadataAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives -16. A body with only enabled and ui_metadata leaves mask0
        // at -10, which takes the reflective branch.
        if (mask0 == -16) {
          return UIMetadataResponse(
              enabled = enabled,
              appName = appName,
              appKey = appKey,
              uiMetadata = uiMetadata
          )
        } else {
          // Missing properties are filled in by the synthetic defaults constructor
          val localConstructor: Constructor<UIMetadataResponse> = this.constructorRef
              ?: UIMetadataResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                  String::class.java, String::class.java, UiMetadata::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          // The cached constructor is reused on later calls, and the mask selects which of the
          // four arguments are replaced by defaults.
          return localConstructor.newInstance(enabled, appName, appKey, uiMetadata, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UIMetadataResponse?) {
        if (value == null) {
          // A null top-level value is refused here, so nullable use needs the nullSafe wrapper.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableIntAdapter.toJson(writer, value.enabled)
        writer.name("app_name")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("app_key")
        nullableStringAdapter.toJson(writer, value.appKey)
        writer.name("ui_metadata")
        nullableUiMetadataAdapter.toJson(writer, value.uiMetadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UIMetadataResponse").append(')') }
}
