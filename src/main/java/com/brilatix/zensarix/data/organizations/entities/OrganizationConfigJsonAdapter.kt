/*
 * Converts OrganizationConfig to and from JSON by hand. It matches the four snake_case keys by
 * position in a prebuilt options table and passes each value to Moshi's String adapter. fromJson
 * fills local variables key by key and builds the object after the JSON object closes. toJson
 * writes the keys in a fixed order.
 */
package com.brilatix.zensarix.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationConfig>() {
    /**
     * The key order here fixes the indices 0 to 3 that selectName returns in fromJson. Reordering
     * the keys without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone",
            "adapter",
            "hours_display",
            "on_call_emergency_phone",
        )
    /**
     * One adapter serves all four fields because each is a nullable String. The "phone" argument
     * only names the field in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "phone",
        )

    override fun fromJson(reader: JsonReader): OrganizationConfig {
        reader.beginObject()
        var phone: String? = null
        var adapter: String? = null
        var hoursDisplay: String? = null
        var onCallEmergencyPhone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> adapter = nullableStringAdapter.fromJson(reader)
                2 -> hoursDisplay = nullableStringAdapter.fromJson(reader)
                3 -> onCallEmergencyPhone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrganizationConfig(
            phone = phone,
            adapter = adapter,
            hoursDisplay = hoursDisplay,
            onCallEmergencyPhone = onCallEmergencyPhone,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        orgConfig: OrganizationConfig?,
    ) {
        if (orgConfig == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, orgConfig.phone)
        writer.name("adapter")
        nullableStringAdapter.toJson(writer, orgConfig.adapter)
        writer.name("hours_display")
        nullableStringAdapter.toJson(writer, orgConfig.hoursDisplay)
        writer.name("on_call_emergency_phone")
        nullableStringAdapter.toJson(writer, orgConfig.onCallEmergencyPhone)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter")
            append("(OrganizationConfig)")
        }
}
