/*
 * Tracks geofence map layers and, for each one, the circle and polygon shapes drawn for it, so a
 * whole layer can be shown or hidden at once. A layer must go through addLayer before its shapes
 * are added or its visibility is changed. addLayer creates the empty lists that addCircleMarkers,
 * addPolygonMarkers and setVisibility later read from the two maps. The getters return the live
 * collections, so changes made through them alter this manager's state.
 */
package com.dorralio.safetymap;

import com.androidmapsextensions.Circle;
import com.androidmapsextensions.Polygon;
import com.dorralio.safetymap.layers.GeofenceMapLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GeofenceLayerManager {
    private final HashMap<GeofenceMapLayer, List<Circle>> circleHashMap;
    private final List<GeofenceMapLayer> geofenceMapLayers;
    private final HashMap<GeofenceMapLayer, List<Polygon>> polygonHashMap;

    public GeofenceLayerManager() {
        geofenceMapLayers = new ArrayList<>();
        circleHashMap = new HashMap<>();
        polygonHashMap = new HashMap<>();
    }

    /**
     * Sets the visibility of every circle and polygon recorded for the layer. The layer must have
     * been registered with addLayer since the last clear, or the map lookups yield null lists.
     */
    private void setVisibility(GeofenceMapLayer geofenceMapLayer, boolean z) {
        List<Circle> circles = circleHashMap.get(geofenceMapLayer);
        List<Polygon> polygons = polygonHashMap.get(geofenceMapLayer);
        for (Circle circle : circles) {
            circle.setVisible(z);
        }
        for (Polygon polygon : polygons) {
            polygon.setVisible(z);
        }
    }

    public final void addCircleMarkers(GeofenceMapLayer geofenceMapLayer, List<Circle> list) {
        // Appends to the list that addLayer created for this layer, so the same registration
        // precondition applies.
        circleHashMap.get(geofenceMapLayer).addAll(list);
    }

    public final void addLayer(GeofenceMapLayer geofenceMapLayer) {
        geofenceMapLayers.add(geofenceMapLayer);
        // Registering a layer that is already present adds it to the list a second time and
        // replaces its shape lists with empty ones. Shapes recorded earlier for it are then no
        // longer reachable through this manager.
        circleHashMap.put(geofenceMapLayer, new ArrayList<>());
        polygonHashMap.put(geofenceMapLayer, new ArrayList<>());
    }

    public final void addPolygonMarkers(GeofenceMapLayer geofenceMapLayer, List<Polygon> list) {
        polygonHashMap.get(geofenceMapLayer).addAll(list);
    }

    /**
     * Only forgets the bookkeeping. No shape is hidden or removed from the map here.
     */
    public final void clear() {
        geofenceMapLayers.clear();
        circleHashMap.clear();
        polygonHashMap.clear();
    }

    public final HashMap<GeofenceMapLayer, List<Circle>> getCircleFences() {
        return circleHashMap;
    }

    public final List<GeofenceMapLayer> getLayers() {
        return geofenceMapLayers;
    }

    public final HashMap<GeofenceMapLayer, List<Polygon>> getPolygonHashMap() {
        return polygonHashMap;
    }

    public final void hide(GeofenceMapLayer geofenceMapLayer) {
        setVisibility(geofenceMapLayer, false);
    }

    public final boolean isEmpty() {
        return geofenceMapLayers.isEmpty();
    }

    public final void show(GeofenceMapLayer geofenceMapLayer) {
        setVisibility(geofenceMapLayer, true);
    }
}
