/*
 * Map layer that shows safety places for the visible map. Showing the layer, or moving the map
 * while it is visible, fetches places near the region's center and passes them to the fragment. A
 * hidden flag, cleared by onShow and set by onHide, decides whether region changes trigger a
 * fetch.
 */
package com.dorralio.safetymap.layers.safetyplaces;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.dorralio.safetymap.Place;
import com.dorralio.safetymap.R;
import com.dorralio.safetymap.SafetyMapFragment;
import com.dorralio.safetymap.layers.PlaceMapLayer;

import java.util.List;

import rx.functions.Action1;

public final class SafetyPlacesMapLayer extends PlaceMapLayer {
    private Context context;
    private SafetyPlacesWebService safetyPlacesWebService;
    /**
     * Only onMapRegionChange checks this flag; onShow always refreshes, whatever the flag was
     * before.
     */
    private boolean isHidden = false;

    public SafetyPlacesMapLayer(Context context) {
        this.context = context;
        this.safetyPlacesWebService = new SafetyPlacesWebService(context);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.map_layer_icon_safelocations);
    }

    @Override
    public String getName() {
        return context.getString(R.string.safety_places);
    }

    @Override
    public void onShow(final SafetyMapFragment safetyMapFragment, LatLngBounds mapRegion) {
        isHidden = false;
        refresh(safetyMapFragment, mapRegion);
    }

    @Override
    public void onHide() {
        this.isHidden = true;
    }

    @Override
    public void onMapRegionChange(final SafetyMapFragment safetyMapFragment, LatLngBounds mapRegion) {
        if (!isHidden) {
            refresh(safetyMapFragment, mapRegion);
        }
    }

    /**
     * Each call starts a new request for the region's center. The resulting list goes through
     * addItems from PlaceMapLayer, and its return value is passed to the fragment. Failures are
     * only printed, and the fragment is not notified.
     */
    private void refresh(final SafetyMapFragment safetyMapFragment, LatLngBounds mapRegion) {
        safetyPlacesWebService.fetchSafetyPlaces(mapRegion.getCenter())
                .subscribe(new Action1<List<Place>>() {
                    @Override
                    public void call(List<Place> items) {
                        safetyMapFragment.onMapLayerChange(SafetyPlacesMapLayer.this,
                                addItems(items));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
