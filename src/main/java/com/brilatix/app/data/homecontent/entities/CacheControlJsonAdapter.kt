/*
 * Reads and writes CacheControl as a JSON object with the keys version and hints, handing each
 * value to a nullable adapter taken from the Moshi instance passed in. fromJson records in a bit
 * mask which keys appeared. If every key appeared it calls the plain constructor; otherwise it
 * calls a reflective constructor that fills absent properties with their declared defaults. That
 * constructor is looked up once and cached in constructorRef. toJson writes both keys in a fixed
 * order and rejects a null value.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CacheControlJsonAdapter(moshi: Moshi) : JsonAdapter<CacheControl>() {
    /**
     * Key order fixes the index selectName returns: version is 0 and hints is 1, matching the
     * branches in fromJson and the mask bits 0x1 and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "hints")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    private val nullableListOfHintAdapter: JsonAdapter<List<Hint>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Hint::class.java), emptySet(),
            "hints")

    @Volatile
    private var constructorRef: Constructor<CacheControl>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CacheControl)"

    override fun fromJson(reader: JsonReader): CacheControl {
        var result: CacheControl
        // All bits start set, and each key read clears its own bit, so a bit still set afterwards
        // means that property was absent and should take its default. An explicit JSON null still
        // clears the bit, so null, not the default, is passed.
        var mask0 = -1
        reader.beginObject()

        var version: Int? = null
        var hints: List<Hint>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    hints = nullableListOfHintAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read, so no default values are needed
        if (mask0 == 0xfffffffc.toInt()) {
            result = CacheControl(
                    version = version,
                    hints = hints
            )
        } else {
            // Example: {"version": 3} leaves mask0 at 0xfffffffe, so this branch runs, and hints,
            // whose bit 1 is still set, gets the default declared in CacheControl.
            val localConstructor: Constructor<CacheControl>? =
                    constructorRef

            val constructor = if (localConstructor == null) {
                // The constructor looked up here takes the properties, then the int mask, then a
                // marker argument, for which null is passed. Two threads racing here would both
                // store the same constructor.
                constructorRef =
                        CacheControl::class.java
                                .getDeclaredConstructor(Int::class.javaObjectType,
                                List::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }
            result = constructor.newInstance(version, hints, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CacheControl?) {
        // Null input is rejected rather than written as JSON null; callers that need null support
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)

        writer.name("hints")
        nullableListOfHintAdapter.toJson(writer, value.hints)

        writer.endObject()
    }
}
