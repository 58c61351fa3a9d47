/*
 * Robolectric test that an emergency call both opens the dialer with the call's number and reports
 * the call to the server as a tip. It registers a dialer activity for tel: ACTION_DIAL intents,
 * builds an EmergencyCall and passes it to makeCall, then checks the started activity's intent. It
 * picks the TipUploadService start out of the started services, runs the service's onHandleIntent
 * through reflection and waits for the success callback. Last, it checks the event the server
 * received.
 */
package com.dorralio.livesafesdk.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.tip.EmergencyCall;
import com.dorralio.livesafesdk.tip.Tip;
import com.dorralio.livesafesdk.tip.TipUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioEmergencyCallTest extends DorralioTestSupport {

    @Test
    public void anEmergencyCallDialsTheNumberAndReportsItAsATip() throws Exception {
        // a phone app that handles dialling
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // Gives the ACTION_DIAL tel: intent an activity in Robolectric's package manager to
        // resolve to.
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, filter);

        EmergencyCall call = new EmergencyCall.Builder()
                .setMessage("Calling security")
                .setNumber("2125550100")
                .setTipTypeId(14)
                .setTrack(true)
                .build();
        AtomicReference<Tip> reported = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        // The success and error callbacks store into the references that the assertions below
        // read.
        ZensaRixSDK.getInstance().makeCall(call, reported::set, failed::set);

        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:2125550100"), dial.getData());

        // the call is also reported: a tip of the call-security type
        Intent upload;
        // Drains started services until the upload service's intent; other starts are skipped, and
        // if none matches, upload ends up null and the next assertion fails.
        while ((upload = Shadows.shadowOf(app).getNextStartedService()) != null
                && !TipUploadService.class.getName().equals(upload.getComponent().getClassName())) { }
        assertNotNull(upload);
        TipUploadService service = Robolectric.buildService(TipUploadService.class, upload).create().get();
        // onHandleIntent is found with getDeclaredMethod and made accessible, so the upload runs
        // on the test thread from this package.
        java.lang.reflect.Method handle = TipUploadService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, upload);
        waitFor(() -> reported.get() != null);
        assertNull(failed.get());
        // The description is built from the number: 2125550100 gives "User is calling 2125550100",
        // under the type 14 set on the builder.
        JsonObject event = server.events().get(0);
        assertEquals(14, event.get("eventTypeId").getAsLong());
        assertEquals("User is calling 2125550100", event.get("description").getAsString());
    }
}
