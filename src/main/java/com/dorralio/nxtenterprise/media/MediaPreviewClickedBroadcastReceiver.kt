/*
 * Reacts to a tap on the media preview notification. It offers a chooser, from the current
 * activity, to view the uri with its MIME type, then cancels the notification under the same id
 * MediaPreviewNotification posted it with.
 */
package com.dorralio.nxtenterprise.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.lsmodules.AppSession

/**
 * A [BroadcastReceiver] that receives clicks to the preview notification of an video.
 */
class MediaPreviewClickedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val uri = intent.data ?: return

        try {
            // With no current activity nothing is opened, but the notification is still cancelled
            // below.
            AppSession.activityWrapper?.activity?.let { activity ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, uri.getMimeType(context.contentResolver))

                activity.startActivity(Intent.createChooser(intent, context.getString(R.string.view_media)))
            }

            val notificationManger = NotificationManagerCompat.from(context)
            notificationManger.cancel(MediaPreviewNotification.notificationId(uri))
        } catch(e: Exception) {
        }
    }
}
