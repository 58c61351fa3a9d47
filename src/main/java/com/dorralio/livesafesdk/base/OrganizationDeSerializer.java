/*
 * Turns an organization object from the server's JSON into an Organization by hand. It reads the
 * id and name directly and hands the cartel, the customization and each tip type to the Gson
 * context, which applies whatever adapters the calling Gson has registered.
 * Organization.getSavedOrg registers this class, so stored organizations are read back through the
 * same path.
 */
package com.dorralio.livesafesdk.base;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorralio.livesafesdk.organization.OrganizationCustomization;
import com.dorralio.livesafesdk.tip.TipType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an organization of the server: its tip types go through the registered TipType adapter,
 * and a missing cartel, customization or type list is left empty.
 */
public final class OrganizationDeSerializer implements JsonDeserializer<Organization> {
    @Override
    public Organization deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Anything but a JSON object (null, an array or a primitive) is rejected before any field
        // is read.
        if (!json.isJsonObject()) {
            throw new JsonParseException("invalid organization: " + json);
        }
        JsonObject o = json.getAsJsonObject();
        // The id has no default: when it is absent, get returns null and this line throws.
        long id = o.get("id").getAsLong();
        // An absent or JSON-null name becomes the empty string, so parsed organizations never
        // carry a null name.
        String name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : "";
        // A cartel that is absent, null or not an object leaves the cartel null, so callers of
        // getCartel must check for null.
        Organization.Cartel cartel = o.has("cartel") && o.get("cartel").isJsonObject()
                ? context.<Organization.Cartel>deserialize(o.get("cartel"), Organization.Cartel.class) : null;
        // A missing customization gets an empty instance instead of null, so the text fallbacks in
        // Organization find no override.
        OrganizationCustomization customization = o.has("customization") && o.get("customization").isJsonObject()
                ? context.<OrganizationCustomization>deserialize(o.get("customization"), OrganizationCustomization.class)
                : new OrganizationCustomization();
        List<TipType> tipTypes = new ArrayList<>();
        // Each element is parsed on its own; a missing or non-array value gives an empty list
        // rather than an error.
        if (o.has("eventTypes") && o.get("eventTypes").isJsonArray()) {
            JsonArray array = o.getAsJsonArray("eventTypes");
            for (JsonElement element : array) {
                tipTypes.add(context.<TipType>deserialize(element, TipType.class));
            }
        }
        return new Organization(id, name, cartel, customization, tipTypes);
    }
}
