/*
 * Reads and writes Role values as JSON objects for Moshi, using four delegate adapters built once
 * in the constructor. fromJson matches each key against the options list, decodes its value into a
 * local and builds the Role only after endObject, once it has checked that id was seen. toJson
 * writes the ten keys in the same order. Each Permission in the list is handled by whatever
 * adapter Moshi resolves for that type.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RoleJsonAdapter(moshi: Moshi) : JsonAdapter<Role>() {
    /**
     * selectName returns a name's position here, so the branches in fromJson must follow this
     * order; for example display_name is 3 and permissions is 9.
     */
    private val options = JsonReader.Options.of(
        "id",
        "uuid",
        "name",
        "display_name",
        "description",
        "global",
        "created_at",
        "updated_at",
        "deleted_at",
        "permissions"
    )
    /**
     * id is the one non-nullable property, so it gets a plain Long adapter; the last argument
     * names the property in error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "global")
    /**
     * Decodes a JSON array element by element through the Permission adapter; a JSON null gives a
     * null list.
     */
    private val nullableListOfPermissionAdapter: JsonAdapter<List<Permission>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Permission::class.java
        ), emptySet(), "permissions"
    )

    override fun fromJson(reader: JsonReader): Role {
        reader.beginObject()
        // Every local starts as null, so any key absent from the JSON leaves its property null;
        // only id is checked afterwards.
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var global: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var permissions: List<Permission>? = null
        while (reader.hasNext()) {
            // A name not in options gives -1 and is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An id key that is present but null fails here with unexpectedNull, which
                    // names the property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    global = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    permissions = nullableListOfPermissionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // An object with no id key, such as {"name":"admin"}, is read to its end and then fails
        // here with missingProperty.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return Role(
            id,
            uuid,
            name,
            displayName,
            description,
            global,
            createdAt,
            updatedAt,
            deletedAt,
            permissions
        )
    }

    override fun toJson(writer: JsonWriter, value: Role?) {
        // A null value throws; callers that need null output must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null optional field appears as an explicit null or is left out depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("global")
        nullableBooleanAdapter.toJson(writer, value.global)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.name("permissions")
        nullableListOfPermissionAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

    /**
     * The capacity of 26 is 21 for the prefix, 4 for Role and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Role").append(')')
    }
}
