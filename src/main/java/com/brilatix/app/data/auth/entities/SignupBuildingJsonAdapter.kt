/*
 * Moves SignupBuilding values to and from JSON objects for Moshi. It uses a nullable Long adapter
 * for id and one nullable String adapter shared by the three text fields. Every property is
 * nullable, so reading never fails because a key is missing or null, and unknown keys are skipped.
 * Writing emits the four keys in the order of options.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class SignupBuildingJsonAdapter(moshi: Moshi) : JsonAdapter<SignupBuilding>() {
    /**
     * selectName returns indices 0 to 3 in this order, which choose the branch in fromJson; for
     * example image_url is 3.
     */
    private val options = JsonReader.Options.of("id", "uuid", "name", "image_url")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): SignupBuilding {
        reader.beginObject()
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            // With no required property there are no null or missing-key checks, and any key left
            // out stays null in the result.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> uuid = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SignupBuilding(id, uuid, name, imageUrl)
    }

    override fun toJson(writer: JsonWriter, value: SignupBuilding?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity of 36 is 21 for the prefix, 14 for SignupBuilding and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SignupBuilding").append(')')
    }
}
