package com.dorralio.livesafesdk.location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * An event location as the server takes it: the point under "location", accuracy in metres and
 * the fix time in seconds.
 */
public final class EventLocationSerializer implements JsonSerializer<LocationWebService.EventLocation> {
    @Override
    public JsonElement serialize(LocationWebService.EventLocation src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject point = new JsonObject();
        point.addProperty("latitude", src.latitude);
        point.addProperty("longitude", src.longitude);
        JsonObject json = new JsonObject();
        json.addProperty("eventId", src.eventId);
        json.add("location", point);
        json.addProperty("accuracy", src.accuracy);
        json.addProperty("timestamp", src.time / 1000L);
        return json;
    }
}
