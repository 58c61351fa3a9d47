/*
 * Keeps the names of map layers the user has turned off, stored in preferences as one JSON array
 * string. The constructor loads the list once; each selection change edits the in-memory list and
 * then rewrites the whole list, so memory and storage stay in step. Any layer not in the list
 * counts as selected.
 */
package com.dorralio.safetymap;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorralio.livesafesdk.utils.Prefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MapLayerStore {
    private Context context;
    private List<String> deselectedLayers;
    private final String PK_DESELECTED_LAYERS = "deselectedlayers";
    private Type listType = new TypeToken<ArrayList<String>>(){}.getType();

    public MapLayerStore(Context context) {
        this.context = context;
        deselectedLayers = getDeselectedLayers();
    }

    private List<String> getDeselectedLayers() {
        String input = Prefs.with(context).read(PK_DESELECTED_LAYERS, null);
        List<String> layersList = new ArrayList<>();
        // A missing or empty stored value leaves a fresh empty list, so every layer reads as
        // selected on first run.
        if(!TextUtils.isEmpty(input)) {
            Gson gson = new Gson();
            layersList = gson.fromJson(input, listType);
        }
        return layersList;
    }

    private void save() {
        Gson gson = new Gson();
        Prefs.with(context).write(PK_DESELECTED_LAYERS, gson.toJson(deselectedLayers));
    }

    public void clear() {
        Prefs.with(context).write(PK_DESELECTED_LAYERS, null);
        // Replacing the in-memory list makes every layer read as selected straight away.
        deselectedLayers = new ArrayList<>();
    }

    public boolean isLayerSelected(String layer) {
        return !deselectedLayers.contains(layer);
    }

    public void layerDeselected(String layer) {
        // Duplicates are not checked: deselecting a layer twice stores it twice, and one
        // layerSelected call removes only one copy.
        deselectedLayers.add(layer);
        save();
    }

    public void layerSelected(String layer) {
        deselectedLayers.remove(layer);
        save();
    }
}
