/*
 * Converts CategoryData to and from a JSON object with the keys uuid, name and contents. uuid and
 * name share one nullable string adapter, and contents uses a list adapter for CategoryInfo; both
 * come from the Moshi instance given to the constructor. fromJson tracks which keys are present in
 * mask0. If any key is missing, it builds the object through a cached reflective constructor that
 * applies the declared defaults. toJson writes all three keys in order and throws on a null value.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryData>() {
    /**
     * The index order here (uuid 0, name 1, contents 2) must match the when branches and the mask
     * bits 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "contents")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val nullableListOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CategoryInfo::class.java), emptySet(), "contents")

    @Volatile
    private var constructorRef: Constructor<CategoryData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CategoryData)"

    override fun fromJson(reader: JsonReader): CategoryData {
        var result: CategoryData
        // Starting at -1 sets every bit; the three keys clear bits 0 to 2, so a complete object
        // ends at 0xfffffff8.
        var mask0 = -1
        reader.beginObject()

        var uuid: String? = null
        var name: String? = null
        var contents: List<CategoryInfo?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    contents = nullableListOfCategoryInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()

        // Every field was read, so no default values are needed
        if (mask0 == 0xfffffff8.toInt()) {
            result = CategoryData(
                    uuid = uuid,
                    name = name,
                    contents = contents
            )
        } else {
            // Example: {"uuid":"a","contents":[]} clears bits 0 and 2, giving 0xfffffffa. Bit 1 is
            // still set, so the constructor below gives name its default empty string.
            val localConstructor: Constructor<CategoryData>? =
                    constructorRef

            val constructor = if (localConstructor == null) {
                // The constructor is cached in the volatile field after the first lookup, so later
                // calls that miss a key skip the reflective search.
                constructorRef =
                        CategoryData::class.java.getDeclaredConstructor(String::class.java,
                                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }
            result = constructor.newInstance(uuid, name, contents, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CategoryData?) {
        // This adapter never writes JSON null for the whole object; a null value throws unless the
        // adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("contents")
        nullableListOfCategoryInfoAdapter.toJson(writer, value.contents)

        writer.endObject()
    }
}
