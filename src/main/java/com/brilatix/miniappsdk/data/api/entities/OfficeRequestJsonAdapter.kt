/*
 * Converts OfficeRequest to and from a JSON object with Moshi. Three delegate adapters, for
 * nullable String, boxed Int and String array, are fetched from the Moshi instance once at
 * construction and reused for every field of that type. fromJson loops over the object's keys in
 * whatever order they arrive, stores each recognised value in a local, skips unknown keys, and
 * builds the object after endObject; absent keys stay null, so no field is required. toJson writes
 * the sixteen keys in the fixed order of the options list.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OfficeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeRequest>() {
    /**
     * Sixteen names whose positions 0 to 15 are the case labels in fromJson. For example,
     * "approval_status_id" is index 11, so its value lands in approvalStatusId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user_uuid",
        "user_first_name", "user_last_name", "company_uuid", "building_uuid", "date_requested",
        "arrival_time", "priority_id", "reason", "department", "approval_status_id", "agreements",
        "created_at", "updated_at", "deleted_at")

    /**
     * Shared by all thirteen String fields; the "uuid" argument only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    /**
     * The boxed Integer adapter accepts JSON null and serves both priority_id and
     * approval_status_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priorityId")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "agreements")

    override fun fromJson(reader: JsonReader): OfficeRequest? {
        var _reader = reader
        _reader.beginObject()
        var uuid: String? = null
        var userUuid: String? = null
        var userFirstName: String? = null
        var userLastName: String? = null
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var department: String? = null
        var approvalStatusId: Int? = null
        var agreements: Array<String>? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null

        // selectName consumes the key only when it matches. On -1 the key is still pending, which
        // is why skipName must run before skipValue.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> uuid = nullableStringAdapter.fromJson(_reader)
                1 -> userUuid = nullableStringAdapter.fromJson(_reader)
                2 -> userFirstName = nullableStringAdapter.fromJson(_reader)
                3 -> userLastName = nullableStringAdapter.fromJson(_reader)
                4 -> companyUuid = nullableStringAdapter.fromJson(_reader)
                5 -> buildingUuid = nullableStringAdapter.fromJson(_reader)
                6 -> dateRequested = nullableStringAdapter.fromJson(_reader)
                7 -> arrivalTime = nullableStringAdapter.fromJson(_reader)
                // A non-integer number such as 2.5 makes the Int adapter throw a JsonDataException
                // rather than truncate the value.
                8 -> priorityId = nullableIntAdapter.fromJson(_reader)
                9 -> reason = nullableStringAdapter.fromJson(_reader)
                10 -> department = nullableStringAdapter.fromJson(_reader)
                11 -> approvalStatusId = nullableIntAdapter.fromJson(_reader)
                12 -> agreements = nullableArrayOfStringAdapter.fromJson(_reader)
                13 -> createdAt = nullableStringAdapter.fromJson(_reader)
                14 -> updatedAt = nullableStringAdapter.fromJson(_reader)
                15 -> deletedAt = nullableStringAdapter.fromJson(_reader)
            }
        }
        // endObject must follow the loop so that the reader leaves this object fully consumed for
        // any enclosing parse.
        _reader.endObject()
        // Fields pass straight through with no defaults, so a JSON null and a missing key both
        // give a null property.
        return OfficeRequest(
            uuid = uuid,
            userUuid = userUuid,
            userFirstName = userFirstName,
            userLastName = userLastName,
            companyUuid = companyUuid,
            buildingUuid = buildingUuid,
            dateRequested = dateRequested,
            arrivalTime = arrivalTime,
            priorityId = priorityId,
            reason = reason,
            department = department,
            approvalStatusId = approvalStatusId,
            agreements = agreements,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfficeRequest?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call is followed by exactly one value write. When serializeNulls is off,
        // Moshi's writer drops a name whose value is null.
        _writer.beginObject()
        _writer.name("uuid")
        nullableStringAdapter.toJson(_writer, value_.uuid)
        _writer.name("user_uuid")
        nullableStringAdapter.toJson(_writer, value_.userUuid)
        _writer.name("user_first_name")
        nullableStringAdapter.toJson(_writer, value_.userFirstName)
        _writer.name("user_last_name")
        nullableStringAdapter.toJson(_writer, value_.userLastName)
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
        _writer.name("approval_status_id")
        nullableIntAdapter.toJson(_writer, value_.approvalStatusId)
        _writer.name("agreements")
        nullableArrayOfStringAdapter.toJson(_writer, value_.agreements)
        _writer.name("created_at")
        nullableStringAdapter.toJson(_writer, value_.createdAt)
        _writer.name("updated_at")
        nullableStringAdapter.toJson(_writer, value_.updatedAt)
        _writer.name("deleted_at")
        nullableStringAdapter.toJson(_writer, value_.deletedAt)
        _writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 characters of prefix, 13 of the class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OfficeRequest"). append(')')
    }
}
