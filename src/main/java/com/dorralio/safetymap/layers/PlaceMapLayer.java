package com.dorralio.safetymap.layers;

import com.dorralio.safetymap.Place;

/**
 * A map layer whose items are places shown as markers (reports, safety places, buildings).
 */
public abstract class PlaceMapLayer extends MapLayer<Place> {
}
