/*
 * Map layer of recent reports. It starts loading them as soon as it is constructed, not on show,
 * and pushes the resulting places to the map fragment. Its show, hide and region callbacks do
 * nothing, so the load started in the constructor is the only request this layer makes.
 */
package com.dorralio.safetymap.layers.report;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLngBounds;
import com.dorralio.safetymap.Place;
import com.dorralio.safetymap.R;
import com.dorralio.safetymap.SafetyMapFragment;
import com.dorralio.safetymap.layers.PlaceMapLayer;

import java.util.List;

import rx.functions.Action1;

public final class ReportMapLayer extends PlaceMapLayer {

    private Context context;

    public ReportMapLayer(final SafetyMapFragment safetyMapFragment, Context context) {
        this.context = context;
        ReportWebService webService = new ReportWebService(context);
        // Subscribing here starts the request. Results arrive on the main thread, as
        // ReportWebService observes on it.
        webService.getReports().subscribe(new Action1<List<Place>>() {
            @Override
            public void call(List<Place> places) {
                Fragment fragment = safetyMapFragment;
                // Delivery is skipped when the fragment is not attached by the time the response
                // arrives.
                if(fragment != null && fragment.isAdded()){
                    safetyMapFragment.onMapLayerChange(ReportMapLayer.this, places);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only printed; the fragment receives nothing.
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.map_layer_icon_reports);
    }

    @Override
    public String getName() {
        return context.getString(R.string.zensarix_reports);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onMapRegionChange(SafetyMapFragment fragment, LatLngBounds bounds) {

    }

    @Override
    public void onShow(SafetyMapFragment fragment, LatLngBounds bounds) {

    }
}
