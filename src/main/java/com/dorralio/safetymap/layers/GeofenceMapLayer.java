/*
 * Fetches organization geofences from a web service when the layer is shown and hands them to the
 * safety map fragment. The name string is read once at construction, while the icon is looked up
 * from resources on each call. onShow starts an asynchronous request guarded by the loading flag.
 * On success, the result goes through addItems and the returned list is passed to the fragment's
 * onMapLayerChange. On failure, the error is only printed. Hiding and region changes do nothing.
 */
package com.dorralio.safetymap.layers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.dorralio.safetymap.R;
import com.dorralio.safetymap.SafetyMapFragment;
import com.dorralio.safetymap.layers.geofence.Geofence;
import com.dorralio.safetymap.layers.geofence.GeofenceWebService;

import java.util.List;

import rx.functions.Action1;

public class GeofenceMapLayer extends MapLayer<Geofence> {

    private final GeofenceWebService geofenceWebService;
    private final String name;
    private Context context;
    /**
     * Set when a request starts and cleared in both the success and error callbacks, so a repeat
     * show cannot start a second request.
     */
    private boolean loading;

    public GeofenceMapLayer(Context context) {
        geofenceWebService = new GeofenceWebService(context);
        name = context.getString(R.string.organization_areas_of_interest);
        this.context = context;
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.map_layer_icon_boundaries);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onMapRegionChange(SafetyMapFragment fragment, LatLngBounds latLngBounds) {

    }

    @Override
    public void onShow(final SafetyMapFragment safetyMapFragment, LatLngBounds latLngBounds) {
        // A fetch starts only while the layer holds no items and no fetch is pending, so showing
        // the layer again reuses the stored geofences or the pending request.
        if (getItems().isEmpty() && !loading) {
            loading = true;
            geofenceWebService.getGeofences().subscribe(new Action1<List<Geofence>>() {
                @Override
                public void call(List<Geofence> geofences) {
                    loading = false;
                    final List<Geofence> addedItems = addItems(geofences);
                    safetyMapFragment.onMapLayerChange(GeofenceMapLayer.this, addedItems);

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Clearing the flag on error lets a later onShow try again.
                    loading = false;
                    throwable.printStackTrace();
                }
            });
        }
    }
}
