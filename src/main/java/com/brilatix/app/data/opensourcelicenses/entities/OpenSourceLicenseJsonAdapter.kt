/*
 * Reads and writes OpenSourceLicense as JSON with Moshi across its seven keys, delegating strings,
 * the developers list and the nested licenses list to adapters obtained from the Moshi instance.
 * fromJson tracks which keys appeared in a bit mask, then builds through the primary constructor
 * when all seven were present, or through the cached Kotlin defaults constructor otherwise. toJson
 * writes every key in a fixed order.
 */
package com.brilatix.app.data.opensourcelicenses.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OpenSourceLicenseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenSourceLicense>() {
    /**
     * The key order fixes indices 0 to 6 returned by selectName and the mask bit each one clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("project", "description", "version",
        "url", "developers", "year", "licenses")

    /**
     * One string adapter is shared by all five string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "project",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "developers",
    )

    /**
     * Decodes the nested license array element by element with the adapter Moshi provides for
     * OpenSourceLicenseData.
     */
    private val nullableListOfOpenSourceLicenseDataAdapter: JsonAdapter<List<OpenSourceLicenseData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OpenSourceLicenseData::class.java),
            emptySet(), "licenses",
        )

    /**
     * Cached after the first record that lacks a key, so the reflective lookup normally happens
     * once per adapter instance.
     */
    @Volatile
    private var constructorRef: Constructor<OpenSourceLicense>? = null

    override fun fromJson(reader: JsonReader): OpenSourceLicense {
        var project: String? = null
        var description: String? = null
        var version: String? = null
        var url: String? = null
        var developers: List<String>? = null
        var year: String? = null
        var licenses: List<OpenSourceLicenseData>? = null
        // Bit n stands for option n and is cleared when that key is read. A record with only
        // project and licenses ends at 0xffffffbe, since bits 0 and 6 are cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    project = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    developers = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    year = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    licenses = nullableListOfOpenSourceLicenseDataAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Keys outside the seven options are consumed, name then value, so parsing
                    // moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has bits 0 to 6 cleared, meaning all seven keys appeared, so plain
        // construction suffices.
        return if (mask == 0xffffff80.toInt()) {
            OpenSourceLicense(
                project = project,
                description = description,
                version = version,
                url = url,
                developers = developers,
                year = year,
                licenses = licenses,
            )
        } else {
            // The defaults constructor takes the seven properties, then the mask telling Kotlin
            // which parameters to default, then a marker passed as null.
            val localConstructor: Constructor<OpenSourceLicense> =
                this.constructorRef ?: OpenSourceLicense::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, List::class.java, java.lang.String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                project,
                description,
                version,
                url,
                developers,
                year,
                licenses,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpenSourceLicense?) {
        // A null value cannot be written directly; wrapping the adapter with nullSafe lets Moshi
        // emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project")
        nullableStringAdapter.toJson(writer, value_.project)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("developers")
        nullableListOfStringAdapter.toJson(writer, value_.developers)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_.year)
        writer.name("licenses")
        nullableListOfOpenSourceLicenseDataAdapter.toJson(writer, value_.licenses)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("OpenSourceLicense")
        .append(')') }
}
