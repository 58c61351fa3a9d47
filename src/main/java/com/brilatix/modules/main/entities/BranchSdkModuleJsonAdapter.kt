/*
 * Reads and writes BranchSdkModule as a JSON object with a single url key, using Moshi's adapter
 * for nullable String. fromJson tracks in mask0 whether url appeared and picks either a direct or
 * a reflective constructor call; toJson writes url back, and other keys are skipped on read.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchSdkModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BranchSdkModule>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<BranchSdkModule>? = null

    override fun fromJson(reader: JsonReader): BranchSdkModule {
        var url: String? = null
        // Bit 0 clears when url is read, so -1 after the loop means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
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
        // -2 is -1 with bit 0 cleared, so any present url key, even one holding JSON null, takes
        // the direct call; an absent key goes to the defaults constructor, which supplies the
        // declared null.
        return if (mask0 == -2) {
            BranchSdkModule(
                url = url
            )
        } else {
            // The constructor is looked up by its String, primitive int mask and marker
            // parameters, and is cached in the volatile constructorRef for later reads without
            // url.
            val localConstructor = constructorRef
                ?: BranchSdkModule::class.java.getDeclaredConstructor(
                     String::class.java,
                     Int::class.javaPrimitiveType,
                     Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                url,
                mask0,
                null
            )

        }
    }

    override fun toJson(writer: JsonWriter, value: BranchSdkModule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BranchSdkModule)"
}
