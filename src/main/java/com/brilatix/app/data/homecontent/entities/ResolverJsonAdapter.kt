/*
 * Reads and writes Resolver as a flat JSON object with six keys. One String adapter serves the
 * three text fields, one Long adapter serves the two numeric fields, and a List<String> adapter
 * handles path. fromJson keeps a bit mask in which reading key index i of options clears bit i.
 * After the loop it calls the constructor directly when all six keys were seen, or otherwise
 * passes the mask to a cached reflective defaults constructor. toJson writes every key in declared
 * order and throws on a null root value.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResolverJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Resolver>() {
    /**
     * Order matters: the index that selectName returns drives both the when branch and the mask
     * bit that is cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parentType", "fieldName", "returnType",
        "startOffset", "duration", "path")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "parentType")

    /**
     * javaObjectType requests the boxed Long type, matching the nullable Long? fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "startOffset")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<Resolver>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Resolver")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Resolver {
        var parentType: String? = null
        var fieldName: String? = null
        var returnType: String? = null
        var startOffset: Long? = null
        var duration: Long? = null
        var path: List<String>? = null
        // Example: input holding only "path" clears bit 5, leaving 0xffffffdf, with bits 0 to 4
        // still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    parentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    fieldName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    returnType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    startOffset = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    path = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has the low six bits cleared, which means every key appeared, possibly with a
        // JSON null.
        return if (mask0 == 0xffffffc0.toInt()) {
            Resolver(
                parentType = parentType,
                fieldName = fieldName,
                returnType = returnType,
                startOffset = startOffset,
                duration = duration,
                path = path,
            )
        } else {
            // With the example mask, the defaults constructor gives parentType, fieldName and
            // returnType an empty string and startOffset and duration zero, while path takes the
            // parsed list.
            val localConstructor: Constructor<Resolver> = this.constructorRef ?:
                Resolver::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Argument order must match the parameter types passed to getDeclaredConstructor,
            // followed by the mask and a null marker.
            localConstructor.newInstance(
                parentType,
                fieldName,
                returnType,
                startOffset,
                duration,
                path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Resolver?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, and null fields are passed to the
        // nullable adapters unchanged.
        writer.beginObject()
        writer.name("parentType")
        nullableStringAdapter.toJson(writer, value.parentType)
        writer.name("fieldName")
        nullableStringAdapter.toJson(writer, value.fieldName)
        writer.name("returnType")
        nullableStringAdapter.toJson(writer, value.returnType)
        writer.name("startOffset")
        nullableLongAdapter.toJson(writer, value.startOffset)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value.duration)
        writer.name("path")
        nullableListOfStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
