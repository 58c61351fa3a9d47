/*
 * Moshi adapter that converts AddOfficeRequestBody to and from JSON. fromJson matches keys by
 * index against options and records in a bit mask which fields were present. It then calls the
 * plain constructor when all eight were seen, and otherwise calls Kotlin's synthetic defaults
 * constructor through cached reflection. toJson writes all eight keys in a fixed order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddOfficeRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOfficeRequestBody>() {
    /**
     * The index of each name here is the case number in fromJson and also the bit position in the
     * mask, so the order must not change without updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_uuid",
        "building_uuid", "department", "date_requested", "arrival_time", "priority_id",
        "reason", "agreements")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyUuid")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priorityId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "agreements")

    @Volatile
    private var constructorRef: Constructor<AddOfficeRequestBody>? = null

    override fun fromJson(reader: JsonReader): AddOfficeRequestBody {
        var companyUuid: String? = null
        var buildingUuid: String? = null
        var department: String? = null
        var dateRequested: String? = null
        var arrivalTime: String? = null
        var priorityId: Int? = null
        var reason: String? = null
        var agreements: List<String>? = null
        // All bits start set; each field read clears its bit, and a key given with an explicit
        // JSON null still clears it.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so that the
                    // reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    buildingUuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    dateRequested = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    arrivalTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    priorityId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    agreements = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all eight low bits are cleared, meaning every key appeared at
        // least once; a repeated key just overwrites the earlier value.
        if (mask == 0xffffff00.toInt()) {
            return AddOfficeRequestBody(
                companyUuid = companyUuid,
                buildingUuid = buildingUuid,
                department = department,
                dateRequested = dateRequested,
                arrivalTime = arrivalTime,
                priorityId = priorityId,
                reason = reason,
                agreements = agreements
            )
        } else {
            // The parameter list matches the synthetic constructor: the eight fields, then an int
            // mask, then the marker type.
            val localConstructor: Constructor<AddOfficeRequestBody> = this.constructorRef ?:
            AddOfficeRequestBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in the mask make Kotlin apply the default for that parameter. For
            // example, JSON with only company_uuid and reason gives -1 & ~0x1 & ~0x40 =
            // 0xffffffbe, so the six other fields take their null defaults. The final null fills
            // the marker slot.
            return localConstructor.newInstance(companyUuid, buildingUuid, department, dateRequested,
                arrivalTime, priorityId, reason, agreements, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddOfficeRequestBody?) {
        // A null value is rejected here rather than written; callers must use nullSafe() to get
        // null handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is always named, and whether its null values appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("company_uuid")
        nullableStringAdapter.toJson(writer, value_.companyUuid)
        writer.name("building_uuid")
        nullableStringAdapter.toJson(writer, value_.buildingUuid)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("date_requested")
        nullableStringAdapter.toJson(writer, value_.dateRequested)
        writer.name("arrival_time")
        nullableStringAdapter.toJson(writer, value_.arrivalTime)
        writer.name("priority_id")
        nullableIntAdapter.toJson(writer, value_.priorityId)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("agreements")
        nullableListOfStringAdapter.toJson(writer, value_.agreements)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 42 fits exactly: 21 characters for "GeneratedJsonAdapter(", 20 for the
        // class name and 1 for ')'.
        return buildString(42) { 
            append("GeneratedJsonAdapter(").append("AddOfficeRequestBody").append(')') }
    }
}
