package com.dorralio.livesafesdk.tip;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.JsonObject;
import com.dorralio.livesafesdk.DorralioTestSupport;
import com.dorralio.livesafesdk.base.TipTypeTable;
import com.dorralio.livesafesdk.base.ZensaRixSDK;
import com.dorralio.livesafesdk.common.UploadStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DorralioReportIncidentTest extends DorralioTestSupport {

    @Test
    public void aTipWithTextAndAPhotoIsSentAsAnEventThenItsMedia() throws Exception {
        // the organization's visible tip types are listed
        List<String> names = new ArrayList<>();
        for (TipType type : TipTypeTable.init(app).getVisible()) names.add(type.getName());
        assertEquals(java.util.Arrays.asList("Suspicious activity", "Call security"), names);

        AtomicReference<Tip> sent = new AtomicReference<>();
        Tip tip = newTip("A car is parked on the fire lane", photo());
        tip.submitTip(sent::set, t -> { });
        runUploadService(new TipUploadService(), TipUploadService.createIntent(app, tip.getTipTableId()));

        waitFor(() -> sent.get() != null);
        JsonObject event = server.events().get(0);
        assertEquals("A car is parked on the fire lane", event.get("description").getAsString());
        assertEquals(1, event.get("eventTypeId").getAsLong());
        assertEquals(ORG_ID, event.get("organizationId").getAsLong());
        // the photo follows the event, uploaded for the event id the server gave
        long eventId = event.get("eventId").getAsLong();
        waitFor(() -> server.media(eventId).size() == 1);
        assertTrue(new String(server.media(eventId).get(0), "ISO-8859-1").contains("JPEGDATA"));
        int events = server.requests.indexOf("POST /users/" + userId() + "/events");
        int media = server.requests.indexOf("POST /users/" + userId() + "/events/" + eventId + "/media");
        assertTrue(events >= 0 && media > events);
    }

    @Test
    public void aFailedUploadIsRetriedFromItsNotification() throws Exception {
        server.failNextUploads(1);
        Tip tip = newTip("Broken window on level 3");
        tip.submitTip(t -> { }, failed -> TipRetryBroadcastReceiver.showTipFailedNotification(app, failed));
        runUploadService(new TipUploadService(), TipUploadService.createIntent(app, tip.getTipTableId()));

        waitFor(() -> TipTable.getInstance().get(tip.getTipTableId()) != null
                && notifications().getAllNotifications().size() == 1);
        assertTrue(server.events().isEmpty());

        // the notification's retry action reaches the retry receiver, which starts the retrying upload
        Intent retry = Shadows.shadowOf(notifications().getAllNotifications().get(0).actions[0].actionIntent)
                .getSavedIntent();
        Shadows.shadowOf(app).clearStartedServices();
        new TipRetryBroadcastReceiver().onReceive(app, retry);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(RetryingTipUploadService.class.getName(), started.getComponent().getClassName());
        runUploadService(new RetryingTipUploadService(), started);

        waitFor(() -> server.events().size() == 1);
        assertEquals("Broken window on level 3", server.events().get(0).get("description").getAsString());
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void aRetriedTipHasSentItsPhotoWhenTheServiceReturns() throws Exception {
        Tip tip = newTip("Water on the floor by the lifts", photo());
        tip.submitTipWithRetry(t -> { }, t -> { });
        runUploadService(new RetryingTipUploadService(), RetryingTipUploadService.createIntent(app, tip.getTipTableId()));

        // the service stops once it returns, so the photo must have been sent by then
        long eventId = server.events().get(0).get("eventId").getAsLong();
        assertEquals(1, server.media(eventId).size());
    }

    @Test
    public void aFailedSaveOfTheTipListDoesNotHoldUpLaterWrites() throws Exception {
        TipTable table = TipTable.init(app);
        assertFalse(table.bulkReplace(java.util.Arrays.asList(newTip("Stored from the list"), null)));

        // a tip written from another thread afterwards is not kept waiting
        Tip later = newTip("Written afterwards");
        Thread writer = new Thread(() -> table.insert(later));
        writer.setDaemon(true);
        writer.start();
        writer.join(5_000);
        assertFalse(writer.isAlive());
    }

    @Test
    public void aTipSavedFromTheServerListKeepsItsDate() throws Exception {
        TipTable table = TipTable.init(app);
        Tip listed = new Tip.Builder().setDescription("Stored from the list").setAnonymous(false)
                .setType(TipTypeTable.init(app).get(1)).setId(77).setOrgId(ORG_ID)
                .setDateCreatedInSeconds(1_500_000_000L).build();
        assertTrue(table.bulkReplace(Collections.singletonList(listed)));
        assertEquals(1_500_000_000_000L, table.getById(77).getDateCreated().getTime());
    }

    private Tip newTip(String text, Media... media) {
        return new Tip.Builder()
                .setDescription(text)
                .setAnonymous(false)
                .setType(TipTypeTable.init(app).get(1))
                .setOrgId(ZensaRixSDK.getInstance().getOrganizationId())
                .setDateCreatedInSeconds(System.currentTimeMillis() / 1000)
                .addMedia(java.util.Arrays.asList(media))
                .build();
    }

    private Media photo() throws Exception {
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File file = new File(app.getCacheDir(), "incident.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes("ISO-8859-1"));
        }
        return new Media(System.currentTimeMillis(), 1, Uri.fromFile(file), Media.MediaType.PHOTO, UploadStatus.QUEUED);
    }

    private void runUploadService(TipUploadService service, Intent intent) {
        TipUploadService created = Robolectric.buildService(service.getClass(), intent).create().get();
        created.onHandleIntent(intent);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
