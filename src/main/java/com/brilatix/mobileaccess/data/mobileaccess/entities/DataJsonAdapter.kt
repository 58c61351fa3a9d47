/*
 * Converts Data to and from a JSON object with the single key "state", reading the value through
 * Moshi's adapter for CardStatus. fromJson records in bit 0 of a mask whether "state" appeared. If
 * it did, the constructor is called directly; otherwise the synthetic defaults constructor is
 * reflected once, cached in a volatile field, and invoked with the mask. toJson always writes the
 * "state" key.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.macmanager.entities.CardStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    @OptIn(ExperimentalStdlibApi::class)
    private val nullableCardStatusAdapter: JsonAdapter<CardStatus?> =
        moshi.adapter<CardStatus?>(CardStatus::class.java, emptySet(), "state")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    /**
     * The capacity 26 is the length of "GeneratedJsonAdapter(Data)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')') 
    }

    override fun fromJson(reader: JsonReader): Data {
        var state: CardStatus? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = nullableCardStatusAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so {"state": null}
                    // takes the direct path just as a present state does.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared. For {} the mask stays -1, so reflection runs, and
        // because Data declares null as the default the result equals Data(state = null).
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Data(
                state = state
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    Data::class.java.getDeclaredConstructor(CardStatus::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                state,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        nullableCardStatusAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
