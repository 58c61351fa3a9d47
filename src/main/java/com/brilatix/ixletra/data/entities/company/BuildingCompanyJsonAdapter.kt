/*
 * Converts a JSON object into a BuildingCompany and back, matching 22 snake_case keys to
 * constructor parameters by position. fromJson reads the keys in any order. It sends each value
 * through one of five shared nullable adapters, chosen by the property's type, and records in a
 * bit mask which keys it saw. When all 22 keys were present it calls the plain constructor;
 * otherwise it passes the mask to a constructor found by reflection and cached in constructorRef.
 * toJson writes the same keys in the order of options, so unknown keys read in are dropped on the
 * way back out.
 */
package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BuildingCompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BuildingCompany>() {
    /**
     * Index i in this list is both the case label in fromJson and bit i of mask0, so inserting or
     * reordering a key means shifting the when branches and their hex masks too; for example
     * "company_id" is index 19 and is cleared by 0xfff7ffff.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_service_provider",
        "id",
        "uuid",
        "floor",
        "suite",
        "headquarters",
        "directions",
        "is_general_provider",
        "is_wellness_provider",
        "is_tenant",
        "is_vendor",
        "employee_count",
        "occupied_square_feet",
        "lease_renewal_date",
        "capacity",
        "cutoff_time",
        "created_at",
        "updated_at",
        "deleted_at",
        "company_id",
        "building_id",
        "business_sector_id"
    )

    /**
     * One adapter per Kotlin type is shared by every property of that type; the name string passed
     * here is one of the properties it serves, and the others of the same type reuse this
     * instance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isServiceProvider")
    
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")
    
    /**
     * Serves the loosely typed fields such as floor, capacity and deleted_at; with Moshi's
     * standard Object handling a JSON number comes back as a Double, an object as a Map and an
     * array as a List, so callers should not assume Int or String here.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "floor")
    
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "companyId")

    @Volatile
    private var constructorRef: Constructor<BuildingCompany>? = null

    /**
     * An empty JSON object still yields a BuildingCompany, because every bit stays set and every
     * property takes its default; a top-level JSON null or non-object makes beginObject throw,
     * since this adapter does not handle null input itself.
     */
    override fun fromJson(reader: JsonReader): BuildingCompany? {
        reader.beginObject()
        var isServiceProvider: Boolean? = null
        var id: Long? = null
        var uuid: String? = null
        var floor: Any? = null
        var suite: Any? = null
        var headquarters: Boolean? = null
        var directions: Any? = null
        var isGeneralProvider: Boolean? = null
        var isWellnessProvider: Boolean? = null
        var isTenant: Boolean? = null
        var isVendor: Boolean? = null
        var employeeCount: Any? = null
        var occupiedSquareFeet: Any? = null
        var leaseRenewalDate: Any? = null
        var capacity: Any? = null
        var cutoffTime: Any? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: Any? = null
        var companyId: Int? = null
        var buildingId: Int? = null
        var businessSectorId: Any? = null
        // Each bit cleared in mask0 marks a property read from the JSON; bits left set fall back to defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options without consuming it, so the name
            // must be skipped before its value; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit, so an explicit null reaches the
                    // constructor as null instead of the property's default.
                    isServiceProvider = nullableBooleanAdapter.fromJson(reader)
                    // 0xfffffffe.toInt() is -2, which has every bit set except bit 0; each later
                    // branch clears the next bit, ending with bit 21 for business_sector_id.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    floor = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    suite = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    headquarters = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    directions = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isGeneralProvider = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isWellnessProvider = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isTenant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isVendor = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    employeeCount = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    occupiedSquareFeet = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    leaseRenewalDate = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    capacity = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    cutoffTime = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    deletedAt = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    buildingId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    businessSectorId = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffc00000 is -1 with the low 22 bits cleared, meaning every key was present, so no
        // default is needed and the plain constructor is used. If only "uuid" is missing, bit 2
        // stays set, mask0 is 0xffc00004, and the reflective branch runs.
        if (mask0 == 0xffc00000.toInt()) {
            return BuildingCompany(
                isServiceProvider, id, uuid, floor, suite, headquarters, directions,
                isGeneralProvider, isWellnessProvider, isTenant, isVendor,
                employeeCount, occupiedSquareFeet, leaseRenewalDate, capacity,
                cutoffTime, createdAt, updatedAt, deletedAt, companyId, buildingId,
                businessSectorId
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the constructor that takes the 22 property types in declaration order,
                // followed by an int mask and Moshi's marker type; Kotlin gives this shape to a
                // class whose constructor has default values. Any mismatch with BuildingCompany's
                // parameters makes the lookup throw NoSuchMethodException.
                localConstructor = BuildingCompany::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Long::class.javaObjectType, String::class.java,
                    Any::class.java, Any::class.java, Boolean::class.javaObjectType, Any::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Any::class.java, Any::class.java, Any::class.java,
                    Any::class.java, Any::class.java, String::class.java, String::class.java,
                    Any::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Any::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // mask0 tells that constructor to use the default for each parameter whose bit is
            // still set, and the trailing null fills the marker slot; the set bits above 21 have
            // no parameter to affect.
            return localConstructor.newInstance(
                isServiceProvider, id, uuid, floor, suite, headquarters, directions,
                isGeneralProvider, isWellnessProvider, isTenant, isVendor,
                employeeCount, occupiedSquareFeet, leaseRenewalDate, capacity,
                cutoffTime, createdAt, updatedAt, deletedAt, companyId, buildingId,
                businessSectorId, mask0, null
            )
        }
    }

    /**
     * Writes all 22 keys in the same order as options; null properties also go through their
     * adapters, and whether a null pair appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BuildingCompany?) {
        if (value_ == null) {
            // A null top-level value is left for the caller to handle, and the message points to
            // nullSafe() as the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("is_service_provider")
        nullableBooleanAdapter.toJson(writer, value_.isServiceProvider)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("floor")
        nullableAnyAdapter.toJson(writer, value_.floor)
        writer.name("suite")
        nullableAnyAdapter.toJson(writer, value_.suite)
        writer.name("headquarters")
        nullableBooleanAdapter.toJson(writer, value_.headquarters)
        writer.name("directions")
        nullableAnyAdapter.toJson(writer, value_.directions)
        writer.name("is_general_provider")
        nullableBooleanAdapter.toJson(writer, value_.isGeneralProvider)
        writer.name("is_wellness_provider")
        nullableBooleanAdapter.toJson(writer, value_.isWellnessProvider)
        writer.name("is_tenant")
        nullableBooleanAdapter.toJson(writer, value_.isTenant)
        writer.name("is_vendor")
        nullableBooleanAdapter.toJson(writer, value_.isVendor)
        writer.name("employee_count")
        nullableAnyAdapter.toJson(writer, value_.employeeCount)
        writer.name("occupied_square_feet")
        nullableAnyAdapter.toJson(writer, value_.occupiedSquareFeet)
        writer.name("lease_renewal_date")
        nullableAnyAdapter.toJson(writer, value_.leaseRenewalDate)
        writer.name("capacity")
        nullableAnyAdapter.toJson(writer, value_.capacity)
        writer.name("cutoff_time")
        nullableAnyAdapter.toJson(writer, value_.cutoffTime)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableAnyAdapter.toJson(writer, value_.deletedAt)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value_.companyId)
        writer.name("building_id")
        nullableIntAdapter.toJson(writer, value_.buildingId)
        writer.name("business_sector_id")
        nullableAnyAdapter.toJson(writer, value_.businessSectorId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is exactly the length of "GeneratedJsonAdapter(BuildingCompany)", which
        // is 21 + 15 + 1 characters.
        return StringBuilder(37)
            .apply {
                append("GeneratedJsonAdapter(")
                append("BuildingCompany")
                append(')')
            }
            .toString()
    }
}
