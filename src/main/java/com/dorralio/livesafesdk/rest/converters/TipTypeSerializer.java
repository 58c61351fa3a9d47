/*
 * Gson serializer that writes a TipType as a single JSON number taken from its value. The
 * deserializer's bare-id branch reads exactly that form back by looking it up in the local table.
 */
package com.dorralio.livesafesdk.rest.converters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dorralio.livesafesdk.tip.TipType;

import java.lang.reflect.Type;

public final class TipTypeSerializer implements JsonSerializer<TipType> {

    @Override
    public JsonElement serialize(final TipType tipType, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
        // Only the value is written; names, images, texts and flags are dropped.
        return new JsonPrimitive(Long.valueOf(tipType.getValue()));

    }
}
