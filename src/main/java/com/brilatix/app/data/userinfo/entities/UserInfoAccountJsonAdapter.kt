/*
 * Reads and writes UserInfoAccount as a JSON object with the keys id and landlord, both nullable
 * strings, and one shared String adapter handles both values in each direction.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoAccountJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoAccount>() {
    /**
     * A key's position in this table is the index selectName returns, so 0 selects id and 1
     * selects landlord in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "landlord")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): UserInfoAccount {
        var id: String? = null
        var landlord: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> landlord = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A name not in options gives -1; skipName consumes it and skipValue drops its
                    // value, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys leave their locals null, so an empty object {} gives UserInfoAccount(null,
        // null).
        return UserInfoAccount(id, landlord)
    }

    override fun toJson(writer: JsonWriter, value: UserInfoAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.accountId)

        writer.name("landlord")
        nullableStringAdapter.toJson(writer, value.landlord)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of GeneratedJsonAdapter(UserInfoAccount): 21 + 15 + 1 characters,
        // used only as the initial capacity.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("UserInfoAccount")
            append(')')
        }
    }
}
