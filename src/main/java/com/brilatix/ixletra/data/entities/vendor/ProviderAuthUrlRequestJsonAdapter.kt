/*
 * Converts ProviderAuthUrlRequest to and from a JSON object with the keys vertical, owner_type,
 * owner_uuid and redirect_url, and reads and writes all four as nullable strings through one
 * shared Moshi adapter. fromJson reads each name once and clears a bit in a mask for every known
 * key it meets. It then calls the plain constructor or, when some key was absent, a reflected
 * constructor that takes the mask so absent properties keep their Kotlin defaults. toJson writes
 * all four keys in a fixed order, null values included.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProviderAuthUrlRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderAuthUrlRequest>() {
    /**
     * selectName returns the position of a key in this list, so the branches 0 to 3 in fromJson
     * depend on this order. Reordering the names here needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vertical",
            "owner_type", "owner_uuid", "redirect_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "vertical")

    @Volatile
    private var constructorRef: Constructor<ProviderAuthUrlRequest>? = null

    override fun fromJson(reader: JsonReader): ProviderAuthUrlRequest {
        reader.beginObject()
        var vertical: String? = null
        var ownerType: String? = null
        var ownerUuid: String? = null
        var redirectUrl: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 1 stands for vertical, 2 for owner_type, 4 for owner_uuid and 8 for
                // redirect_url. An explicit JSON null still clears the bit, so the property is set
                // to null rather than to its default.
                0 -> {
                  vertical = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
                }
                1 -> {
                  ownerType = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
                }
                2 -> {
                  ownerUuid = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
                }
                3 -> {
                  redirectUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
                }
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so this holds only when all four keys
        // appeared. With only vertical and owner_type present, mask0 is -4 and the reflective path
        // runs instead.
        if (mask0 == -16) {
          return ProviderAuthUrlRequest(
              vertical = vertical,
              ownerType = ownerType,
              ownerUuid = ownerUuid,
              redirectUrl = redirectUrl
          )
        } else {
          // Missing properties are filled in by the synthetic defaults constructor
          val localConstructor: Constructor<ProviderAuthUrlRequest> = this.constructorRef
              ?: ProviderAuthUrlRequest::class.java.getDeclaredConstructor(String::class.java,
                  String::class.java, String::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          // The mask tells the constructor which arguments to replace with defaults, and the
          // trailing null fills the marker parameter.
          return localConstructor.newInstance(vertical, ownerType, ownerUuid, redirectUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProviderAuthUrlRequest?) {
        if (value == null) {
          // A null top-level value is refused here, so callers that may hold null must use the
          // nullSafe wrapper.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vertical")
        nullableStringAdapter.toJson(writer, value.vertical)
        writer.name("owner_type")
        nullableStringAdapter.toJson(writer, value.ownerType)
        writer.name("owner_uuid")
        nullableStringAdapter.toJson(writer, value.ownerUuid)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ProviderAuthUrlRequest").append(')') }
}
