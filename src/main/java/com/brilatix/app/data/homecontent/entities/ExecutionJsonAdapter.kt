/*
 * Converts between JSON and Execution with Moshi, handling its single "resolvers" property.
 * Reading records in one mask bit whether the key appeared. It then calls the plain constructor if
 * the key was seen, or a cached reflective defaults constructor if not, so an absent key yields
 * the class default. Writing always emits the key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExecutionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Execution>() {
    /**
     * Cached defaults constructor, looked up on the first read that lacks "resolvers".
     */
    @Volatile
    private var constructorRef: Constructor<Execution>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("resolvers")

    /**
     * Resolver elements are handled by whatever adapter the Moshi instance supplies for that type.
     */
    private val nullableListOfResolverAdapter: JsonAdapter<List<Resolver>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Resolver::class.java),
        emptySet(), "resolvers")

    override fun toString(): String = "GeneratedJsonAdapter(Execution)"

    override fun fromJson(reader: JsonReader): Execution {
        var resolvers: List<Resolver>? = null
        // Bit 0 is cleared once "resolvers" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    resolvers = nullableListOfResolverAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // (1 shl 0).inv() is -2, with every bit but bit 0 set. That holds exactly when "resolvers"
        // was read, even as JSON null, so an explicit null stays null rather than becoming the
        // empty default.
        if (mask0 == (1 shl 0).inv()) {
            return Execution(resolvers)
        } else {
            // "resolvers" was missing: use the synthetic defaults constructor so its default value applies.
            val localConstructor: Constructor<Execution> = this.constructorRef
                ?: Execution::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 is still -1 here, so bit 0 tells the constructor to use the default for
            // resolvers; the trailing null fills the marker parameter.
            return localConstructor.newInstance(resolvers, mask0, null)
        }
    }

    /**
     * Rejects a null Execution with NullPointerException; wrap the adapter with nullSafe() to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value: Execution?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resolvers")
        nullableListOfResolverAdapter.toJson(writer, value.resolvers)
        writer.endObject()
    }
}
