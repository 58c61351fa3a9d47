/*
 * Converts DeviceSetupResponse to and from a JSON object with six keys. It reads id through
 * Moshi's adapter for Any, the four string keys through one shared String adapter, and
 * "credential" through whatever adapter the Moshi instance resolves for Credential. fromJson
 * records in an int mask which of the five defaulted properties appeared. If all five did, it
 * calls the constructor directly; otherwise it invokes the reflected synthetic defaults
 * constructor, cached in a volatile field, so missing strings become "" and a missing credential
 * becomes null. toJson writes all six keys in a fixed order.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceSetupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceSetupResponse>() {
    /**
     * selectName returns these positions, "id" at 0 through "credential" at 5, and the when
     * branches below depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "invitationCode", "status", "createdDate", "expirationDate",
        "credential")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
        emptySet(), "id")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "invitationCode")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableCredentialAdapter: JsonAdapter<Credential?> =
        moshi.adapter<Credential?>(Credential::class.java, emptySet(), "credential")

    @Volatile
    private var constructorRef: Constructor<DeviceSetupResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeviceSetupResponse").append(')') 
    }

    override fun fromJson(reader: JsonReader): DeviceSetupResponse {
        var id: Any? = null
        var invitationCode: String? = null
        var status: String? = null
        var createdDate: String? = null
        var expirationDate: String? = null
        var credential: Credential? = null
        // Bits 1 to 5 track invitationCode through credential; id declares no default, so bit 0
        // stays set and id is simply null when absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null or absent id is accepted, since the property is a nullable Any.
                0 -> id = nullableAnyAdapter.fromJson(reader)
                1 -> {
                    invitationCode = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared for a JSON null too, so "invitationCode": null yields
                    // null, while an absent key yields the declared default "".
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    credential = nullableCredentialAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared. {"id": 7, "status": "open"} clears only bit
        // 2, leaving 0xfffffffb, so this test fails.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DeviceSetupResponse(
                id = id,
                invitationCode = invitationCode,
                status = status,
                createdDate = createdDate,
                expirationDate = expirationDate,
                credential = credential
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list must match the synthetic constructor exactly: the six
                // property types, then the int mask and the marker.
                localConstructor =
                    DeviceSetupResponse::class.java.getDeclaredConstructor(Any::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Credential::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // With that mask, invitationCode, createdDate and expirationDate become "" and
            // credential becomes null, while id and status keep the values read; the final null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                invitationCode,
                status,
                createdDate,
                expirationDate,
                credential,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceSetupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableAnyAdapter.toJson(writer, value_.id)
        writer.name("invitationCode")
        nullableStringAdapter.toJson(writer, value_.invitationCode)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("createdDate")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.name("credential")
        nullableCredentialAdapter.toJson(writer, value_.credential)
        writer.endObject()
    }
}
