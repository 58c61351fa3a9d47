/*
 * Base for a map layer: subclasses supply the icon, name and show, hide and region callbacks, and
 * the base keeps the layer's items in one hash set that addItems and getItems share.
 */
package com.dorralio.safetymap.layers;

import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLngBounds;
import com.dorralio.safetymap.SafetyMapFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public abstract class MapLayer<T> {

    /**
     * A hash set, so duplicates are judged by the item type's equals and hashCode.
     */
    private Collection<T> itemsCollection = new HashSet<>();

    public MapLayer() {
    }

    public abstract Drawable getIcon();
    public abstract String getName();
    public abstract void onHide();
    public abstract void onMapRegionChange(SafetyMapFragment fragment, LatLngBounds bounds);
    public abstract void onShow(SafetyMapFragment fragment, LatLngBounds bounds);

    public List<T> addItems(List<T> items) {
        List<T> addedItems = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (T item : items) {
                // add returns false for an item already held: holding A and given [A, B, B], this
                // returns [B]. Null or empty input returns an empty list.
                if (itemsCollection.add(item)) {
                    addedItems.add(item);
                }
            }
        }
        return addedItems;
    }

    public Collection<T> getItems() {
        // Returns the set itself, so changes made through it change the layer's state.
        return itemsCollection;
    }
}
