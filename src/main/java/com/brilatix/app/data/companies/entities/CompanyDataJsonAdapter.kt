/*
 * Reads and writes CompanyData as a JSON object with keys data, total, count and paging, passing
 * each value to a nested adapter taken from the Moshi instance at construction. fromJson records
 * in a bitmask which keys appeared. It calls the plain constructor when all four were present, or
 * otherwise the reflective defaults constructor, so absent keys take their declared defaults.
 * toJson writes all four keys in a fixed order.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyDataJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyData>() {
    /**
     * Each name's position is the number selectName returns, so it must match the when branches in
     * fromJson: 0 data, 1 total, 2 count, 3 paging.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "count",
                                                                    "paging")

    private val nullableCompaniesListAdapter: JsonAdapter<CompaniesList?> =
            moshi.adapter(CompaniesList::class.java, emptySet(), "data")

    /**
     * Shared by total and count, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
                                                                      emptySet(), "total")

    private val nullableCompanyPagingAdapter: JsonAdapter<CompanyPaging?> =
            moshi.adapter(CompanyPaging::class.java, emptySet(), "paging")

    override fun toString(): String = "GeneratedJsonAdapter(CompanyData)"

    @Volatile
    private var constructorRef: Constructor<CompanyData>? = null

    override fun fromJson(reader: JsonReader): CompanyData {
        var data: CompaniesList? = null
        var total: Int? = null
        var count: Int? = null
        var paging: CompanyPaging? = null
        // A set bit means the property was absent and its default is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableCompaniesListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    paging = nullableCompanyPagingAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning every key appeared. If total was missing,
        // the mask ends as -14 with bit 1 still set, and the defaults constructor gives total its
        // default 0; a total key present with JSON null keeps null instead.
        if (mask == -16) {
            return CompanyData(data, total, count, paging)
        }
        val constructor = constructorRef ?: CompanyData::class.java.getDeclaredConstructor(
                CompaniesList::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                CompanyPaging::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with defaults.
        return constructor.newInstance(data, total, count, paging, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CompanyData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableCompaniesListAdapter.toJson(writer, value.data)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.name("paging")
        nullableCompanyPagingAdapter.toJson(writer, value.paging)
        writer.endObject()
    }
}
