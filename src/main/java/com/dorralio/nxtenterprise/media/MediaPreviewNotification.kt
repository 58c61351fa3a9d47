package com.dorralio.nxtenterprise.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zensarix.reactive.shortHash
import com.dorralio.nxtenterprise.R

/**
 * A notification that displays a preview picture of a media item so that the user can go view it.
 */
class MediaPreviewNotification(
    val context: Context,
    val uri: Uri,
    val imageLoader: GlideImageLoader,
    @StringRes val channelName: Int,
    @StringRes val contextText: Int
) {

    private val previewClickedAction = "com.dorralio.ACTION_PREVIEW_CLICKED"

    /**
     * Built once per instance; the request code comes from the uri's hash, so previews of
     * different items get separate pending intents rather than sharing one.
     */
    private val contentIntent: PendingIntent = uri.let { uri ->
        val intent = Intent(previewClickedAction).setClass(context, MediaPreviewClickedBroadcastReceiver::class.java)
        // The uri is carried as the intent's data so the receiver can tell which item was tapped,
        // and it also makes intents for different uris compare as distinct.
        intent.data = uri
        PendingIntent.getBroadcast(context, uri.shortHash(), intent, 0)
    }

    suspend fun show() {

        val notificationManager = NotificationManagerCompat.from(context)

        // Channels exist only from API 26; re-creating an existing channel on each call keeps its
        // settings and only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(MEDIA_PREVIEW_CHANNEL, context.getString(channelName), NotificationManager.IMPORTANCE_HIGH)

            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationManagerCompat.from(context)

        // The bitmap is loaded before the notification is built, so nothing is posted until
        // loading finishes.
        val notification = NotificationCompat.Builder(context, MEDIA_PREVIEW_CHANNEL)
            .setSmallIcon(R.drawable.ls_check_icon)
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(imageLoader.loadBitmapFromUri(context, uri))
            ).setContentText(context.getString(contextText))
            .setContentIntent(contentIntent)
            .build()

        // The id depends only on the uri, so showing the same item again replaces its earlier
        // notification.
        notificationBuilder.notify(notificationId(uri), notification)
    }

    companion object {
        private const val MEDIA_PREVIEW_CHANNEL = "MEDIA_PREVIEW_CHANNEL"

        /**
         * Deterministic for a given uri, so other code can recompute it to cancel or update that
         * item's notification.
         */
        fun notificationId(uri: Uri): Int {
            return "MEDIA_PREVIEW_NOTIFICATION_${uri.shortHash()}".shortHash()
        }

    }


}
