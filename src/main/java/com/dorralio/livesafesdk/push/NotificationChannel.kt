/*
 * Registers two Android notification channels, one for safety alerts at default importance and one
 * for a persistent notification at low importance, and points a NotificationCompat builder at the
 * channel it registers. Each setter builds the channel, registers it with the system
 * NotificationManager, then sets the builder's channel id, so the builder only refers to a channel
 * that exists. The constants serve as both channel id and visible name.
 */
package com.dorralio.livesafesdk.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat

internal class NotificationChannel {
    companion object {
        @JvmStatic
        val PRIMARY_CHANNEL = "Safety Alerts"
        @JvmStatic
        val FOREGROUND_CHANNEL = "Persistent Notification"

        fun deleteChannel(id: String, context: Context) {
            val mNotificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            mNotificationManager.deleteNotificationChannel(id)
        }

        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun safeBuild(builder: NotificationCompat.Builder,
                             drawable: Int): NotificationCompat.Builder {
            // setSmallIcon returns the same builder, so callers can keep chaining.
            return builder.setSmallIcon(drawable)
        }

        @JvmStatic
        fun setNotificationChannel(context: Context, builder: NotificationCompat.Builder) {
            val channel = android.app.NotificationChannel(
                PRIMARY_CHANNEL,
                PRIMARY_CHANNEL,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.lightColor = Color.BLUE
            // On the lock screen the notification appears but its content stays hidden.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager = (context
                .getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            // If a channel with this id already exists, Android keeps its first importance and
            // settings, so changing them here does not affect installed apps.
            manager.createNotificationChannel(channel)
            // This id must match the channel registered above.
            builder.setChannelId(PRIMARY_CHANNEL)
        }

        @JvmStatic
        fun setNotificationChannelForeground(context: Context, builder: NotificationCompat.Builder) {
            // IMPORTANCE_LOW keeps the persistent notification from sounding or showing as an
            // alert.
            val channel = android.app.NotificationChannel(
                FOREGROUND_CHANNEL,
                FOREGROUND_CHANNEL,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.lightColor = Color.BLUE
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            val manager = (context
                .getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
            manager.createNotificationChannel(channel)
            builder.setChannelId(FOREGROUND_CHANNEL)
            channel.toString()
        }
    }
}
