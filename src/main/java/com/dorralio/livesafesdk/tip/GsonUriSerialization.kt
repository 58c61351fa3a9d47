/*
 * Lets Gson write an Android Uri as its plain string form and read it back by parsing that string.
 */
package com.dorralio.livesafesdk.tip

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class GsonUriSerialization: JsonSerializer<Uri>, JsonDeserializer<Uri> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Uri {
        // The element must give a string through asString; otherwise Gson throws here.
        return Uri.parse(json.asString)
    }

    override fun serialize(src: Uri, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Writing toString lets deserialize parse back the same text.
        return JsonPrimitive(src.toString())
    }
}
