/*
 * Reads and writes WelteLinPostResponse JSON through three delegate adapters. The list adapter for
 * data hands each element to Moshi's adapter for WelteLinPost, one string adapter serves current,
 * previous and next, and one Int adapter serves count. fromJson records in mask0 which of the five
 * keys appeared. It then builds the object directly when all five are present, or otherwise
 * through a cached reflected defaults constructor. toJson writes all five keys in options order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelteLinPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelteLinPostResponse>() {
    /**
     * Holds the defaults constructor after its first lookup, and is volatile so other threads see
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<WelteLinPostResponse>? = null

    /**
     * selectName returns the index into this list, and index n pairs with bit 1 shl n of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "current",
        "previous",
        "next",
        "count",
    )

    /**
     * The type is built at runtime as List<WelteLinPost> because a class literal cannot carry the
     * element type.
     */
    private val nullableListOfWelteLinPostAdapter:
            JsonAdapter<List<WelteLinPost>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WelteLinPost::class.java,
        ),
        emptySet(),
        "data",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "current")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "count",
    )

    override fun fromJson(reader: JsonReader): WelteLinPostResponse? {
        reader.beginObject()

        var data: List<WelteLinPost>? = null
        var current: String? = null
        var previous: String? = null
        var next: String? = null
        var count: Int? = null
        // Each bit still set marks a property missing from the JSON, left to the constructor's default
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped, the name first and then the value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = nullableListOfWelteLinPostAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit "current": null clears the bit and yields null, whereas a
                    // missing key leaves the default "".
                    current = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // -32 means all of 0x1F has been cleared, so all five keys appeared.
        if (mask0 == -32) {
            return WelteLinPostResponse(
                data = data,
                current = current,
                previous = previous,
                next = next,
                count = count,
            )
        }

        // The lookup types must follow the constructor's parameter order: the five properties, the
        // Int mask, then the marker. For example, {"data":[],"count":3} gives mask0 = -18, so
        // current, previous and next come out as "".
        val localConstructor: Constructor<WelteLinPostResponse> =
            this.constructorRef ?: WelteLinPostResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            data,
            current,
            previous,
            next,
            count,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: WelteLinPostResponse?) {
        // Null values throw here, so wrap with nullSafe to allow them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("data")
        nullableListOfWelteLinPostAdapter.toJson(writer, value.data)

        writer.name("current")
        nullableStringAdapter.toJson(writer, value.current)

        writer.name("previous")
        nullableStringAdapter.toJson(writer, value.previous)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter")
            append('(')
            append("WelteLinPostResponse")
            append(')')
            return@buildString
        }
}
