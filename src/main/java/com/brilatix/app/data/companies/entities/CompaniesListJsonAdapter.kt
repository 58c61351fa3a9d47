/*
 * Reads and writes CompaniesList with Moshi by hand. fromJson tracks which fields appeared in a
 * bit mask. When every field is present it calls the primary constructor. Otherwise it calls the
 * synthetic Kotlin defaults constructor, looked up by reflection once and then cached, so missing
 * fields take their declared defaults. toJson writes the single companies key through the same
 * nested list adapter.
 */
package com.brilatix.app.data.companies.entities

import app.lorrerix.ProviderApiHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompaniesListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompaniesList>() {
    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing may
     * both look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CompaniesList>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("companies")

    /**
     * A single nested adapter handles List<Company>? for both reading and writing.
     */
    private val nullableListOfCompanyAdapter: JsonAdapter<List<Company>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, Company::class.java),
                    emptySet(), "companies")

    override fun fromJson(reader: JsonReader): CompaniesList {
        var companies: List<Company>? = null
        // All bits start set, and each set bit marks a parameter that still needs its default;
        // only bit 0, for companies, is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    companies = nullableListOfCompanyAdapter.fromJson(reader)
                    // Clear bit 0: "companies" was present in the JSON
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"companies":[...]} gives a mask of -2 and uses the plain constructor; {}
        // keeps -1 and falls through to the defaults path. An explicit JSON null also clears the
        // bit, so companies is then set to null as given.
        return if (mask0 == -2) {
            CompaniesList(companies = companies)
        } else {
            // Missing fields: use the synthetic constructor so Kotlin defaults apply
            val localConstructor: Constructor<CompaniesList> =
                    this.constructorRef ?:
                            CompaniesList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                                this.constructorRef = it
                            }
            // The arguments are the parsed value, the mask whose set bit 0 makes the constructor
            // use the default null, and the required null marker.
            localConstructor.newInstance(
                    companies,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null CompaniesList is rejected here; the companies key is always written, even when its
     * value is null.
     */
    override fun toJson(writer: JsonWriter, value: CompaniesList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("companies")
        this.nullableListOfCompanyAdapter.toJson(writer, value.companies)

        writer.endObject()
    }

    override fun toString(): String {
        return ProviderApiHelper.buildCheckedString(35, "GeneratedJsonAdapter(CompaniesList)", "StringBuilder(capacity).…builderAction).toString()")
    }
}
