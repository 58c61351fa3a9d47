/*
 * Reads and writes ConfigResponse as a JSON object with a single configData key, and hands the
 * nested value to the ConfigData adapter. It uses the same bitmask scheme as
 * ConfigDataJsonAdapter: if the key was read it calls the plain constructor, and otherwise it
 * calls a cached default-argument constructor found by reflection.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configData")

    private val nullableConfigDataAdapter: JsonAdapter<ConfigData?> =
        moshi.adapter(ConfigData::class.java, emptySet(), "configData")

    @Volatile
    private var constructorRef: Constructor<ConfigResponse>? = null

    override fun fromJson(reader: JsonReader): ConfigResponse {
        var configData: ConfigData? = null
        // Bit 0 stays set until configData is read, which marks the field for its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // configData
                    configData = nullableConfigDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading configData clears bit 0, so -1 becomes -2 (0xfffffffe) and the direct
        // constructor is used. An empty object leaves mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return ConfigResponse(
                configData = configData
            )
        } else {
            val localConstructor: Constructor<ConfigResponse> = constructorRef ?:
                    ConfigResponse::class.java.getDeclaredConstructor(ConfigData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passing mask0 = -1 makes the synthetic constructor apply the null default. The final
            // null fills the marker slot.
            return localConstructor.newInstance(configData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConfigResponse?) {
        if (value == null) {
            // A null ConfigResponse cannot be written through this adapter without nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configData")
        nullableConfigDataAdapter.toJson(writer, value.configData)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ConfigResponse").append(')') }
}
