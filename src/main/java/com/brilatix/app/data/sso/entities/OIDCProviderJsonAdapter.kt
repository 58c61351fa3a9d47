/*
 * Converts OIDCProvider to and from JSON objects by streaming with Moshi. fromJson walks the
 * object key by key and matches each key against a fixed options table. It reads each value with a
 * shared Int or String adapter and clears one bit in a mask for each matched key. When the object
 * closes, the mask decides between the primary constructor and a reflected default-arguments
 * constructor, which is cached in constructorRef. toJson writes all ten keys in the table's order.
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
class OIDCProviderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OIDCProvider>() {
    /**
     * The position of each key here is the index that selectName returns. That index picks the
     * when branch and the mask bit (index i clears bit 1 shl i), so reordering or inserting a key
     * means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of (
        "id",
        "uuid",
        "name",
        "redirect_uri",
        "issuer",
        "client_id",
        "client_secret",
        "created_at",
        "updated_at",
        "callback_uri",
    )

    /**
     * Serves only the id field; javaObjectType asks for the boxed Integer type so that the adapter
     * can yield null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * One instance serves all nine String fields; the "uuid" name passed here does not limit which
     * keys it reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid",
    )

    @Volatile
    private var constructorRef: Constructor<OIDCProvider>? = null

    override fun fromJson(reader: JsonReader): OIDCProvider? {
        var id: Int? = null
        var uuid: String? = null
        var name: String? = null
        var redirectUri: String? = null
        var issuer: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var callbackUri: String? = null

        // All 32 bits start set. Each key found clears its bit, so a set bit among the low ten
        // marks a property whose Kotlin default must be used.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not in options. Both the name and
                    // the value are skipped, so unknown keys never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the key counts as present and
                    // the property gets null rather than its default. If a key repeats, the later
                    // value overwrites the earlier one.
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    redirectUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    issuer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    clientId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    callbackUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }

        reader.endObject()
        // The mask equals 0xFFFFFC00 only when all ten low bits were cleared, meaning every key
        // appeared and the plain constructor is enough. Example: an object with only id and name
        // leaves mask 0xFFFFFFFA, which fails this test and takes the reflective path.
        if (mask == 0xFFFFFC00.toInt()) {
            return OIDCProvider(
                id,
                uuid,
                name,
                redirectUri,
                issuer,
                clientId,
                clientSecret,
                createdAt,
                updatedAt,
                callbackUri,
            )
        } else {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the ten
            // property types, then an int bitmask, then the marker type. The result is stored so
            // this reflection runs once per adapter.
            val localConstructor = constructorRef ?:
                OIDCProvider::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker slot. Every default here is null, so missing keys end
            // up null on either path.
            return localConstructor.newInstance(
                id,
                uuid,
                name,
                redirectUri,
                issuer,
                clientId,
                clientSecret,
                createdAt,
                updatedAt,
                callbackUri,
                mask,
                null,
            )
        }
    }

    /**
     * A null value is rejected outright; callers who want null output must wrap the adapter with
     * nullSafe(). Every property is written in declaration order, and whether null values appear
     * as keys depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OIDCProvider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            nullableIntAdapter.toJson(writer, value.id)
            writer.name("uuid")
            nullableStringAdapter.toJson(writer, value.uuid)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("redirect_uri")
            nullableStringAdapter.toJson(writer, value.redirect_uri)
            writer.name("issuer")
            nullableStringAdapter.toJson(writer, value.issuer)
            writer.name("client_id")
            nullableStringAdapter.toJson(writer, value.client_id)
            writer.name("client_secret")
            nullableStringAdapter.toJson(writer, value.client_secret)
            writer.name("created_at")
            nullableStringAdapter.toJson(writer, value.createdAt)
            writer.name("updated_at")
            nullableStringAdapter.toJson(writer, value.updatedAt)
            writer.name("callback_uri")
            nullableStringAdapter.toJson(writer, value.callbackUri)
            writer.endObject()
        }
    }

    /**
     * 34 is only the builder's initial capacity; the resulting text is fixed for this adapter.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("OIDCProvider").append(')')
        }
}
