/*
 * Converts tip-type JSON into TipType objects for Gson, accepting a full object, an object
 * carrying only eventTypeId, or a bare integer id. Full objects are built from their fields, with
 * defaults for the optional ones. Id-only forms are resolved through the local TipTypeTable and
 * fall back to an empty placeholder. Any other JSON shape is logged and mapped to a placeholder
 * with id -1.
 */
package com.dorralio.livesafesdk.rest.converters;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.tip.TipType;

import java.lang.reflect.Type;

public final class TipTypeDeserializer implements JsonDeserializer<TipType> {
    private final String TAG = "TipTypeDeserializer";

    /**
     * Looks the id up in the local table using the SDK singleton's context, so the SDK must be
     * initialised first; an unknown id yields a TipType with that id and empty strings rather than
     * null.
     */
    private TipType getFromDB(int id) {
        TipType tipType = TipTypeTable.init(ZensaRixSDK.getInstance().getContext()).get(id);
        if(tipType == null) {
            tipType = new TipType(id, "", "", "", "", "");
        }
        return tipType;
    }

    @Override
    public TipType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        if (json.isJsonObject()) {
            final JsonObject j = json.getAsJsonObject();
            final int tipTypeId          = j.getAsJsonPrimitive( "eventTypeId").getAsInt();
            // displayName marks a full definition, and imageName and mapImageName must then be
            // present too, because getAsJsonPrimitive returns null for a missing member and
            // getAsString would throw.
            if (j.has("displayName")) {
                final String displayName = j.getAsJsonPrimitive( "displayName").getAsString();
                final String imageName = j.getAsJsonPrimitive("imageName").getAsString();
                final String mapImageName = j.getAsJsonPrimitive("mapImageName").getAsString();

                final String hintText;
                final String chatText;
                // hintText and chatText are handled as a pair: whether hintText is present decides
                // if both are read or both default to empty.
                if (j.has("hintText")) {
                    hintText = j.getAsJsonPrimitive( "hintText").getAsString();
                    chatText = j.getAsJsonPrimitive( "chatText").getAsString();
                } else {
                    hintText = "";
                    chatText = "";
                }

                final JsonPrimitive jIsAnonDisabled = j.getAsJsonPrimitive( "isAnonymousDisabled");
                final JsonPrimitive jVisible        = j.getAsJsonPrimitive( "visible");

                final boolean isAnonDisabled = (jIsAnonDisabled != null) ?
                        jIsAnonDisabled.getAsBoolean() : false;
                final boolean visible = (jVisible != null) ? jVisible.getAsBoolean() : true;

                return new TipType(tipTypeId, displayName, imageName, mapImageName, hintText, chatText, isAnonDisabled, visible);
            } else {
                return getFromDB(tipTypeId);
            }
        } else if (json.isJsonPrimitive()) {
            return getFromDB(json.getAsJsonPrimitive().getAsInt());
        } else {
            Log.e(TAG, "invalid TipType response! " + json.toString());
            return new TipType(-1L, "", "", "", "", "");
        }
    }
}
