/*
 * Converts OrganizationVertical objects to and from JSON objects and has no required fields.
 * fromJson stores each recognized key in a local variable, skips unknown keys, and builds the
 * object after the closing brace, while toJson writes all ten keys in a fixed order. Three
 * type-based adapters are fetched once from Moshi in the constructor and shared across calls and
 * fields.
 */
package com.brilatix.zensarix.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationVerticalJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationVertical>() {
    /**
     * Positions 0 to 9 here must match the when branches in fromJson; for example, "api_code" at
     * position 5 sets apiCode, so reordering keys requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uuid", "name", "label", "description", "api_code", "vertical_id", "created_at",
            "updated_at", "deleted_at")

    /**
     * This id is optional, so the boxed Long type is used and a JSON null yields null instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    /**
     * Shared by the only Int field, verticalId; the boxed type lets it accept null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "verticalId")

    override fun fromJson(reader: JsonReader): OrganizationVertical {
        reader.beginObject()

        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var label: String? = null
        var description: String? = null
        var apiCode: String? = null
        var verticalId: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        // Nothing is required: an empty object {} yields an OrganizationVertical with all ten
        // fields null. A repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> uuid = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> apiCode = nullableStringAdapter.fromJson(reader)
                6 -> verticalId = nullableIntAdapter.fromJson(reader)
                7 -> createdAt = nullableStringAdapter.fromJson(reader)
                8 -> updatedAt = nullableStringAdapter.fromJson(reader)
                9 -> deletedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    // The name is skipped first because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks precede construction because every constructor parameter
        // accepts null.
        return OrganizationVertical(
                id = id,
                uuid = uuid,
                name = name,
                label = label,
                description = description,
                apiCode = apiCode,
                verticalId = verticalId,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationVertical?) {
        // A null argument is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("api_code")
        nullableStringAdapter.toJson(writer, value_.apiCode)
        writer.name("vertical_id")
        nullableIntAdapter.toJson(writer, value_.verticalId)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    /**
     * 42 is the exact result length: 21 characters for the prefix, 20 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrganizationVertical").append(')')
    }
}
