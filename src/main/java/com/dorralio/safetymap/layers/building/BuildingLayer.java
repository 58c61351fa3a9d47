package com.dorralio.safetymap.layers.building;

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

public class BuildingLayer extends PlaceMapLayer {
    private BuildingWebService buildingWebService;
    private Context context;
    private boolean requested;

    public BuildingLayer(Context context) {
        // The context is kept so the icon and name are resolved each time they are asked for.
        this.context = context;
        buildingWebService = new BuildingWebService(context);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.map_layer_icon_buildings);
    }

    @Override
    public String getName() {
        return context.getString(R.string.organization_places);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onMapRegionChange(SafetyMapFragment fragment, LatLngBounds bounds) {
    }

    @Override
    public void onShow(final SafetyMapFragment safetyMapFragment, LatLngBounds bounds) {
        // The fetched places never go into getItems, so a fetch starts only while none is pending
        // or done; showing the layer again reuses the markers already drawn.
        if(!requested){
            requested = true;
            buildingWebService.fetchBuildings().subscribe(new Action1<List<Place>>() {
                @Override
                public void call(List<Place> places) {
                    // The fetched list goes to the fragment as it is, without passing through
                    // addItems, so no duplicate check happens here.
                    safetyMapFragment.onMapLayerChange(BuildingLayer.this, places);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Errors are only logged; the fragment gets no call, and the next show fetches
                    // again.
                    requested = false;
                    throwable.printStackTrace();
                }
            });
        }

    }
}
