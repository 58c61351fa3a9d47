/*
 * Converts Credential objects to and from JSON objects with seven fixed keys, each value handled
 * by a Moshi adapter built once per instance. fromJson reads keys in any order into locals and
 * clears one mask bit for each optional property it sees. If all six appeared it calls the
 * Credential constructor directly; otherwise it reflects Kotlin's synthetic defaults constructor
 * so that missing properties take their declared defaults. That constructor is cached in a
 * volatile field shared by all calls, and toJson writes all seven keys in a fixed order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credential>() {
    /**
     * selectName below returns these positions, "id" at 0 through "isSuspend" at 6, so reordering
     * the names would route values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "partNumber", "partnumberFriendlyName", "cardNumber", "status",
        "credentialType", "isSuspend")

    @OptIn(ExperimentalStdlibApi::class)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "id")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "partNumber")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSuspend")

    /**
     * Filled on the first read that lacks an optional key; if two first reads race, the lookup
     * simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Credential>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Credential").append(')') 
    }

    override fun fromJson(reader: JsonReader): Credential {
        var id: Long? = null
        var partNumber: String? = null
        var partnumberFriendlyName: String? = null
        var cardNumber: String? = null
        var status: String? = null
        var credentialType: String? = null
        var isSuspend: Boolean? = null
        // Starts with all bits set; partNumber clears bit 1 and so on up to isSuspend, which
        // clears bit 6, while bit 0, belonging to id, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names missing from options give -1 and are skipped together with their values; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null id fails here through unexpectedNull, while an absent id fails
                    // after the loop through missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    partNumber = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is a JSON null, so an explicit null
                    // stays null rather than taking the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    partnumberFriendlyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    credentialType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isSuspend = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 is -1 with bits 1 to 6 cleared. Input holding only id and status leaves the
        // mask at 0xffffffef, which fails this test.
        if (mask0 == 0xffffff81.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Credential(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                partNumber = partNumber,
                partNumberFriendlyName = partnumberFriendlyName,
                cardNumber = cardNumber,
                status = status,
                credentialType = credentialType,
                isSuspend = isSuspend
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    Credential::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // For that example bits 1, 2, 3, 5 and 6 stay set, so the synthetic constructor uses
            // the defaults for those five properties and keeps the status that was read; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                partNumber,
                partnumberFriendlyName,
                cardNumber,
                status,
                credentialType,
                isSuspend,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Credential?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("partNumber")
        nullableStringAdapter.toJson(writer, value_.partNumber)
        // The JSON key writes "partnumber" in lower case, unlike the property
        // partNumberFriendlyName, and fromJson reads the same key.
        writer.name("partnumberFriendlyName")
        nullableStringAdapter.toJson(writer, value_.partNumberFriendlyName)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("credentialType")
        nullableStringAdapter.toJson(writer, value_.credentialType)
        writer.name("isSuspend")
        nullableBooleanAdapter.toJson(writer, value_.isSuspend)
        writer.endObject()
    }
}
