/*
 * Hosts the safety map screen: a child SafetyMapFragment draws the map, a bottom sheet PlaceView
 * shows the tapped marker or geofence, a floating action menu offers directions and safe walk, and
 * a circular-reveal overlay holds the layer list. onActivityCreated finds the views, asks for
 * location permission, reuses or adds the map fragment and registers itself for its clicks. When
 * the map reports ready, handleState rebuilds the layers from SafeMapState and binds them to a
 * LayersAdapter, whose toggles come back through onLayerClicked. The behavior, fab and
 * safetyMapFragment fields are set in onActivityCreated, and rmSheet and displayPlaceView use all
 * three, so they can only run after it.
 */
package com.dorralio.safetymap;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidmapsextensions.Marker;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.utils.AnalyticsUtils;
import com.dorralio.livesafesdk.utils.Permissions;
import com.dorralio.livesafesdk.utils.Validate;
import com.dorralio.safetymap.layers.GeofenceMapLayer;
import com.dorralio.safetymap.layers.MapLayer;
import com.dorralio.safetymap.layers.building.BuildingLayer;
import com.dorralio.safetymap.layers.geofence.Geofence;
import com.dorralio.safetymap.layers.report.ReportMapLayer;
import com.dorralio.safetymap.layers.safetyplaces.SafetyPlacesMapLayer;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.ArrayList;
import java.util.List;

/**
 * Map clicks arrive through SafeMapClickListener and layer-list toggles through
 * LayerClickListener, both registered in this fragment.
 */
public class SafeMapContainerFragment extends Fragment
        implements SafetyMapFragment.SafeMapClickListener, LayersAdapter.LayerClickListener {
    private RecyclerView rvLayers;
    private SafetyMapFragment safetyMapFragment;
    private LayersAdapter layersAdapter;
    FloatingActionMenu fab;
    PlaceView placeView;
    FloatingActionButton fabLayers, fabCenter;
    View bottomSheet;
    private View peekView;
    /**
     * Drives the place sheet; its peek height moves between 0 while expanded or hidden and
     * bottomSheetPeekHeight otherwise.
     */
    BottomSheetBehavior behavior;
    private int bottomSheetPeekHeight;
    private View vListContainer;
    private CoordinatorLayout coordinatorLayout;
    private Animation alphaAnimation;
    com.github.clans.fab.FloatingActionButton fabMiniDirections, fabMiniSafeWalk;

    /**
     * The list given to the adapter, rebuilt by handleState; its order is the on-screen order:
     * report, safety places, buildings, geofence, then any SafeMapState layers.
     */
    private List<MapLayer> layers = new ArrayList<>();
    private boolean shouldAnimatePin = true;

    /**
     * Tapping the peek strip toggles the sheet. The expanded state set the peek height to 0, so it
     * is restored before collapsing; otherwise the collapsed sheet would have no visible height.
     */
    View.OnClickListener peekViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click handler passes the click to the Embrace view hooks before doing its own
            // work.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setPeekHeight(bottomSheetPeekHeight);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            } else {
                // Analytics fire only when expanding, not on collapse.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // analytics
                AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().getTracker(), "ui", "trayExpand");
            }
        }
    };

    /**
     * Calls Validate.userExists before building; each call returns a new fragment with no
     * arguments.
     */
    public static SafeMapContainerFragment getInstance() {
        Validate.userExists();
        SafeMapContainerFragment fragment = new SafeMapContainerFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_safe_map, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView is non-null here because onCreateView returned the inflated layout.
        View rootView = getView();
        rvLayers = (RecyclerView) rootView.findViewById(R.id.safeMap_list_layers);
        placeView = (PlaceView) rootView.findViewById(R.id.place_view);
        fab = (FloatingActionMenu) rootView.findViewById(R.id.safeMap_bottomSheet_button_directions);
        fabLayers = (FloatingActionButton) rootView.findViewById(R.id.safeMap_button_layers);
        fabCenter = (FloatingActionButton) rootView.findViewById(R.id.safeMap_button_center);
        vListContainer = rootView.findViewById(R.id.vListContainer);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.main_content);
        // Looks up the same place_view id as placeView, through the coordinator, so the sheet
        // behavior and the place content are one view.
        bottomSheet = coordinatorLayout.findViewById(R.id.place_view);
        peekView = bottomSheet.findViewById(R.id.peekView);
        // The two mini buttons are children of the directions menu, so they are found inside it
        // rather than in the root.
        fabMiniDirections = (com.github.clans.fab.FloatingActionButton) fab.findViewById(R.id.safeMap_bottomSheet_button_directionsTo);
        fabMiniSafeWalk = (com.github.clans.fab.FloatingActionButton) fab.findViewById(R.id.safeMap_bottomSheet_button_safeWalkTo);

        // The menu icon starts as the directions icon; the toggle listener below swaps it while
        // the menu is open.
        fab.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_directions_white_48px));
        fabMiniDirections.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_directions_white_48px));
        fabMiniSafeWalk.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.safewalk));

        peekView.setOnClickListener(peekViewOnClickListener);

        // Runs before safetyMapFragment is assigned, which is why its callback checks for null.
        getLocationPermission();

        // A map restored with a recreated screen is reused, so the frame never holds two maps.
        safetyMapFragment = (SafetyMapFragment) getChildFragmentManager().findFragmentById(R.id.safetyMapFrame);
        if (safetyMapFragment == null) {
            safetyMapFragment = SafetyMapFragment.createInstance();
            // The commit is asynchronous, but the listener below is set on the instance directly,
            // so it is in place whether the fragment was new or restored.
            getChildFragmentManager().beginTransaction().add(R.id.safetyMapFrame, safetyMapFragment).commit();
        }
        // Without this, onMapReady never reaches handleState and no layers are built.
        safetyMapFragment.setOnSafeMapClickListener(this);
        // let the bottom sheet behavior know it's height, we'll re-set it to 0 when it goes into the hidden state

        bottomSheetPeekHeight = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_view_height);

        // rmSheet needs both behavior and safetyMapFragment, so it must come after both are
        // assigned; it starts the screen with the sheet hidden and the menu gone.
        behavior = BottomSheetBehavior.from(bottomSheet);
        rmSheet();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.e("onStateChanged", "onStateChanged:" + newState);

                // Only the expanded state is special; every other state, collapsed and hidden
                // included, puts the peek height back.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        // The directions menu appears on expand only for places that allow
                        // directions; displayPlaceView already set it for collapsed.
                        if (placeView.getPlace().isDirectionsEnabled()) {
                            fab.setVisibility(View.VISIBLE);
                        }

                        // Peek height 0 while expanded; the peek click listener restores it before
                        // collapsing.
                        behavior.setPeekHeight(0);
                        shouldAnimatePin = false;
                        break;
                    }
                    default: {
                        behavior.setPeekHeight(bottomSheetPeekHeight);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Loaded once and replayed on the list container each time the layers are revealed.
        alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.layer_list_anim);

        fab.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // Reads fab.isOpened() rather than the opened parameter to choose the icon: add
                // icon while open, directions icon while closed.
                if (fab.isOpened()) {
                    fab.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fab_add));
                } else {
                    fab.getMenuIconView().setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_directions_white_48px));
                }
            }

        });

        fabMiniDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                // Builds a walking navigation URI from the place position, e.g. latitude 40.1 and
                // longitude -75.2 give "google.navigation:q=40.1,-75.2&mode=w"; Double.toString
                // always writes a dot decimal separator.
                Uri gmmIntentUri = Uri.parse(String.format("google.navigation:q=%s,%s&mode=w",
                        Double.toString(placeView.getPlace().getLatLng().latitude), Double.toString(placeView.getPlace().getLatLng().longitude)));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricts the intent to the Google Maps app instead of offering a chooser.
                mapIntent.setPackage("com.google.android.apps.maps");
                 startActivity(mapIntent);

                // analytics
                AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().getTracker(), "ui", "getDirections");
            }
        });

        fabMiniSafeWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                // The address is preferred; TextUtils.isEmpty is true for null or "", and then the
                // title is used.
                if (!TextUtils.isEmpty(placeView.getPlace().getAddress())) {
                    launchSafeWalk(placeView.getPlace().getAddress());
                } else {
                    launchSafeWalk(placeView.getPlace().getTitle());
                }

                // analytics
                AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().getTracker(), "ui", "safeWalkFromSafetyMap");
            }
        });

        fabCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                // Recenters the map on the device location.
                safetyMapFragment.zoomToCurrentLocation();
            }
        });

        // Shared by the layers button and the reveal overlay, so tapping the open overlay closes
        // the list again.
        View.OnClickListener revealClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                animateLayers();
                AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().getTracker(), "ui", "layer_MenuActivate");
            }
        };
        fabLayers.setOnClickListener(revealClickListener);

        View reveal = rootView.findViewById(R.id.vReveal);
        reveal.setOnClickListener(revealClickListener);
    }


    /**
     * Toggles the layer overlay with a circular reveal. The centre sits half the menu width in
     * from the right and two menu widths up from the bottom, and the radius is the layout
     * diagonal, so the circle covers the whole screen: a 1080x1920 layout gives hypot ≈ 2202 px.
     */
    public void animateLayers() {
        final View vReveal = getView().findViewById(R.id.vReveal);

        int cx = coordinatorLayout.getRight() - (fab.getWidth() / 2);
        int cy = coordinatorLayout.getBottom() - (fab.getWidth() * 2);
        int finalRadius = (int) Math.hypot(coordinatorLayout.getWidth(), coordinatorLayout.getHeight());

        // toggle the layer list: hide it if shown, reveal it otherwise
        if (vReveal.getVisibility() == View.VISIBLE) {
            fabLayers.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_layers_white_48px));
            // Shrinks from the full radius to 0; the overlay and list are hidden only in
            // onAnimationEnd so they stay visible while the circle closes.
            Animator anim = ViewAnimationUtils.createCircularReveal(vReveal, cx, cy, finalRadius, 0);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    vReveal.setVisibility(View.GONE);
                    vListContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.start();
        } else {
            // dismiss the bottom sheet
            rmSheet();

            // The overlay must be visible before the reveal starts, or the animation would play on
            // a hidden view.
            vReveal.setVisibility(View.VISIBLE);
            fabLayers.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_clear_white_48px));
            Animator anim = ViewAnimationUtils.createCircularReveal(vReveal, cx, cy, 0, finalRadius);

            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The list appears only once the circle covers the screen, then fades in with
                    // the alpha animation.
                    vReveal.setVisibility(View.VISIBLE);
                    vListContainer.setVisibility(View.VISIBLE);
                    vListContainer.startAnimation(alphaAnimation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // On cancel the overlay is hidden again, and the list container is never
                    // shown.
                    vReveal.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.start();
        }
    }

    private void getLocationPermission() {
        // Request code 1; the callback recenters the map once the fine location permission is
        // available.
        Permissions.ask(getActivity(), Permissions.PERMISSION_ACCESS_FINE_LOCATION, 1,
                () -> {
                    // onActivityCreated calls this before the map fragment exists, so a callback
                    // that runs at once would otherwise meet a null field.
                    if(safetyMapFragment!=null){
                        safetyMapFragment.zoomToCurrentLocation();
                    }
                });
    }

    /**
     * Builds the four default layers, adds each to the map and applies its visibility, then sets
     * up the list's layout manager and divider. The layers list uses a different order from the
     * map adds: report, safety places, buildings, geofence.
     */
    private void addDefaultLayersToMap() {
        SafetyPlacesMapLayer safetyPlacesMapLayer = new SafetyPlacesMapLayer(getActivity());
        BuildingLayer buildingsLayer = new BuildingLayer(getActivity());
        // Only the report layer is given the map fragment itself; the others get just the
        // activity.
        ReportMapLayer reportMapLayer = new ReportMapLayer(safetyMapFragment, getActivity());
        GeofenceMapLayer geofenceLayer = new GeofenceMapLayer(getActivity());

        safetyMapFragment.addMapLayer(reportMapLayer);
        safetyMapFragment.addMapLayer(buildingsLayer);
        safetyMapFragment.addMapLayer(safetyPlacesMapLayer);
        safetyMapFragment.addMapLayer(geofenceLayer);

        safetyMapFragment.setLayerVisibility(reportMapLayer);
        safetyMapFragment.setLayerVisibility(buildingsLayer);
        safetyMapFragment.setLayerVisibility(safetyPlacesMapLayer);
        safetyMapFragment.setLayerVisibility(geofenceLayer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLayers.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(rvLayers.getContext(),
                linearLayoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_height));
        rvLayers.addItemDecoration(itemDecoration);

        layers.add(reportMapLayer);
        layers.add(safetyPlacesMapLayer);
        layers.add(buildingsLayer);
        layers.add(geofenceLayer);
    }

    /**
     * Shows a place in the collapsed sheet: the peek height is restored first, because rmSheet or
     * an expanded state left it at 0.
     */
    private void displayPlaceView(LatLng latLng, Place place) {
        behavior.setPeekHeight(bottomSheetPeekHeight);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (place.isDirectionsEnabled()) {
            fab.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the menu's space in the layout.
            fab.setVisibility(View.INVISIBLE);
        }

        placeView.setPlace(place);

        // Asks the sheet to measure again now that it holds different place content.
        bottomSheet.requestLayout();
    }


    public void launchSafeWalk(String address) {
    }

    @Override
    public void onMapReady() {
        // Layers are built only once the map reports ready, since handleState reads googleMap and
        // calls initZoom.
        handleState();
    }

    /**
     * Hides the sheet and the directions menu. Hideable is set first because BottomSheetBehavior
     * allows the hidden state only on a hideable sheet, and the menu closes without animation
     * before it is removed.
     */
    private void rmSheet() {
        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        behavior.setPeekHeight(0);
        fab.close(false);
        fab.setVisibility(View.GONE);
        safetyMapFragment.resetSelectedMarker();
    }

    /**
     * Rebuilds everything. The map and layer list are cleared only while attached, then default
     * layers are added unless SafeMapState hides them, extra layers are appended, a new adapter is
     * bound and the zoom is set up.
     */
    public void handleState() {
        if (safetyMapFragment != null && isAdded()) {
            safetyMapFragment.clear();
        }

        if (layers != null && isAdded()) {
            layers.clear();
        }

        if (!SafeMapState.getInstance().isHideDefaultLayers()) {
            addDefaultLayersToMap();
            showLayerSelection();
        } else {
            hideLayerSelection();
        }

        List<MapLayer> additionalLayers = SafeMapState.getInstance().getLayers();

        // The null check is part of the loop condition, so a null list from SafeMapState simply
        // adds nothing.
        for (int i = 0; additionalLayers != null && i < additionalLayers.size(); i++) {
            MapLayer mapLayer = additionalLayers.get(i);
            safetyMapFragment.addMapLayer(mapLayer);
            layers.add(mapLayer);

            // Visibility is applied only once the map object exists; before that the layer is
            // added but not shown.
            if (safetyMapFragment.googleMap != null) {
                safetyMapFragment.setLayerVisibility(mapLayer);
            }
        }

        // A new adapter on each call replaces the previous one, so the list always matches the
        // rebuilt layers.
        layersAdapter = new LayersAdapter(getActivity());
        layersAdapter.setLayerClickListener(this);
        layersAdapter.setData(layers);

        rvLayers.setAdapter(layersAdapter);

        safetyMapFragment.initZoom();
    }

    public void hideLayerSelection() {
        fabLayers.setVisibility(View.GONE);
    }

    public void showLayerSelection() {
        fabLayers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // Cluster markers do nothing here; only single markers open the place sheet.
        if (!marker.isCluster()) {
            // position slightly south of the marker
            LatLng sydney = new LatLng(marker.getPosition().latitude - 0.002, marker.getPosition().longitude);
            displayPlaceView(sydney, safetyMapFragment.getPlace(marker));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Any tap on empty map area dismisses the sheet and clears the selected marker.
        rmSheet();
    }

    @Override
    public void onGeofenceClick(Geofence geofence) {
        // A geofence is shown as a Place, so it uses the same sheet as markers.
        displayPlaceView(geofence.getCenter(), geofence.toPlace());
    }

    @Override
    public void onLayerClicked(boolean isVisible, MapLayer layer) {
        // isVisible comes from the list toggle: true selects the layer on the map and false
        // deselects it.
        if (isVisible) {
            safetyMapFragment.selectLayer(layer);
        } else {
            safetyMapFragment.deselectLayer(layer);
        }

        // analytics
        AnalyticsUtils.trackEvent(ZensaRixSDK.getInstance().getTracker(), "ui", "layer_ItemTapped");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the SDK polling service with true on every start of the fragment.
        ZensaRixSDK.getInstance().daaPollingService.start(true);
    }
}
