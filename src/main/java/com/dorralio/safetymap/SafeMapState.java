/*
 * Holds one shared configuration that the safety map reads when it builds its layers: the extra
 * layers, whether the default layers are hidden, and zoom hints. Callers pick a mode before the
 * map is shown. Default mode clears the extras and takes optional custom layers, single-layer mode
 * shows one layer alone with a zoom hint, and combined mode shows the defaults and allows a reset.
 */
package com.dorralio.safetymap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.dorralio.safetymap.layers.MapLayer;

import java.util.ArrayList;
import java.util.List;

public class SafeMapState {
   /**
    * Created lazily by getInstance and then shared by every caller.
    */
   private static SafeMapState INSTANCE;
    private List<MapLayer> additionalLayers;
    private List<MapLayer> customLayers = null;
    private boolean zoomToMarkers = false;
    private LatLng startingLatLng = null;
    private boolean hideDefaultLayers = false;
    private boolean canReset = false;

    public boolean canReset() {
        return canReset;
    }

    public SafeMapState() {
        additionalLayers = new ArrayList<>();
    }

    public static SafeMapState getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new SafeMapState();
        }
        return INSTANCE;
    }

    /**
     * Leaves the layer lists and zoom hints unchanged; it only re-enables the default layers and
     * marks the state as resettable.
     */
    public void enterCombinedState() {
        hideDefaultLayers = false;
        canReset = true;
    }

    public void enterDefaultState(@Nullable List<MapLayer> layers) {
        customLayers = layers;

        zoomToMarkers = false;
        startingLatLng = null;
        hideDefaultLayers = false;

        additionalLayers.clear();
        canReset = false;
    }

    public void enterSingleLayerState(@NonNull MapLayer mapLayer) {
        additionalLayers.clear();
        additionalLayers.add(mapLayer);

        // With exactly one item the map starts at that item, which must be a Place; with zero or
        // several items it zooms to fit the markers.
        if(mapLayer.getItems().size() == 1) {
            startingLatLng = ((Place) mapLayer.getItems().iterator().next()).getLatLng();
        } else {
            zoomToMarkers = true;
        }

        hideDefaultLayers = true;
        canReset = false;
    }

    /**
     * Returns the live list, so changes made by the caller alter this state.
     */
    public List<MapLayer> getAdditionalLayers() {
        return additionalLayers;
    }

    /**
     * Builds a new list on each call, custom layers first and then additional ones; two custom
     * layers and one additional layer give three entries in that order.
     */
    public List<MapLayer> getLayers() {
        ArrayList<MapLayer> layers = new ArrayList<>();

        if(customLayers != null) {
            layers.addAll(customLayers);
        }

        if(additionalLayers != null) {
            layers.addAll(additionalLayers);
        }

        return layers;
    }

    public boolean isZoomToMarkers() {
        return zoomToMarkers;
    }

    public LatLng getStartingLatLng() {
        return startingLatLng;
    }

    public boolean isHideDefaultLayers() {
        return hideDefaultLayers;
    }
}
