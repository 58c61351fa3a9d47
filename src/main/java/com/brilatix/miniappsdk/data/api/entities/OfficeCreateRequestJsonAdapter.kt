/*
 * Converts OfficeCreateRequest to and from a JSON object with Moshi, delegating each value to a
 * String, Int or String-array adapter that is obtained once in the constructor. fromJson reads
 * keys in any order and leaves absent keys null, so an empty object {} yields a request with all
 * eight fields null, and no key is required. toJson writes the eight keys in a fixed order.
 * Whether null fields appear as null or are dropped depends on the writer's serializeNulls
 * setting.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OfficeCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeCreateRequest>() {
    /**
     * The position of each name in this list equals the index selectName returns, so the list must
     * stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_uuid", "building_uuid",
        "date_requested", "arrival_time", "priority_id", "reason", "department", "agreements")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "companyUuid")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which can carry the null that
     * a missing or null priority needs.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priorityId")

    /**
     * GenericArrayTypeImpl describes String[] so that Moshi picks its array adapter for
     * agreements.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "agreements")

    override fun fromJson(reader: JsonReader): OfficeCreateRequest? {
        var _reader = reader
        _reader.beginObject()
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var department: String? = null
        var agreements: Array<String>? = null

        // A key seen twice keeps its last value, because each branch simply reassigns the local.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    _reader.skipName()
                    _reader.skipValue()
                }
                // A JSON null here is stored as null rather than rejected, unlike in the envelope
                // adapter.
                0 -> companyUuid = nullableStringAdapter.fromJson(_reader)
                1 -> buildingUuid = nullableStringAdapter.fromJson(_reader)
                2 -> dateRequested = nullableStringAdapter.fromJson(_reader)
                3 -> arrivalTime = nullableStringAdapter.fromJson(_reader)
                4 -> priorityId = nullableIntAdapter.fromJson(_reader)
                5 -> reason = nullableStringAdapter.fromJson(_reader)
                6 -> department = nullableStringAdapter.fromJson(_reader)
                7 -> agreements = nullableArrayOfStringAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        return OfficeCreateRequest(
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            department = department,
            agreements = agreements
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeCreateRequest?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is followed by exactly one value write from the matching delegate, including
        // for null fields.
        _writer.beginObject()
        _writer.name("company_uuid")
        nullableStringAdapter.toJson(_writer, value_.companyUuid)
        _writer.name("building_uuid")
        nullableStringAdapter.toJson(_writer, value_.buildingUuid)
        _writer.name("date_requested")
        nullableStringAdapter.toJson(_writer, value_.dateRequested)
        _writer.name("arrival_time")
        nullableStringAdapter.toJson(_writer, value_.arrivalTime)
        _writer.name("priority_id")
        nullableIntAdapter.toJson(_writer, value_.priorityId)
        _writer.name("reason")
        nullableStringAdapter.toJson(_writer, value_.reason)
        _writer.name("department")
        nullableStringAdapter.toJson(_writer, value_.department)
        _writer.name("agreements")
        nullableArrayOfStringAdapter.toJson(_writer, value_.agreements)
        _writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OfficeCreateRequest"). append(')')
    }
}
