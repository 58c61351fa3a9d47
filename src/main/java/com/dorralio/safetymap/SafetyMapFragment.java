/*
 * Shows a map with marker clustering on which layers of places become icon markers and geofence
 * layers become circles and polygons, and passes taps to a SafeMapClickListener. Callers register
 * layers with addMapLayer; onMapReady stores the map, sets up clustering and listeners and then
 * positions the camera through initZoom. Place markers are created only after their icon bitmap
 * loads, and each one is recorded both in its layer's marker list and in a marker-to-place map
 * that later selection and removal rely on. Camera changes are passed on to every non-geofence
 * layer so it can refresh its items, which come back through onMapLayerChange. Methods that read
 * the projection, such as selectLayer, setLayerVisibility and scroll, need the map to be ready
 * first.
 */
package com.dorralio.safetymap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.androidmapsextensions.Circle;
import com.androidmapsextensions.CircleOptions;
import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.Polygon;
import com.androidmapsextensions.PolygonOptions;
import com.androidmapsextensions.SupportMapFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.PolyUtil;
import com.dorralio.livesafesdk.location.LocationObservable;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.livesafesdk.utils.Validate;
import com.dorralio.safetymap.layers.GeofenceMapLayer;
import com.dorralio.safetymap.layers.MapLayer;
import com.dorralio.safetymap.layers.geofence.Geofence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

// Have to extend the com.androidmapsextensions.SupportMapFragment to enable clustering on the map
public class SafetyMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Default zoom used when centering on one point; zoomToLocation never zooms out below it.
     */
    private static final int CAMERA_ZOOM = 16;
    private final int GEOFENCE_STROKE = 4;

    /**
     * Non-geofence layers only; geofence layers are kept by geofenceLayerManager, so they get no
     * region-change calls and are skipped by initZoom.
     */
    private final List<MapLayer> mapLayers = new ArrayList<>();
    /**
     * Markers created for each non-geofence layer; the list is made in addMapLayer, and places of
     * a layer with no entry here are never drawn.
     */
    private final HashMap<MapLayer, List<Marker>> mapMarkerHashMap = new HashMap<>();
    /**
     * Reverse lookup from a drawn marker to its place, used to restore a pin's icon and by
     * getPlace.
     */
    private final HashMap<Marker, Place> markerPlaceHashMap = new HashMap<>();
    private final GeofenceLayerManager geofenceLayerManager = new GeofenceLayerManager();

    protected GoogleMap googleMap;
    private SafeMapClickListener mapClickListener;
    /**
     * Marker that currently shows the selected pin image; resetSelectedMarker puts its own icon
     * back but leaves this field set.
     */
    private Marker selectedMarker;
    /**
     * Set only when initZoom zooms to the stored starting point; a place loaded at exactly this
     * position is then selected automatically.
     */
    private LatLng startLatLng;

    private MapLayerStore mapLayerStore;

    /**
     * Number of places found by initZoom's last pass, read later by its layout listener to choose
     * between fitting bounds and centering on one place.
     */
    private int counter = 0;

    /**
     * Last place seen in that pass, used when only one place exists.
     */
    private Place currentPlace = null;

    public SafetyMapFragment() {
        this.getExtendedMapAsync(this);

        this.mapLayerStore = new MapLayerStore(getActivity());
    }

    /**
     * Loads the place's icon at 25dp square, e.g. 50px on a density-2 screen, and adds the marker
     * only once the bitmap is ready, so markers appear asynchronously and in load order. A null
     * markers list means the layer is unregistered and the place is dropped. The new marker is
     * entered into both maps before it can be auto-selected.
     */
    private void addAnnotationToMap(final HashMap<Marker, Place> mapLayerListHashMap,
                                    final List<Marker> markers,
                                    final Place p) {

        final MarkerOptions options = new MarkerOptions();
        final LatLng latLng = p.getLatLng();
        options.position(latLng);

        final int sizeInDp = 25;
        final int s = (int)(sizeInDp * getActivity().getResources().getDisplayMetrics().density);

        final FragmentActivity activity = getActivity();
        Glide.with(activity)
            .asBitmap()
            .load(p.getIconUrl())
            .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA))
            .into(new SimpleTarget<Bitmap>(s, s) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (markers != null) {
                        options.icon(BitmapDescriptorFactory.fromBitmap(resource));
                        final Marker marker = googleMap.addMarker(options);
                        mapLayerListHashMap.put(marker, p);
                        markers.add(marker);
                        // Selects the marker as if tapped when it sits exactly on the starting
                        // point from initZoom.
                        if (p.getLatLng().equals(startLatLng)) {
                            onMarkerClick(marker);
                        }
                    }
                }
            });
    }

    /**
     * The geofence is attached as the circle's data so tappedGeofence can return it from the drawn
     * shape.
     */
    private Circle addCircle(final Geofence geofence) {
        final CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(geofence.getCenter());
        circleOptions.fillColor(geofence.getColor());
        circleOptions.radius(geofence.getRadius());
        circleOptions.strokeWidth(GEOFENCE_STROKE);
        circleOptions.data(geofence);
        return googleMap.addCircle(circleOptions); //GEOFENCE ADD
    }

    /**
     * The layer is always handed to the manager, but its shapes are drawn only if the map already
     * exists.
     */
    private void addGeofence(final GeofenceMapLayer geofenceMapLayer) {
        Validate.notNull(geofenceMapLayer, "geofenceMapLayer");

        geofenceLayerManager.addLayer(geofenceMapLayer);

        if (googleMap != null) {
            addGeofenceToMap(geofenceMapLayer, geofenceMapLayer.getItems());
        }
    }

    /**
     * Splits geofences into circles and polygons and records the drawn shapes with the manager,
     * which show, hide and tap detection work from.
     */
    private void addGeofenceToMap(final GeofenceMapLayer geofenceMapLayer, final Iterable<Geofence> geofenceList) {
        final List<Circle> circleMarkers = new ArrayList<>();
        final List<Polygon> polygonMarkers = new ArrayList<>();
        for (Geofence geofence : geofenceList) {
            if (geofence.isCircle()) {
                circleMarkers.add(addCircle(geofence));
            } else {
                polygonMarkers.add(addPolygon(geofence));
            }
        }
        geofenceLayerManager.addCircleMarkers(geofenceMapLayer, circleMarkers);
        geofenceLayerManager.addPolygonMarkers(geofenceMapLayer, polygonMarkers);
    }

    private void addLayerToMap(final MapLayer layer) {
        addPlacesToMap(layer, layer.getItems());
    }


    /**
     * Appends markers for the given places without removing any existing ones; callers wanting a
     * refresh must call removePlacesFromMap first.
     */
    private void addPlacesToMap(final MapLayer layer, final Iterable<Place> places) {
        final List<Marker> markers = mapMarkerHashMap.get(layer);
        for (final Place place : places) {
            addAnnotationToMap(markerPlaceHashMap, markers, place);
        }
    }

    /**
     * As with circles, the geofence is stored as the polygon's data for tap lookup.
     */
    private Polygon addPolygon(final Geofence geofence) {
        final PolygonOptions polygonOptions = new PolygonOptions().
                addAll(geofence.getCoordinates()).
                fillColor(geofence.getColor()).
                strokeWidth(GEOFENCE_STROKE).
                data(geofence);
        return googleMap.addPolygon(polygonOptions); //GEOFENCE ADD
    }

    public static SafetyMapFragment createInstance() {
        return new SafetyMapFragment();
    }

    /**
     * Returns the bottom slice of the region covering the given percent of its latitude span, over
     * the full longitude range. For example, a region from latitude 10 to 20 at 20 percent gives a
     * slice from 10 to 12.
     */
    private LatLngBounds getPlaceViewBounds(LatLngBounds region, double viewPercentOffScreen) {
        double latSpan = region.northeast.latitude - region.southwest.latitude;
        LatLng ne = new LatLng(region.southwest.latitude + ((latSpan / 100) * viewPercentOffScreen), region.northeast.longitude);
        LatLng sw = region.southwest;

        return LatLngBounds.builder().
        include(ne).
        include(sw).
        build();
    }

    /**
     * Replaces a marker's icon with a 50px square bitmap loaded asynchronously; does nothing for a
     * null marker, empty URL or detached fragment.
     */
    private void loadPinImage(final Marker marker, String iconURL) {
        if (marker == null || TextUtils.isEmpty(iconURL) || getActivity() == null) {
            return;
        }
        final int s = 50;
        final FragmentActivity activity = getActivity();
        Glide.with(activity)
            .asBitmap()
            .load(iconURL)
            .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA))
            .into(new SimpleTarget<Bitmap>(s, s) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource));
                }
            });
    }

    /**
     * Gives each non-geofence layer the newly visible bounds so it can load items for that area.
     */
    private void notifyLayersMapRegionChanged(final LatLngBounds latLngBounds) {
        for (MapLayer mapLayer : mapLayers) {
            mapLayer.onMapRegionChange(this, latLngBounds);
        }
    }

    /**
     * Layer names act as keys: a layer whose name is already registered is ignored. Geofence
     * layers go to the manager, other layers get an empty marker list and are drawn at once if the
     * map is ready.
     */
    @SuppressWarnings("unused")
    public void addMapLayer(final MapLayer layer) {
        Validate.notNull(layer, "layer");
        for (final MapLayer mapLayer : mapLayers) {
            if (mapLayer.getName().equals(layer.getName())) {
                return;
            }
        }
        if (layer instanceof GeofenceMapLayer) {
            addGeofence((GeofenceMapLayer) layer);
        } else {
            mapLayers.add(layer);
            mapMarkerHashMap.put(layer, new ArrayList<>());
            if (googleMap != null) {
                addLayerToMap(layer);
            }
        }
    }

    /**
     * Removes everything from the map and forgets all layers, markers, places and geofences, then
     * starts a fresh layer store.
     */
    @SuppressWarnings("unused")
    public void clear() {
        if (googleMap != null) {
            googleMap.clear();
        }

        mapLayers.clear();
        selectedMarker = null;
        mapMarkerHashMap.clear();
        markerPlaceHashMap.clear();
        geofenceLayerManager.clear();

        this.mapLayerStore = new MapLayerStore(getActivity());
    }

    /**
     * Lets the layer react first, then hides its drawn shapes or markers without removing them, so
     * selectLayer can show them again.
     */
    public void deselectLayer(MapLayer layer) {
        layer.onHide();

        if (layer instanceof GeofenceMapLayer) {
            geofenceLayerManager.hide((GeofenceMapLayer) layer); //GEOFENCE HIDE
        } else {
            final List<Marker> markers = mapMarkerHashMap.get(layer);
            if (markers != null) {
                for (final Marker marker : markers) {
                    marker.setVisible(false);
                }
            }
        }

    }

    /**
     * Returns null for markers not created from a place, such as cluster markers.
     */
    @SuppressWarnings("unused")
    public Place getPlace(final Marker marker) {
        return markerPlaceHashMap.get(marker);
    }

    /**
     * Picks the camera position in priority order: fit all places when zoom-to-markers is set,
     * otherwise the stored starting point, otherwise the device's last known location. Nothing
     * happens before the map is ready.
     */
    public void initZoom() {
        if (googleMap != null) {

            // Zoom based on selected layers
            if (SafeMapState.getInstance().isZoomToMarkers()) {

                // IF -> if one marker will always center on that
                // IF -> if multiple markers will show all and center
                final LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // Reset before counting so a repeated call does not add to earlier totals.
                counter = 0;
                currentPlace = null;
                for (final MapLayer layer : mapLayers) {
                    for (final Place place : (java.util.Collection<Place>) layer.getItems()) {
                        currentPlace = place;
                        builder.include(place.getLatLng());
                        counter++;
                    }
                }

                // The bounds update needs the view's width and height, so the camera move waits
                // for the next layout pass and the listener removes itself after its first run.
                getView().getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {

                                // With two or more places the camera fits all of them with 200px
                                // padding; with one it centers on it; with none the camera stays
                                // where it is.
                                if (counter >  1) {
                                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), getView().getWidth(), getView().getHeight(), 200);
                                    googleMap.animateCamera(cu);
                                }else if (currentPlace != null) {
                                    zoomToLocation(currentPlace.getLatLng());
                                }

                                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });

            }
            // Zoom based on start location
            else if (SafeMapState.getInstance().getStartingLatLng() != null) {
                // Remembered here so addAnnotationToMap can select the marker at this point when
                // it loads.
                startLatLng = SafeMapState.getInstance().getStartingLatLng();
                zoomToLocation(startLatLng);
            }
            // Zoom based on current location
            else {
                zoomToCurrentLocation();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Taps are ignored without a listener. A tap inside a geofence is reported as a geofence click
     * and restores the selected pin's icon; any other tap is reported as a plain map click.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            final Geofence geofence = tappedGeofence(latLng); //GEOFENCE CHECK IF TAPPED
            if (geofence != null) {
                mapClickListener.onGeofenceClick(geofence);
                resetSelectedMarker();
            } else {
               mapClickListener.onMapClick(latLng);
            }
        }
    }

    /**
     * Entry point for a layer delivering places for the current region; the places are added
     * alongside existing markers.
     */
    public void onMapLayerChange(final MapLayer mapLayer, final List<Place> places) {
        addPlacesToMap(mapLayer, places);
    }

    /**
     * Runs once the map exists: tells the listener, enables clustering with markers added as they
     * become visible, hides the built-in location button, wires click and camera listeners, and
     * finally positions the camera.
     */
    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        this.googleMap = googleMap;

        if (mapClickListener != null) {
            mapClickListener.onMapReady();
        }
        final ClusteringSettings clusteringSettings = new ClusteringSettings();
        clusteringSettings.clusterSize(25);
        clusteringSettings.clusterOptionsProvider(new ZensaRixClusterOptions(getResources()));
        clusteringSettings.addMarkersDynamically(true);
        clusteringSettings.enabled(true);
        googleMap.setClustering(clusteringSettings);

        // Hide the default my location button
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnMapClickListener(this);
        // Fires on every camera move so layers can load items for the new visible area.
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                final LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                notifyLayersMapRegionChanged(latLngBounds);
            }
        });
        initZoom();
    }

    /**
     * Handles only non-cluster markers and only while a listener is set; the event is always
     * consumed, so the map never runs its default marker behavior, including for cluster taps.
     */
    @Override
    public boolean onMarkerClick(@NonNull final Marker marker) {
        final boolean isAnnotation = (mapClickListener != null && !marker.isCluster());
        if (isAnnotation) {
            // The previous pin gets its own icon back before the new one gets the selected image.
            resetSelectedMarker();
            selectedMarker = marker;
            loadPinImage(marker, "file:///android_asset/selected_pin.png");
            final LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
            final LatLngBounds sub = getPlaceViewBounds(bounds, 20);

            // A marker in the bottom 20 percent of the screen would be covered by the place view,
            // so the camera is shifted.
            final boolean showPopUpOnScreen = sub.contains(marker.getPosition());

            // Shift the camera target by the latitude span of the place view bounds
            if (showPopUpOnScreen) {
                // Negative value equal to the slice's latitude span; in the 10 to 20 example it is
                // minus 2, so the target moves south by 2 degrees and the marker moves up on
                // screen while the zoom stays the same.
                final double latOffset = sub.southwest.latitude - sub.northeast.latitude;
                final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
                        new LatLng(googleMap.getCameraPosition().target.latitude + latOffset, googleMap.getCameraPosition().target.longitude),
                        googleMap.getCameraPosition().zoom));
                googleMap.animateCamera(cameraUpdate);
            }

            mapClickListener.onMarkerClick(marker);
            AnalyticsUtils.trackEvent(null, "ui", "mapPinTapped");
        }
        return true;
    }

    /**
     * Removes the layer's markers from the map and from the place lookup, but keeps the empty list
     * so later places can still be added.
     */
    @SuppressWarnings("unused")
    public void removePlacesFromMap(final MapLayer layer) {
        final List<Marker> markers = mapMarkerHashMap.get(layer);
        if (markers != null) {
            for (final Marker marker : markers) {
                marker.remove();
                markerPlaceHashMap.remove(marker);
            }
            markers.clear();
        }
    }

    /**
     * Restores the selected marker's own icon from its place; markers without a place are left
     * unchanged.
     */
    public void resetSelectedMarker() {
        if (selectedMarker != null) {
            final Place place = getPlace(selectedMarker);
            if (place != null) {
                loadPinImage(selectedMarker, place.getIconUrl());
            }
        }
    }

    /**
     * Pans the camera by the given pixel offsets; the map must be ready.
     */
    public void scroll(int x, int y) {
        googleMap.animateCamera(CameraUpdateFactory.scrollBy(x, y));
    }

    /**
     * Needs a ready map because the layer is given the current visible bounds. Shapes or markers
     * hidden by deselectLayer become visible again.
     */
    public void selectLayer(MapLayer layer) {
        layer.onShow(this, googleMap.getProjection().getVisibleRegion().latLngBounds);

        if (layer instanceof GeofenceMapLayer) {
            geofenceLayerManager.show((GeofenceMapLayer) layer);
        } else {
            final List<Marker> markers = mapMarkerHashMap.get(layer);
            if (markers != null) {
                for (final Marker marker : markers) {
                    marker.setVisible(true);
                }
            }
        }
    }

    /**
     * Calls the layer's show or hide hooks according to the saved selection for its name; it does
     * not change the visibility of markers already drawn.
     */
    public void setLayerVisibility(final MapLayer layer) {
        if (mapLayerStore.isLayerSelected(layer.getName())) {
            layer.onShow(this, googleMap.getProjection().getVisibleRegion().latLngBounds);
        } else {
            layer.onHide();
        }
    }

    /**
     * If the map is already ready, onMapReady is sent to the new listener at once, so it receives
     * that call whether it is set before or after the map loads.
     */
    public void setOnSafeMapClickListener(final SafeMapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
        if (googleMap != null) {
            mapClickListener.onMapReady();
        }
    }

    /**
     * Returns the first geofence containing the point, checking every circle before any polygon,
     * or null if none matches. Polygon tests use geodesic edges.
     */
    public Geofence tappedGeofence(final LatLng latLng) { //GEOFENCE TAPPED
        for (Map.Entry<GeofenceMapLayer, List<Circle>> entry : geofenceLayerManager.getCircleFences().entrySet()) {
            final List<Circle> circleFences = entry.getValue();
            for (int index = 0; index < circleFences.size(); index++) {
                final Circle circle = circleFences.get(index);
                if (circle.contains(latLng)) {
                    return (Geofence)circle.getData();
                }
            }
        }
        for (Map.Entry<GeofenceMapLayer, List<Polygon>> entry : geofenceLayerManager.getPolygonHashMap().entrySet()) {
            final List<Polygon> polygonFences = entry.getValue();
            for (int index = 0; index < polygonFences.size(); index++) {
                final Polygon polygon = polygonFences.get(index);
                if (PolyUtil.containsLocation(latLng, polygon.getPoints(), true)) {
                    return (Geofence)polygon.getData();
                }
            }
        }
        return null;
    }


    /**
     * Does nothing without fine location permission or a ready map. Otherwise it shows the user's
     * location and moves the camera, without animation, to the last known location at the default
     * zoom; errors from the location source are only printed.
     */
    @SuppressLint("MissingPermission")
    public void zoomToCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);

                LocationObservable.lastKnow(getContext()).subscribe(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), CAMERA_ZOOM));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }
        }

    }

    /**
     * Centers on the point at the larger of the current zoom and the default, so it zooms in but
     * never out: a current zoom of 18 stays 18, while 12 becomes 16. The user's location is shown
     * only if permission is granted.
     */
    public void zoomToLocation(LatLng latLng) {
        if (googleMap != null) {

            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }

            float zoomLevel = CAMERA_ZOOM;
            if (googleMap.getCameraPosition().zoom >= CAMERA_ZOOM) {
                zoomLevel = googleMap.getCameraPosition().zoom;
            }

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    /**
     * Geofence layers deliver new geofences here; they are drawn and added to the layer's existing
     * shapes.
     */
    public void onMapLayerChange(final GeofenceMapLayer mapLayer, final List<Geofence> geofences) {
        addGeofenceToMap(mapLayer, geofences);
    }

    /**
     * Callbacks for map taps, marker taps, geofence taps and the map becoming ready.
     */
    public interface SafeMapClickListener {
        void onGeofenceClick(final Geofence geofence);
        void onMapClick(LatLng latLng);
        void onMapReady();
        void onMarkerClick(Marker marker);
    }

}
