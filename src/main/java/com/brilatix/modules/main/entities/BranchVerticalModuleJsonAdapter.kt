/*
 * Converts a BranchVerticalModule to and from a JSON object with the keys "vertical" and
 * "app_instance_config_uuid", handing each value to a Moshi adapter for DeepLinkScreen or String.
 * fromJson accepts the keys in any order, skips unknown ones and records in a bit mask which known
 * keys appeared. If both appeared it calls the two-argument constructor directly. Otherwise it
 * calls the defaults constructor by reflection and caches that constructor in constructorRef.
 * toJson writes both keys every time, even when their values are null.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BranchVerticalModuleJsonAdapter(moshi: Moshi) : JsonAdapter<BranchVerticalModule>() {
    /**
     * selectName returns the index into this list: 0 for "vertical", 1 for
     * "app_instance_config_uuid", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vertical", "app_instance_config_uuid")
    private val nullableDeepLinkScreenAdapter: JsonAdapter<DeepLinkScreen?> = moshi.adapter(DeepLinkScreen::class.java, emptySet(), "vertical")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "appInstanceConfigUUID")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, each only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BranchVerticalModule>? = null

    override fun fromJson(reader: JsonReader): BranchVerticalModule {
        reader.beginObject()
        var vertical: DeepLinkScreen? = null
        var appInstanceConfigUUID: String? = null
        // Each bit still set marks a field that was absent and takes its default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vertical = nullableDeepLinkScreenAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    appInstanceConfigUUID = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, so -1 and ~1 and ~2 gives -4. If either key is
        // missing its bit stays set, and control falls through to the reflective path, where that
        // property gets its default.
        if (mask == -4) {
            return BranchVerticalModule(vertical, appInstanceConfigUUID)
        }
        val localConstructor: Constructor<BranchVerticalModule> = this.constructorRef
            ?: BranchVerticalModule::class.java.getDeclaredConstructor(
                DeepLinkScreen::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills its DefaultConstructorMarker parameter.
        return localConstructor.newInstance(vertical, appInstanceConfigUUID, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BranchVerticalModule?) {
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vertical")
        nullableDeepLinkScreenAdapter.toJson(writer, value.vertical)

        writer.name("app_instance_config_uuid")
        nullableStringAdapter.toJson(writer, value.appInstanceConfigUUID)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BranchVerticalModule)"
}
