/*
 * Converts between JSON objects and TraitUtilityButtons, reading and writing the one key
 * "utility_buttons" as a list of Trait through a nested adapter obtained from Moshi. fromJson
 * records in a bit mask whether that key appeared. It then builds the result through the plain
 * constructor, or, when the key was absent, through a cached reflective constructor that applies
 * the class's own default.
 */
package com.brilatix.app.data.traits.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class TraitUtilityButtonsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraitUtilityButtons>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "utility_buttons",
        )
    private val nullableListOfTraitAdapter: JsonAdapter<List<Trait>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Trait::class.java),
            emptySet(),
            "utilityButtons",
        )

    /**
     * Caches the defaults constructor after its first lookup; concurrent first calls may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TraitUtilityButtons>? = null

    override fun fromJson(reader: JsonReader): TraitUtilityButtons? {
        var utilityButtons: List<Trait>? = null
        // All bits set means every field is still defaulted; reading utility_buttons clears bit 0,
        // even when its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    utilityButtons = nullableListOfTraitAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TraitUtilityButtons(
                utilityButtons = utilityButtons,
            )
        }
        val localConstructor: Constructor<TraitUtilityButtons> =
            this.constructorRef ?: TraitUtilityButtons::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            utilityButtons,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TraitUtilityButtons?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("utility_buttons")
        nullableListOfTraitAdapter.toJson(writer, value_.utilityButtons)
        writer.endObject()
    }

    /**
     * Capacity 41 equals the 21-character prefix, the 19-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("TraitUtilityButtons").append(')')
        }
}
