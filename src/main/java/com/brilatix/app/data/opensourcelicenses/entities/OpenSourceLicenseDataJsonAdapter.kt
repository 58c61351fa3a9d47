/*
 * Reads and writes OpenSourceLicenseData as JSON with Moshi. fromJson records in a bit mask which
 * keys appeared, then calls the primary constructor if both did, or otherwise the Kotlin defaults
 * constructor found by reflection and cached. toJson always writes both keys in a fixed order.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OpenSourceLicenseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenSourceLicenseData>() {
    /**
     * The key order sets indices 0 and 1, which selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license", "license_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "license",
    )

    /**
     * Looked up on the first record missing a key; volatile so other threads see the cached value,
     * and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OpenSourceLicenseData>? = null

    override fun fromJson(reader: JsonReader): OpenSourceLicenseData {
        var license: String? = null
        var licenseUrl: String? = null
        // Every bit starts set, meaning use the default; reading a key clears its bit even when
        // its JSON value is null. Only "license" present leaves 0xfffffffe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    license = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    licenseUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, so both properties came from the JSON and no
        // defaults are needed.
        return if (mask == 0xfffffffc.toInt()) {
            OpenSourceLicenseData(
                license = license,
                licenseUrl = licenseUrl,
            )
        } else {
            val localConstructor: Constructor<OpenSourceLicenseData> =
                this.constructorRef ?: OpenSourceLicenseData::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                license,
                licenseUrl,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpenSourceLicenseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        nullableStringAdapter.toJson(writer, value_.license)
        writer.name("license_url")
        nullableStringAdapter.toJson(writer, value_.licenseUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OpenSourceLicenseData").append(')')
    }
}
