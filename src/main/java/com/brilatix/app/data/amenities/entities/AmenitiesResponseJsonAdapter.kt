/*
 * Moshi adapter for AmenitiesResponse. fromJson matches each key against a fixed name table and
 * passes the value to a sub-adapter. It records in a bitmask which fields appeared, then either
 * calls the constructor directly or calls the Kotlin defaults constructor by reflection. toJson
 * always writes all four keys in a fixed order.
 */
package com.brilatix.app.data.amenities.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmenitiesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AmenitiesResponse>() {
    /**
     * selectName returns a position in this list, and fromJson's branches 0 to 3 depend on that
     * position. Reordering the names here means the branches must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "total",
        "count",
        "paging",
    )

    private val nullableDataAmenitiesAdapter: JsonAdapter<DataAmenities?> =
        moshi.adapter(DataAmenities::class.java, emptySet(), "data")

    /**
     * total and count share this single Int? adapter. The "total" argument only labels the
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total"
    )

    private val nullableAmenityPagingAdapter: JsonAdapter<AmenityPaging?> = moshi.adapter(
        AmenityPaging::class.java,
        emptySet(),
        "paging",
    )

    @Volatile
    private var constructorRef: Constructor<AmenitiesResponse>? = null

    override fun fromJson(reader: JsonReader): AmenitiesResponse {
        var data: DataAmenities? = null
        var total: Int? = null
        var count: Int? = null
        var paging: AmenityPaging? = null
        // The mask starts with all bits set. Reading field i clears bit i, and a bit that stays
        // set tells the defaults constructor to use that parameter's default.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null is stored rather than
                    // the default. Both give the same result here because every default is null.
                    data = nullableDataAmenitiesAdapter.fromJson(reader)
                    _mask = (_mask and (1.inv()))
                }
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    _mask = (_mask and (2.inv()))
                }
                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    _mask = (_mask and (4.inv()))
                }
                3 -> {
                    paging = nullableAmenityPagingAdapter.fromJson(reader)
                    _mask = (_mask and (8.inv()))
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, which means all four keys were present. For
        // example, a body with only "data" and "total" leaves the mask at -4, so the reflective
        // path is taken.
        return if (_mask == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            AmenitiesResponse(
                data = data,
                total = total,
                count = count,
                paging = paging
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AmenitiesResponse> = this.constructorRef ?:
            AmenitiesResponse::class.java.getDeclaredConstructor(DataAmenities::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    AmenityPaging::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The parameter types passed to getDeclaredConstructor must follow the primary
            // constructor's order, then an Int for the mask and the marker type. The trailing null
            // fills that marker slot.
            localConstructor.newInstance(
                data,
                total,
                count,
                paging,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AmenitiesResponse?) {
        // This adapter rejects a null value, so nullable values must be written through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written even when their values are null. Whether a null value actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        nullableDataAmenitiesAdapter.toJson(writer, value.data)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("paging")
        nullableAmenityPagingAdapter.toJson(writer, value.paging)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the appended text.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(AmenitiesResponse)") }
}
