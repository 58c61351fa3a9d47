/*
 * Reads and writes CompaniesResponse JSON with the keys data, total, count and paging, handing
 * each value to an adapter obtained from the Moshi instance. fromJson records in a bit mask which
 * of the four keys appeared. It uses the plain constructor when all four did; otherwise it calls a
 * constructor found by reflection and cached across calls. The list adapter is built for
 * List<Company>, so each element is read and written by whatever adapter Moshi supplies for
 * Company.
 */
package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompaniesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompaniesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "total",
        "count",
        "paging"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a lookup by the raw
     * List::class.java would lose.
     */
    private val nullableListOfCompanyAdapter: JsonAdapter<List<Company>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Company::class.java),
        emptySet(),
        "companies"
    )
    /**
     * total and count share this one Int adapter; the name "total" is only the first property it
     * serves.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total"
    )
    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(
        Paging::class.java,
        emptySet(),
        "paging"
    )

    @Volatile
    private var constructorRef: Constructor<CompaniesResponse>? = null

    override fun fromJson(reader: JsonReader): CompaniesResponse? {
        reader.beginObject()
        var companies: List<Company>? = null
        var total: Int? = null
        var count: Int? = null
        var paging: Paging? = null
        // Each bit cleared in mask0 marks a property read from the JSON; bits left set fall back to defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key not in options gives -1 without being consumed, so its name and value are both
            // skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companies = nullableListOfCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 means bits 0 to 3 were all cleared. If "paging" is absent, bit 3 stays set,
        // mask0 is 0xfffffff8, and the constructor below gives paging its default of null.
        if (mask0 == 0xfffffff0.toInt()) {
            return CompaniesResponse(companies, total, count, paging)
        }

        val localConstructorRef = constructorRef
        // The first call with a missing key looks up and stores the constructor, and later calls
        // reuse it; a race between threads only repeats the lookup.
        return if (localConstructorRef == null) {
            // The parameter list must be CompaniesResponse's four property types followed by the
            // primitive int mask and the marker type, or getDeclaredConstructor throws.
            val newConstructor = CompaniesResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Paging::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = newConstructor
            newConstructor.newInstance(companies, total, count, paging, mask0, null)
        } else {
            localConstructorRef.newInstance(companies, total, count, paging, mask0, null)
        }
    }

    /**
     * All four keys are written even when their values are null; whether the null pairs appear
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CompaniesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfCompanyAdapter.toJson(writer, value_.companies)

        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)

        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)

        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 is the length of "GeneratedJsonAdapter(CompaniesResponse)", which is 21
        // + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("CompaniesResponse")
            append(')')
        }
    }
}
