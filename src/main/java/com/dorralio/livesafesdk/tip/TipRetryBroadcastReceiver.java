package com.dorralio.livesafesdk.tip;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.dorralio.livesafesdk.R;
import com.dorralio.livesafesdk.common.Result;
import com.dorralio.livesafesdk.push.NotificationChannel;

/**
 * A {@link BroadcastReceiver} that allows users to retry uploading a {@link Tip} that didn't make it to
 * the server by interacting with a notification.
 */
public final class TipRetryBroadcastReceiver extends BroadcastReceiver {
    // the TIP_ROW_ID_EXTRA is the primary key in the SQLite store that the data is stored in
    private static final String TIP_ROW_ID_EXTRA = "tipRowIdExtra";
    /**
     * Only broadcasts with this action are acted on in onReceive; any other action is ignored.
     */
    private static final String RETRY_ACTION = "com.dorralio.livesafesdk.tip.notification.RETRY";
    /**
     * One fixed id for every failed tip. Posting again replaces the shown notification instead of
     * adding a second one, so only one failure is ever visible.
     */
    private static final int NOTIFICATION_ID = Integer.MAX_VALUE - 3;


    /**
     * The broadcast receiver that allows for the tips to be retried behind a notification
     */
    public TipRetryBroadcastReceiver() {
    }

    /**
     * Shows a notification with a retry action for a tip whose upload failed.
     * @param context the context used to build and show the notification
     * @param tip the tip that failed to upload
     */
    public static void showTipFailedNotification(Context context, Tip tip) {

        final Intent broadcastIntent = new Intent(RETRY_ACTION);
        broadcastIntent.putExtra(TIP_ROW_ID_EXTRA, tip.getTipTableId());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing pending intent for this
        // action and replaces its extras. The retry button therefore always carries the row id of
        // the tip that failed most recently.
        final PendingIntent retryIntent = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Action retryAction = new NotificationCompat.Action(R.drawable.ls_ic_refresh_24dp,
                context.getString(R.string.activity_report_tip_upload_failed_notification_action_retry),
                retryIntent);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NotificationChannel.getPRIMARY_CHANNEL());

        final NotificationCompat.Builder customBuilder = notificationBuilder
                .setContentTitle(context.getString(R.string.activity_report_tip_upload_failed_notification_title))
                .addAction(retryAction)
                .setAutoCancel(true);

        NotificationChannel.safeBuild(customBuilder, R.drawable.ls_ic_error_outline_black_24dp);
        // customBuilder and notificationBuilder are the same object because the builder setters
        // return the builder. Settings applied through either one end up in the built
        // notification.
        NotificationChannel.setNotificationChannel(context, notificationBuilder);

        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and issues it.
        mNotifyMgr.notify(NOTIFICATION_ID, notificationBuilder.build());

    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(RETRY_ACTION.equals(intent.getAction()) ) {

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Dismiss the notification before retrying. If the retry fails, the failure callback
            // posts a fresh notification.
            notificationManager.cancel(NOTIFICATION_ID);

            final TipTable tipTable = TipTable.init(context);
            // A missing extra gives -1, which matches no autoincrement row. get then returns null
            // and nothing is retried.
            final long tipRowId = intent.getLongExtra(TIP_ROW_ID_EXTRA, -1);
            final Tip tip = tipTable.get(tipRowId);
            if(tip != null) {
                tip.submitTipWithRetry(new Result<Tip>() {
                    @Override
                    public void call(Tip retriedTip) {
                        Toast.makeText(context, context.getString(R.string.tip_submitted), Toast.LENGTH_SHORT).show();
                    }
                }, new Result<Tip>() {
                    @Override
                    public void call(Tip retriedTip) {
                        // A failed retry posts the notification again for the same tip, so the
                        // user can keep retrying with no limit.
                        showTipFailedNotification(context, tip);
                    }
                });
            }
        }
    }
}
