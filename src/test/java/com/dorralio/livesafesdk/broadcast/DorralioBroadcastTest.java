/*
 * Checks BroadcastWebService against a broadcast added on the server for the session's user.
 * Fetching it returns its details, the organization's name as sender and no check-in response yet.
 * Posting an OK check-in with a location returns the broadcast carrying that response, and the
 * server stores it as status "Ok" with the latitude.
 */
package com.dorralio.livesafesdk.broadcast;

import com.google.gson.JsonObject;
import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.location.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioBroadcastTest extends DorralioTestSupport {

    @Test
    public void aBroadcastsDetailsAreShownAndTheCheckInIsSent() {
        // addBroadcast returns the event id that both service calls below use.
        long eventId = server.addBroadcast(userId(), "Shelter in place until further notice", 0x3ec);
        BroadcastWebService service = new BroadcastWebService(app);

        // toBlocking().single() waits on the test thread for the single emitted value and throws
        // if the call errors.
        Broadcast broadcast = service.getBroadcast(userId(), eventId).toBlocking().single();
        assertEquals("Shelter in place until further notice", broadcast.getDetails());
        assertEquals("Tower One", broadcast.getSender());
        assertNull(broadcast.getCheckInResponse());

        CheckInResponse ok = new CheckInResponse.Builder()
                .setStatusCode(CheckInResponse.StatusCode.OK)
                .setLatLng(new LatLng(40.7128, -74.006))
                .build();
        Broadcast answered = service.postCheckInResponse(userId(), eventId, ok).toBlocking().single();
        assertEquals(CheckInResponse.StatusCode.OK, answered.getCheckInResponse().getStatusCode());
        JsonObject onServer = server.broadcast(eventId).getAsJsonObject("checkinResponse");
        // The enum value OK is stored on the server as the string "Ok" under statusCodeType.
        assertEquals("Ok", onServer.get("statusCodeType").getAsString());
        assertEquals(40.7128, onServer.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);
    }
}
