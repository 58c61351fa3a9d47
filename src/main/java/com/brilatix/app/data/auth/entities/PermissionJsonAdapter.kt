/*
 * Moshi adapter mapping Permission to and from a JSON object with eight keys. Reading accepts keys
 * in any order, matches each against the options list and sends it to one of three adapters. A
 * primitive long handles id, one nullable String adapter handles the six text fields, and the
 * PermissionRole adapter handles the nested object. Only id is enforced, both against a null value
 * and against absence, and the other fields stay null when missing. Writing emits the keys in one
 * fixed order.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PermissionJsonAdapter(moshi: Moshi) : JsonAdapter<Permission>() {

    /**
     * selectName returns the position in this list, so the when branches 0 to 7 must follow this
     * exact order, and -1 means an unmatched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "display_name",
        "description",
        "created_at",
        "updated_at",
        "deleted_at",
        "PermissionRole",
    )

    /**
     * Uses the primitive long type, so id is read through Moshi's built-in long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    /**
     * All six text fields share this one adapter; the "name" label only appears in its error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullablePermissionRoleAdapter: JsonAdapter<PermissionRole?> = moshi.adapter(
        PermissionRole::class.java,
        emptySet(),
        "permissionRole",
    )

    override fun fromJson(reader: JsonReader): Permission {
        // id is a nullable Long here so that its absence can be detected after the loop.
        var id: Long? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var permissionRole: PermissionRole? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id must be a non-null number: {"id":null} throws while reading, and {} throws
                // missingProperty after endObject.
                0 ->
                    id = longAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                // The text fields accept null or absence, and a repeated key keeps its last value.
                1 ->
                    name = nullableStringAdapter.fromJson(
                        reader,
                    )

                2 ->
                    displayName = nullableStringAdapter.fromJson(
                        reader,
                    )

                3 ->
                    description = nullableStringAdapter.fromJson(
                        reader,
                    )

                4 ->
                    createdAt = nullableStringAdapter.fromJson(
                        reader,
                    )

                5 ->
                    updatedAt = nullableStringAdapter.fromJson(
                        reader,
                    )

                6 ->
                    deletedAt = nullableStringAdapter.fromJson(
                        reader,
                    )

                // The nested object is read by the PermissionRole adapter, and both of its ids may
                // be null.
                7 ->
                    permissionRole = nullablePermissionRoleAdapter.fromJson(
                        reader,
                    )
            }
        }
        reader.endObject()

        // For example, {"id":5,"name":"edit","extra":1} gives a Permission with id 5, name "edit"
        // and every other field null; the extra key was skipped.
        return Permission(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            name = name,
            displayName = displayName,
            description = description,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            permissionRole = permissionRole,
        )
    }

    override fun toJson(writer: JsonWriter, value: Permission?) {
        // Writing a null Permission is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("display_name")
        nullableStringAdapter.toJson(
            writer,
            value.displayName,
        )
        writer.name("description")
        nullableStringAdapter.toJson(
            writer,
            value.description,
        )
        writer.name("created_at")
        nullableStringAdapter.toJson(
            writer,
            value.createdAt,
        )
        writer.name("updated_at")
        nullableStringAdapter.toJson(
            writer,
            value.updatedAt,
        )
        writer.name("deleted_at")
        nullableStringAdapter.toJson(
            writer,
            value.deletedAt,
        )
        // The key keeps the capitalized spelling PermissionRole so that it matches the @Json name
        // the reader expects.
        writer.name("PermissionRole")
        nullablePermissionRoleAdapter.toJson(
            writer,
            value.permissionRole,
        )
        writer.endObject()
    }

    /**
     * The capacity of 32 is the exact length of GeneratedJsonAdapter(Permission).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Permission")
        append(')')
    }
}
