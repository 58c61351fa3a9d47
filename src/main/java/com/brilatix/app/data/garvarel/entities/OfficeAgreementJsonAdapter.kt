/*
 * Moshi adapter for OfficeAgreement that uses the same pattern of index, bit mask and defaults
 * constructor as the request-body adapter, over four fields. fromJson clears one mask bit per key
 * it reads. It then uses the direct constructor when all four keys were read, and otherwise uses
 * the cached reflective constructor. toJson always emits the four keys in declaration order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfficeAgreementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfficeAgreement>() {
    /**
     * The position of each name is both its case label and its mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "description",
        "is_required", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * Boolean uses the boxed type so that a missing or null is_required stays null instead of
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

    @Volatile
    private var constructorRef: Constructor<OfficeAgreement>? = null

    override fun fromJson(reader: JsonReader): OfficeAgreement {
        var uuid: String? = null
        var description: String? = null
        var isRequired: Boolean? = null
        var type: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff0 means that bits 0 to 3 were all cleared. With only uuid and type
        // present, the mask is 0xfffffff6, so description and isRequired come from their defaults.
        if (mask == 0xfffffff0.toInt()) {
            return OfficeAgreement(
                uuid = uuid,
                description = description,
                isRequired = isRequired,
                type = type
            )
        } else {
            // The lookup happens once and is then reused; the types must match the fields in
            // order, followed by the int mask and the marker.
            val localConstructor: Constructor<OfficeAgreement> = this.constructorRef ?:
            OfficeAgreement::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the synthetic constructor's marker parameter.
            return localConstructor.newInstance(uuid, description, isRequired, type, mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OfficeAgreement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("is_required")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 is 21 for the prefix, 15 for "OfficeAgreement" and 1 for the closing
        // parenthesis.
        return buildString(37) { 
            append("GeneratedJsonAdapter(").append("OfficeAgreement").append(')')
         }
    }
}
