/*
 * Converts Address to and from JSON using a fixed list of 21 keys. fromJson walks one object,
 * matches each name to its index in that list, stores the value and clears that index's bit in a
 * mask. It then calls the plain constructor when every key was seen, or else the constructor
 * Kotlin adds for default arguments, passing the mask. That constructor is looked up by reflection
 * once and cached in a field shared by all calls. toJson writes the same 21 keys in the same
 * order.
 */
package com.brilatix.ixletra.data.entities.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * The position of each name here is the number selectName returns for it. The branches in
     * fromJson and the mask bits depend on this order, so reordering the list would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "uuid",
            "floor",
            "suite",
            "street_1",
            "street_2",
            "street_3",
            "city",
            "state",
            "admin_area_1",
            "admin_area_2",
            "postal_code",
            "country",
            "notes",
            "owner_type",
            "owner_id",
            "latitude",
            "longitude",
            "created_at",
            "updated_at",
            "deleted_at",
        )

    /**
     * Uses the boxed Long type so that a JSON null can be read as a null id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This single adapter serves all 20 string properties, not just uuid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. Two threads may
     * each look it up, and the later write stores an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun fromJson(reader: JsonReader): Address {
        reader.beginObject()

        var id: Long? = null
        var uuid: String? = null
        var floor: String? = null
        var suite: String? = null
        var street1: String? = null
        var street2: String? = null
        var street3: String? = null
        var city: String? = null
        var state: String? = null
        var adminArea1: String? = null
        var adminArea2: String? = null
        var postalCode: String? = null
        var country: String? = null
        var notes: String? = null
        var ownerType: String? = null
        var ownerId: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        // Each bit still set marks a parameter that was not read and keeps its default.
        var mask = -1

        while (reader.hasNext()) {
            // Returns the index of a known name, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays at the next
                    // key. Unknown keys are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null still clears the bit, so a present null is treated as
                // read. With the current null defaults, it gives the same result as an absent key.
                0 -> { id = nullableLongAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { uuid = nullableStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { floor = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { suite = nullableStringAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                // Each index n clears bit 1 shl n. For example, street_1 is index 4, which clears
                // 0x10.
                4 -> { street1 = nullableStringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                5 -> { street2 = nullableStringAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { street3 = nullableStringAdapter.fromJson(reader); mask = mask and 0x40.inv() }
                7 -> { city = nullableStringAdapter.fromJson(reader); mask = mask and 0x80.inv() }
                8 -> { state = nullableStringAdapter.fromJson(reader); mask = mask and 0x100.inv() }
                9 -> { adminArea1 = nullableStringAdapter.fromJson(reader); mask = mask and 0x200.inv() }
                10 -> { adminArea2 = nullableStringAdapter.fromJson(reader); mask = mask and 0x400.inv() }
                11 -> { postalCode = nullableStringAdapter.fromJson(reader); mask = mask and 0x800.inv() }
                12 -> { country = nullableStringAdapter.fromJson(reader); mask = mask and 0x1000.inv() }
                13 -> { notes = nullableStringAdapter.fromJson(reader); mask = mask and 0x2000.inv() }
                14 -> { ownerType = nullableStringAdapter.fromJson(reader); mask = mask and 0x4000.inv() }
                15 -> { ownerId = nullableStringAdapter.fromJson(reader); mask = mask and 0x8000.inv() }
                16 -> { latitude = nullableStringAdapter.fromJson(reader); mask = mask and 0x10000.inv() }
                17 -> { longitude = nullableStringAdapter.fromJson(reader); mask = mask and 0x20000.inv() }
                18 -> { createdAt = nullableStringAdapter.fromJson(reader); mask = mask and 0x40000.inv() }
                19 -> { updatedAt = nullableStringAdapter.fromJson(reader); mask = mask and 0x80000.inv() }
                // Index 20 is the last key, so bits 0 through 20 are the only ones that can be
                // cleared. If a key repeats, the later value overwrites the earlier one.
                20 -> { deletedAt = nullableStringAdapter.fromJson(reader); mask = mask and 0x100000.inv() }
            }
        }
        reader.endObject()

        // Starting from -1 (all bits set), clearing all 21 low bits leaves 0xFFE00000. So this
        // branch runs only when every key was present. If only notes is missing, bit 0x2000 stays
        // set, the mask is 0xFFE02000, and the code falls through to the defaults constructor.
        if (mask == 0xFFE00000.toInt()) {
            return Address(
                id, uuid, floor, suite, street1, street2, street3, city, state,
                adminArea1, adminArea2, postalCode, country, notes, ownerType, ownerId,
                latitude, longitude, createdAt, updatedAt, deletedAt,
            )
        }

        val localConstructor = this.constructorRef ?: run {
            // The parameter list must match Address exactly: the 21 property types in declaration
            // order, then an Int mask, then the marker type. Adding a property to Address means
            // updating this list, options, the mask bits and toJson together.
            Address::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        }

        // For each bit still set in the mask, Kotlin's defaults constructor substitutes that
        // parameter's default value (null here) in place of the argument passed. The final null
        // fills the marker slot.
        return localConstructor.newInstance(
            id, uuid, floor, suite, street1, street2, street3, city, state,
            adminArea1, adminArea2, postalCode, country, notes, ownerType, ownerId,
            latitude, longitude, createdAt, updatedAt, deletedAt,
            mask, null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Address?,
    ) {
        // Rejects a null Address. Callers that need to write null must use the nullSafe wrapper.
        val data =
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written even when its value is null. Whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, data.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, data.uuid)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, data.floor)
        writer.name("suite")
        nullableStringAdapter.toJson(writer, data.suite)
        writer.name("street_1")
        nullableStringAdapter.toJson(writer, data.street1)
        writer.name("street_2")
        nullableStringAdapter.toJson(writer, data.street2)
        // street_3 is written here and read in fromJson even though toEntity does not carry it
        // over.
        writer.name("street_3")
        nullableStringAdapter.toJson(writer, data.street3)
        writer.name("city")
        nullableStringAdapter.toJson(writer, data.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, data.state)
        writer.name("admin_area_1")
        nullableStringAdapter.toJson(writer, data.adminArea1)
        writer.name("admin_area_2")
        nullableStringAdapter.toJson(writer, data.adminArea2)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, data.postalCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, data.country)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, data.notes)
        writer.name("owner_type")
        nullableStringAdapter.toJson(writer, data.ownerType)
        writer.name("owner_id")
        nullableStringAdapter.toJson(writer, data.ownerId)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, data.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, data.longitude)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, data.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, data.updatedAt)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, data.deletedAt)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the length of the label, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(Address)") }
}
