/*
 * Feeds push payloads to ZensaRixPushReceiver.handleMessage and inspects what Robolectric's
 * NotificationManager shadow recorded. push() wraps a JSON object as the string value under the
 * single key "default". With source "zensarix", newstypeid 150 yields a notification that opens
 * BroadcastCheckInActivity and 120 one that opens BroadcastDetailsActivity. Any other source makes
 * handleMessage return false and post nothing. single() fails unless exactly one notification
 * exists.
 */
package com.dorralio.livesafesdk.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.broadcast.BroadcastDetailsActivity;
import com.dorralio.livesafesdk.broadcast.BroadcastCheckInActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioPushTest extends DorralioTestSupport {

    @Test
    public void aCheckInRequestPushBecomesANotificationThatOpensTheCheckIn() throws Exception {
        JSONObject values = new JSONObject()
                .put("source", "zensarix").put("newstypeid", "150").put("eventid", 5001)
                .put("senderusername", "Tower One").put("message", "Are you safe? Please check in");
        // handleMessage returns true for a message it handled; the message becomes the
        // notification text and the sender name appears in the title.
        assertTrue(ZensaRixPushReceiver.handleMessage(app, push(values)));

        Notification notification = single();
        assertEquals("Are you safe? Please check in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Tower One"));
        // getSavedIntent returns the intent held by the PendingIntent, so the target activity is
        // checked without sending it.
        Intent opens = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BroadcastCheckInActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aBroadcastPushOpensTheBroadcastAndOtherSourcesAreLeftAlone() throws Exception {
        JSONObject other = new JSONObject().put("source", "someone-else").put("newstypeid", "120");
        // The other source is refused even with a newstypeid the second half accepts, and no
        // notification is posted.
        assertFalse(ZensaRixPushReceiver.handleMessage(app, push(other)));
        assertTrue(notifications().isEmpty());

        JSONObject values = new JSONObject()
                .put("source", "zensarix").put("newstypeid", "120").put("eventid", 6001)
                .put("senderusername", "Tower One").put("message", "Fire drill at 3pm");
        assertTrue(ZensaRixPushReceiver.handleMessage(app, push(values)));
        Notification notification = single();
        assertEquals("Fire drill at 3pm", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BroadcastDetailsActivity.class.getName(), opens.getComponent().getClassName());
    }

    private static Map<String, String> push(JSONObject values) {
        // The value is the JSON text, not a nested map; eventid is put as a number and newstypeid
        // as a string.
        return Collections.singletonMap("default", values.toString());
    }

    private List<Notification> notifications() {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Fails unless exactly one notification was posted, then returns it.
     */
    private Notification single() {
        List<Notification> all = notifications();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
