/*
 * Converts between PermissionRole values and JSON objects with the keys permission_id and role_id,
 * in both directions. It uses one nullable Long adapter taken from the given Moshi instance.
 * Reading fills two locals and builds the value only after the object ends, so either id may be
 * missing or null.
 */
package com.brilatix.app.data.auth.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class PermissionRoleJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionRole>() {
    /**
     * selectName returns a name's position in this list, so permission_id is 0 and role_id is 1,
     * matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("permission_id", "role_id")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "permissionId")

    override fun fromJson(reader: JsonReader): PermissionRole {
        reader.beginObject()
        var permissionId: Long? = null
        var roleId: Long? = null
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped together with its value, so extra
            // fields do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    permissionId = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    roleId = nullableLongAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        return PermissionRole(permissionId, roleId)
    }

    override fun toJson(writer: JsonWriter, value: PermissionRole?) {
        // A null value throws rather than being written as JSON null; the nullSafe wrapper named
        // in the message handles null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission_id")
        nullableLongAdapter.toJson(writer, value.permissionId)
        writer.name("role_id")
        nullableLongAdapter.toJson(writer, value.roleId)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the result: 21 for the prefix, 14 for
     * PermissionRole and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PermissionRole").append(')')
    }
}
