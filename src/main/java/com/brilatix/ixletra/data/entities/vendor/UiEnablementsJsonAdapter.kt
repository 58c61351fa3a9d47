/*
 * Converts UiEnablements to and from a JSON object with three optional boolean keys, all handled
 * by one shared nullable Boolean adapter. fromJson clears one mask bit per key it finds and skips
 * unknown keys. It then builds directly when all three appeared, or through a cached reflected
 * constructor that uses the mask to apply defaults. toJson writes the three keys in a fixed order,
 * nulls included.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiEnablementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UiEnablements>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName follow this order and drive the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_notes",
            "use_subtotal_for_redemptions", "show_readiness_estimate")

    /**
     * One adapter serves all three fields. The boxed Boolean class lets a JSON null come through
     * as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNotes")

    @Volatile
    private var constructorRef: Constructor<UiEnablements>? = null

    override fun fromJson(reader: JsonReader): UiEnablements {
        reader.beginObject()
        var showNotes: Boolean? = null
        var useSubtotalForRedemptions: Boolean? = null
        var showReadinessEstimate: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 1 stands for show_notes, 2 for use_subtotal_for_redemptions and 4 for
                // show_readiness_estimate.
                0 -> {
                  showNotes = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
                }
                1 -> {
                  useSubtotalForRedemptions = nullableBooleanAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
                }
                2 -> {
                  showReadinessEstimate = nullableBooleanAdapter.fromJson(reader)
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
        // Only the low three bits are tracked, so -8 means every key was seen. A body with only
        // show_notes leaves -2, which takes the reflective branch.
        if (mask0 == -8) {
          return UiEnablements(
              showNotes = showNotes,
              useSubtotalForRedemptions = useSubtotalForRedemptions,
              showReadinessEstimate = showReadinessEstimate
          )
        } else {
          // Missing properties are filled in by the synthetic defaults constructor
          val localConstructor: Constructor<UiEnablements> = this.constructorRef
              ?: UiEnablements::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                  Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
          // The mask picks which arguments become defaults, and the trailing null fills the marker
          // parameter.
          return localConstructor.newInstance(showNotes, useSubtotalForRedemptions,
              showReadinessEstimate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UiEnablements?) {
        if (value == null) {
          // A null top-level value is refused here, so nullable use needs the nullSafe wrapper.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_notes")
        nullableBooleanAdapter.toJson(writer, value.showNotes)
        writer.name("use_subtotal_for_redemptions")
        nullableBooleanAdapter.toJson(writer, value.useSubtotalForRedemptions)
        writer.name("show_readiness_estimate")
        nullableBooleanAdapter.toJson(writer, value.showReadinessEstimate)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UiEnablements").append(')') }
}
