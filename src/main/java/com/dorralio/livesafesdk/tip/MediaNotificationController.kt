/*
 * Single shared controller for media upload notifications. init creates it with the application
 * context, and getInstance returns it, or null before init. Each media maps to one notification id
 * from its row id, so the failure notification replaces the progress one and removal cancels
 * whichever is showing.
 */
package com.dorralio.livesafesdk.tip

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorralio.livesafesdk.R

/**
 * The notifications of media uploads: one per media while it uploads, replaced by a failure
 * notification when the upload fails, removed when it succeeds.
 */
class MediaNotificationController private constructor(private val context: Context) {

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from Android O. Creating a channel with the same id again leaves the
        // existing channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.media_upload_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun showUploadProgressNotification(media: Media) {
        // Indeterminate progress bar. Ongoing keeps the user from swiping it away while the upload
        // runs.
        manager.notify(notificationId(media), builder(R.string.media_upload_in_progress).setProgress(0, 0, true).setOngoing(true).build())
    }

    fun showUploadFailNotification(media: Media) {
        manager.notify(notificationId(media), builder(R.string.media_upload_failed).setAutoCancel(true).build())
    }

    fun removeMediaNotification(media: Media) {
        manager.cancel(notificationId(media))
    }

    private fun builder(text: Int) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_zensarix_notification)
        .setContentTitle(context.getString(R.string.media_upload_title))
        .setContentText(context.getString(text))

    /**
     * Example: row 42 gives 7042, as does row 1042, and the default row id -1 gives 6999.
     */
    private fun notificationId(media: Media): Int = NOTIFICATION_ID_BASE + (media.rowId % 1000).toInt()

    companion object {
        const val CHANNEL_ID = "zensarix_media_upload"
        private const val NOTIFICATION_ID_BASE = 7000
        private var instance: MediaNotificationController? = null

        @JvmStatic
        fun init(context: Context): MediaNotificationController =
            instance ?: MediaNotificationController(context.applicationContext).also { instance = it }

        @JvmStatic
        fun getInstance(): MediaNotificationController? = instance
    }
}
