/*
 * Converts JSON objects to OfficeRequest instances and back with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name list, decodes its value with one of three
 * delegate adapters, and clears one bit of a mask for every key seen. When all keys were seen the
 * plain constructor runs; otherwise Kotlin's defaults constructor is found by reflection once,
 * cached, and fills the absent fields. toJson writes every field in the same fixed order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OfficeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OfficeRequest>() {

    /**
     * A name's position here is the index selectName returns, the when branch taken and the mask
     * bit cleared, so adding or reordering a name must be mirrored in all three places.
     */
    private val options = JsonReader.Options.of(
        "uuid",
        "user_uuid",
        "user_first_name",
        "company_uuid",
        "building_uuid",
        "department",
        "date_requested",
        "arrival_time",
        "priority_id",
        "approval_status_id",
        "reason",
        "agreements",
        "created_at",
        "updated_at",
        "deleted_at",
    )

    /**
     * This one adapter serves every String field, not only uuid; a JSON null decodes to Kotlin
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null gives a null Int instead
     * of failing as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "priorityId")

    /**
     * The element type has to be spelled out as a parameterized type, because List::class.java
     * alone carries no element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "agreements"
        )

    override fun toString(): String = "GeneratedJsonAdapter(OfficeRequest)"

    override fun fromJson(reader: JsonReader): OfficeRequest {
        // Each local starts null, so a key that never appears keeps the same value the constructor
        // default would give.
        var uuid: String? = null
        var userUuid: String? = null
        var userFirstName: String? = null
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var department: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var approvalStatusId: Int? = null
        var reason: String? = null
        var agreements: List<String>? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        reader.beginObject()
        // Starts with all 32 bits set; each key clears the bit matching its option index, e.g.
        // uuid clears bit 0 with and -2 (that is ~1), deleted_at clears bit 14 with and -16385
        // (~16384). A key present with a JSON null still clears its bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // the same bit again changes nothing.
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    userUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    userFirstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    buildingUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    dateRequested = nullableStringAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    arrivalTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and -129
                }
                8 -> {
                    // priority_id and approval_status_id share the boxed Int adapter, which throws
                    // JsonDataException for a number that is not an integer.
                    priorityId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -257
                }
                9 -> {
                    approvalStatusId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -513
                }
                10 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and -1025
                }
                11 -> {
                    agreements = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -2049
                }
                12 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and -4097
                }
                13 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and -8193
                }
                14 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and -16385
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any caller that
        // reads on.
        reader.endObject()
        // -32768 equals -1 with bits 0 through 14 cleared, so it means all fifteen keys appeared
        // and the plain constructor gets every value. If only uuid was absent, bit 0 stays set,
        // the mask is -32767 and the reflective path runs.
        if (mask == -32768) {
            return OfficeRequest(
                uuid = uuid,
                userUuid = userUuid,
                userFirstName = userFirstName,
                companyUuid = companyUuid,
                buildingUuid = buildingUuid,
                department = department,
                dateRequested = dateRequested,
                arrivalTime = arrivalTime,
                priorityId = priorityId,
                approvalStatusId = approvalStatusId,
                reason = reason,
                agreements = agreements,
                createdAt = createdAt,
                updatedAt = updatedAt,
                deletedAt = deletedAt
            )
        }

        // Some fields were absent: use the synthetic defaults constructor, the mask marks which ones
        val constructorArgumentTypes = arrayOf(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        )
        // The lookup happens on the first incomplete object and is reused afterwards. The argument
        // types must list the properties in declaration order, followed by the int mask and the
        // marker, or getDeclaredConstructor throws NoSuchMethodException. Concurrent first calls
        // may each look it up and store an equal constructor.
        val constructor = constructorRef ?:
            (OfficeRequest::class.java.getDeclaredConstructor(*constructorArgumentTypes)).also { constructorRef = it }
        // Set mask bits tell the constructor which arguments to replace with their declared
        // defaults, all null here, so an absent key and an explicit null give the same field
        // value; the trailing null fills the marker parameter.
        val result = constructor.newInstance(
            uuid,
            userUuid,
            userFirstName,
            companyUuid,
            buildingUuid,
            department,
            dateRequested,
            arrivalTime,
            priorityId,
            approvalStatusId,
            reason,
            agreements,
            createdAt,
            updatedAt,
            deletedAt,
            mask,
            null
        )
        return result
    }

    @Volatile
    private var constructorRef: Constructor<OfficeRequest>? = null

    /**
     * Writes all fifteen keys in option order, nulls included; whether null values reach the
     * output depends on the writer's serializeNulls setting, so reading that output back may take
     * the reflective path.
     */
    override fun toJson(writer: JsonWriter, value: OfficeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names here must stay identical to the options list, or a written object would not
        // read back into the same fields.
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("user_uuid")
        nullableStringAdapter.toJson(writer, value.userUuid)
        writer.name("user_first_name")
        nullableStringAdapter.toJson(writer, value.userFirstName)
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value.companyUuid)
        writer.name("building_uuid")
        nullableStringAdapter.toJson(writer, value.buildingUuid)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value.department)
        writer.name("date_requested")
        nullableStringAdapter.toJson(writer, value.dateRequested)
        writer.name("arrival_time")
        nullableStringAdapter.toJson(writer, value.arrivalTime)
        writer.name("priority_id")
        nullableIntAdapter.toJson(writer, value.priorityId)
        writer.name("approval_status_id")
        nullableIntAdapter.toJson(writer, value.approvalStatusId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("agreements")
        nullableListOfStringAdapter.toJson(writer, value.agreements)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value.deletedAt)
        writer.endObject()
    }
}
