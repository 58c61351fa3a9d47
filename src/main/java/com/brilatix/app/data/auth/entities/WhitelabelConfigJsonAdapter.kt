/*
 * Converts WhitelabelConfig to and from JSON with Moshi. Keys are matched against the options
 * table by index, values are kept in nullable locals, and the object is built once the reader
 * reaches the closing brace. Every property is optional, so no key is required and each one
 * accepts JSON null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WhitelabelConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhitelabelConfig>() {
    /**
     * Indices 0 to 5 must line up with the when branches in fromJson; "public" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brand",
	"brand_identifier", "id", "public", "uuid", "whitelabel_config_uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, setOf(), "brand")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, setOf(), "id")

    /**
     * Serves the public key; a quoted "true" or a number there makes the reader throw.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, setOf(), "public")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WhitelabelConfig").append(')') }

    override fun fromJson(reader: JsonReader): WhitelabelConfig {
        var brand: String? = null
        var brandIdentifier: String? = null
        var id: Long? = null
        // Holds the public key's value until it is passed as the backticked `public` argument
        // below.
        var isPublic: Boolean? = null
        var uuid: String? = null
        var whitelabelConfigUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brand = nullableStringAdapter.fromJson(reader)
                1 -> brandIdentifier = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> isPublic = nullableBooleanAdapter.fromJson(reader)
                4 -> uuid = nullableStringAdapter.fromJson(reader)
                5 -> whitelabelConfigUuid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's value, even a nested object or array, is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WhitelabelConfig(
	    brand = brand,
	    brandIdentifier = brandIdentifier,
	    id = id,
	    `public` = isPublic,
	    uuid = uuid,
	    whitelabelConfigUuid = whitelabelConfigUuid)
    }

    /**
     * Writes all six keys in table order. Whether null properties appear depends on the writer's
     * serializeNulls setting, and a null config throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WhitelabelConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("brand_identifier")
        nullableStringAdapter.toJson(writer, value_.brandIdentifier)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("public")
        nullableBooleanAdapter.toJson(writer, value_.`public`)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("whitelabel_config_uuid")
        nullableStringAdapter.toJson(writer, value_.whitelabelConfigUuid)
        writer.endObject()
    }
}
