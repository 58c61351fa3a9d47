/*
 * Reads and writes StatusResponse JSON objects that have one required status key, and passes the
 * value to whichever ResponseStatus adapter the Moshi instance resolves. It has no defaulted
 * properties, so it needs no mask or cached constructor and calls the primary constructor
 * directly.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("status")

   private val responseStatusAdapter: JsonAdapter<ResponseStatus> = moshi.adapter(ResponseStatus::class.java, emptySet(), "status")

   override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(StatusResponse)") }

   override fun fromJson(reader: JsonReader): StatusResponse {
      reader.beginObject()
      var status: ResponseStatus? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A JSON null status throws unexpectedNull, while an absent status throws
            // missingProperty once the object ends.
            0 -> status = responseStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
            -1 -> {
               // Other keys are skipped, so only status affects the result.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return StatusResponse(
         status = status ?: throw Util.missingProperty("status", "status", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("status")
      responseStatusAdapter.toJson(writer, value_.status)
      writer.endObject()
   }
}
