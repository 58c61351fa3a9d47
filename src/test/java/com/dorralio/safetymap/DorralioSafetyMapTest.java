/*
 * Checks the safety map's three data sources against data added on the server for the
 * organization: a geofence, a place and a tip submitted with a location. The geofences come from
 * GeofenceWebService. Buildings and reports come from two further web services that places()
 * constructs and calls by reflection, each emitting a List of Place read with
 * toBlocking().single(). A report is titled with its tip type's name, and its description contains
 * the tip's text.
 */
package com.dorralio.safetymap;

import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.location.LatLng;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.tip.TipWebService;
import com.dorralio.safetymap.layers.geofence.Geofence;
import com.dorralio.safetymap.layers.geofence.GeofenceWebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioSafetyMapTest extends DorralioTestSupport {

    @Test
    public void geofencesPlacesAndReportsOfTheUsersOrganizationAreShown() throws Exception {
        // The radius given as 250 comes back from the geofence list as 250.0.
        server.addGeofence(ORG_ID, "Campus", 40.75, -73.99, 250, "#ff6663");
        server.addPlace(ORG_ID, "Security desk", "Lobby, open 24/7", 40.7501, -73.9901, "1 Main St");
        // The tip is sent synchronously, so the report exists before the reports are fetched.
        new TipWebService(app).submit(new Tip.Builder()
                .setDescription("Ice on the north entrance")
                .setType(TipTypeTable.init(app).get(1))
                .setLatLng(new LatLng(40.7505, -73.9905))
                .setOrgId(ZensaRixSDK.getInstance().getOrganizationId())
                .build()).toBlocking().single();

        List<Geofence> geofences = new GeofenceWebService(app).getGeofences().toBlocking().single();
        assertEquals(1, geofences.size());
        assertEquals("Campus", geofences.get(0).getName());
        assertEquals(250.0, geofences.get(0).getRadius(), 0.0);

        List<Place> places = places("com.dorralio.safetymap.layers.building.BuildingWebService", "fetchBuildings");
        assertEquals(1, places.size());
        // The place keeps the latitude passed to addPlace.
        assertEquals(40.7501, places.get(0).getLatLng().latitude, 1e-9);

        List<Place> reports = places("com.dorralio.safetymap.layers.report.ReportWebService", "getReports");
        assertEquals(1, reports.size());
        // A report's title is the name setup gave type 1.
        assertEquals("Suspicious activity", reports.get(0).getTitle());
        assertTrue(reports.get(0).getDescription().contains("Ice on the north entrance"));
    }

    /** The map layers' web services are package-private; they are built as the layers build them. */
    @SuppressWarnings("unchecked")
    private List<Place> places(String service, String call) throws Exception {
        // Both services take a Context in their constructor; setAccessible lets the test call the
        // constructor and the named method.
        java.lang.reflect.Constructor<?> constructor = Class.forName(service).getDeclaredConstructor(android.content.Context.class);
        constructor.setAccessible(true);
        Object webService = constructor.newInstance(app);
        java.lang.reflect.Method method = webService.getClass().getDeclaredMethod(call);
        method.setAccessible(true);
        // The cast is unchecked; an Observable of another element type would fail only when its
        // items are used.
        return ((rx.Observable<List<Place>>) method.invoke(webService)).toBlocking().single();
    }
}
