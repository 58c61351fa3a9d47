/*
 * Streams SamlProvider to and from JSON with Moshi, using one String adapter for all ten fields.
 * Reading matches each key against the options table by index, stores the value in a local, and
 * clears that index's bit in mask. When the object ends, fully cleared low ten bits select the
 * primary constructor; anything else goes through the cached default-arguments constructor in
 * constructorRef. Writing emits all ten keys in table order.
 */
package com.brilatix.app.data.sso.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SamlProviderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SamlProvider>() {
    /**
     * selectName returns a key's index in this list, and branch i and bit 1 shl i both depend on
     * that index. The list and the when branches must therefore change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "name",
        "idp_entity_id",
        "single_signon_service",
        "single_signout_service",
        "created_at",
        "updated_at",
        "issuer_id",
        "relay_state",
        "callback_uri",
    )

    /**
     * Shared by every field, since all ten properties are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    /**
     * Stays null until an object with at least one missing key arrives. Volatile publication lets
     * later calls on any thread reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<SamlProvider>? = null

    override fun fromJson(reader: JsonReader): SamlProvider? {
        var uuid: String? = null
        var name: String? = null
        var idpEntityId: String? = null
        var singleSignonService: String? = null
        var singleSignoutService: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var issuerId: String? = null
        var relayState: String? = null
        var callbackUri: String? = null

        // -1 has every bit set. Bits 0 to 9 each stand for one property and are cleared as keys
        // are read.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, including any nested
                    // object or array that value holds.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // Reading "idp_entity_id": null clears bit 0x4 like any other value, so an
                    // explicit null counts as supplied rather than defaulted. If a key repeats,
                    // the last value wins.
                    idpEntityId= nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    singleSignonService = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    singleSignoutService = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    issuerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    relayState = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    callbackUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }

        reader.endObject()

        // Equality holds only when all ten bits in 0x3FF were cleared. Worked case: a body with
        // only uuid and relay_state gives -1 and not 0x1 and not 0x100 = 0xFFFFFEFE, so the
        // reflective branch runs.
        if (mask == 0xFFFFFC00.toInt()) {
            return SamlProvider(
                uuid,
                name,
                idpEntityId,
                singleSignonService,
                singleSignoutService,
                createdAt,
                updatedAt,
                issuerId,
                relayState,
                callbackUri,
            )
        } else {
            // This parameter list matches Kotlin's generated defaults constructor: ten Strings, a
            // primitive int mask and the marker class. A mismatch would make
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef ?:
                SamlProvider::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Each set bit in mask makes the constructor substitute that property's declared
            // default; null is passed for the marker parameter.
            return localConstructor.newInstance(
                uuid,
                name,
                idpEntityId,
                singleSignonService,
                singleSignoutService,
                createdAt,
                updatedAt,
                issuerId,
                relayState,
                callbackUri,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() supplies that behaviour.
     * Otherwise the object gets all ten keys in declaration order, with null fields written or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SamlProvider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("uuid")
            nullableStringAdapter.toJson(writer, value.uuid)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("idp_entity_id")
            nullableStringAdapter.toJson(writer, value.idpEntityId)
            writer.name("single_signon_service")
            nullableStringAdapter.toJson(writer, value.singleSignonService)
            writer.name("single_signout_service")
            nullableStringAdapter.toJson(writer, value.singleSignoutService)
            writer.name("created_at")
            nullableStringAdapter.toJson(writer, value.createdAt)
            writer.name("updated_at")
            nullableStringAdapter.toJson(writer, value.updatedAt)
            writer.name("issuer_id")
            nullableStringAdapter.toJson(writer, value.issuerId)
            writer.name("relay_state")
            nullableStringAdapter.toJson(writer, value.relayState)
            writer.name("callback_uri")
            nullableStringAdapter.toJson(writer, value.callbackUri)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label naming the adapter's type; 34 is just the builder's starting capacity.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("SamlProvider").append(')')
        }
}
