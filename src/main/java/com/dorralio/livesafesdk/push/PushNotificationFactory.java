/*
 * Turns push payloads into posted Android notifications. Each show method reads ids and text from
 * the JSON with the inherited getters, builds an Intent for the matching screen and wraps it in a
 * PendingIntent. It then fills a NotificationCompat builder on the primary channel through
 * NotificationChannel.safeBuild and setNotificationChannel. The notification is posted under an id
 * drawn from the payload, so a later push with the same id replaces the earlier one. The Context
 * passed to the constructor is used for every intent, string and system service.
 */
package com.dorralio.livesafesdk.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.zensarix.utils.RfiLiteHelper;
import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.broadcast.BroadcastCheckInActivity;
import com.dorralio.livesafesdk.broadcast.BroadcastDetailsActivity;
import com.dorralio.livesafesdk.chat.ChatActivity;
import com.dorralio.livesafesdk.tip.Tip;

import org.json.JSONObject;

/**
 * Extends ZensaRixBroadcastReceiver to use its payload keys, id getters and shared request-code
 * counter.
 */
public class PushNotificationFactory extends ZensaRixBroadcastReceiver {
    private static final String TAG = "PushNotificationFactory";

    private Context context;

    public PushNotificationFactory(Context context) {
        this.context = context;
    }

    public void showChatNotification(final JSONObject data) {
        // group notifications by tip
        final Tip tip = new Tip.Builder().setId(getTipId(data)).build();

        Intent notificationIntent = getChatIntent(data, tip);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The static counter is shared by every instance and goes up on each chat push, so each
        // chat notification gets a fresh request code. FLAG_CANCEL_CURRENT first cancels any
        // matching PendingIntent that already exists.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                ++PENDING_INTENT_REQUEST_CODE,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
        );

        // The title fills push_chat_title_format with the sender name. optString gives an empty
        // string when "senderusername" or "message" is missing.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationChannel.getPRIMARY_CHANNEL());
        NotificationChannel.safeBuild(
                notification.setContentTitle(String.format(context.getString(
                        R.string.push_chat_title_format),
                        data.optString("senderusername")))
                        .setContentText(data.optString("message"))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true),
                R.drawable.ls_ic_chat);
        // Called before build(), so whatever it sets on the builder is part of the posted
        // notification.
        NotificationChannel.setNotificationChannel(context, notification);

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(tip.hashCode(), notification.build());
    }

    /**
     * see setNotificationChannel for details on the notification channel
     */
    public void showPublishedNotification(final JSONObject data) {
        final long reportId = getReportId(data);
        final long chatId = getChatId(data);
        // Long.hashCode folds the high 32 bits into the low ones. A chatId of 42 gives 42, while a
        // missing chat id (-1) gives 0, so every published push without "eventchatid" shares
        // notification id 0.
        final int notificationId = (Long.valueOf(chatId)).hashCode();

        final Tip tip = new Tip.Builder().setId(reportId).build();

        // The chat screen opens for the report id, not the chat id; the chat id only picks the
        // notification id.
        Intent notificationIntent = ChatActivity.createIntent(context, tip);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With flags 0 and the notification id as request code, an existing matching PendingIntent
        // is returned unchanged, keeping its earlier extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context, notificationId, notificationIntent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationChannel.getPRIMARY_CHANNEL());
        NotificationChannel.safeBuild(
                notificationBuilder
                        .setContentTitle(context.getString(R.string.notification_tip_published))
                        .setContentText(data.optString("message"))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true),
                R.drawable.ls_ic_chat);
        NotificationChannel.setNotificationChannel(context, notificationBuilder);

        final NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    public void showBroadcastNotification(final JSONObject data) {
        final Long eventId = getEventId(data);
        // The Long is hashed the same way as in showPublishedNotification, so an event id of 7
        // posts as notification 7.
        final int notificationId = eventId.hashCode();

        // launch BroadcastDetailsActivity
        Intent notificationIntent = BroadcastDetailsActivity.createIntent(context, eventId);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);

        // The collapsed text is the message after RfiLiteHelper.getDisplayText(), while the
        // expanded BigTextStyle below shows the raw payload message.
        String message = data.optString(BROADCAST_MESSAGE);
        if (message != null) {
            RfiLiteHelper rfiHelper = new RfiLiteHelper(message);
            message = rfiHelper.getDisplayText();
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationChannel.getPRIMARY_CHANNEL());
        NotificationChannel.safeBuild(
                notification.setContentTitle(String.format(context.getString(
                        R.string.push_broadcast_title_format),
                        data.optString(BROADCAST_SENDER)))
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(data.optString(BROADCAST_MESSAGE)))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true),
                R.drawable.ls_ic_broadcast_24dp);
        NotificationChannel.setNotificationChannel(context, notification);

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(notificationId, notification.build());
    }

    public void showBroadcastCheckInNotification(final JSONObject data) {
        final Long eventId = getEventId(data);
        // Uses the same event-id hash as showBroadcastNotification. A check-in push for an event
        // therefore replaces that event's broadcast notification, and the reverse.
        final int notificationId = eventId.hashCode();

        // Differs from showBroadcastNotification only in opening BroadcastCheckInActivity.
        Intent notificationIntent = BroadcastCheckInActivity.createIntent(context, eventId);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, 0);

        String message = data.optString(BROADCAST_MESSAGE);
        if (message != null) {
            RfiLiteHelper rfiHelper = new RfiLiteHelper(message);
            message = rfiHelper.getDisplayText();
        }

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, NotificationChannel.getPRIMARY_CHANNEL());
        NotificationChannel.safeBuild(
                notification
                        .setContentTitle(String.format(context.getString(R.string.push_broadcast_title_format), data.optString(BROADCAST_SENDER)))
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(data.optString(BROADCAST_MESSAGE)))
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true),
                R.drawable.ls_ic_broadcast_24dp);
        NotificationChannel.setNotificationChannel(context, notification);

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(notificationId, notification.build());
    }

    /**
     * The payload is not used; the intent depends only on the tip. The method is public on a
     * non-final class, so a subclass can override it.
     */
    public Intent getChatIntent(final JSONObject data, final Tip tip) {
        return ChatActivity.createIntent(context, tip);
    }
}
