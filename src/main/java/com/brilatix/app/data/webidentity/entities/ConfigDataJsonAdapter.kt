/*
 * Reads and writes ConfigData as a JSON object with the keys app_name, default_header and
 * default_footer. While reading, it tracks in a bitmask which keys were present. It then chooses
 * between the plain constructor and Kotlin's default-argument constructor, found by reflection and
 * cached for later reads. Writing emits all three keys in the same fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigData>() {
    /**
     * The position of each name here is the index that selectName returns, which the branches in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_name",
            "default_header",
            "default_footer")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")

    private val nullableDefaultHeaderAdapter: JsonAdapter<DefaultHeader?> =
        moshi.adapter(DefaultHeader::class.java, emptySet(), "defaultHeader")

    private val nullableDefaultFooterAdapter: JsonAdapter<DefaultFooter?> =
        moshi.adapter(DefaultFooter::class.java, emptySet(), "defaultFooter")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
     * threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigData>? = null

    override fun fromJson(reader: JsonReader): ConfigData {
        var appName: String? = null
        var defaultHeader: DefaultHeader? = null
        var defaultFooter: DefaultFooter? = null
        // Starts with every bit set. Bits 0, 1 and 2 are cleared when app_name, default_header and
        // default_footer are read, so a set bit means the field should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options, and the branch below skips
            // it.
            when (reader.selectName(options)) {
                0 -> {
                    // app_name
                    appName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // default_header
                    defaultHeader = nullableDefaultHeaderAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // default_footer
                    defaultFooter = nullableDefaultFooterAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys read gives -1 with bits 0 to 2 cleared, which is 0xfffffff8, so the plain
        // constructor is used. If only app_name was read, mask0 is -2 and the default path runs
        // instead.
        if (mask0 == 0xfffffff8.toInt()) {
            return ConfigData(
                appName = appName,
                defaultHeader = defaultHeader,
                defaultFooter = defaultFooter
            )
        } else {
            // Matches the synthetic constructor signature: the three fields, the Int mask, then
            // the DefaultConstructorMarker.
            val localConstructor: Constructor<ConfigData> = constructorRef ?:
                    ConfigData::class.java.getDeclaredConstructor(String::class.java,
                    DefaultHeader::class.java,
                    DefaultFooter::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // defaults. The trailing null fills the marker slot.
            return localConstructor.newInstance(appName,
                    defaultHeader,
                    defaultFooter,
                    mask0,
                    null)
        }
    }

    /**
     * Every key is written. A null field is passed to the nullable adapter, and the writer's
     * null-serialization setting decides whether that key appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: ConfigData?) {
        if (value == null) {
            // This adapter is not null-safe by itself, so writing a null ConfigData fails here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_name")
        nullableStringAdapter.toJson(writer, value.appName)
        writer.name("default_header")
        nullableDefaultHeaderAdapter.toJson(writer, value.defaultHeader)
        writer.name("default_footer")
        nullableDefaultFooterAdapter.toJson(writer, value.defaultFooter)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ConfigData").append(')') }
}
