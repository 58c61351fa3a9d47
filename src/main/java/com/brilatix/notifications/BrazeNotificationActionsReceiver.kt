/*
 * Handles Braze push broadcasts. When a notification is opened, it records an app-launch tracking
 * event, then opens the notification's web link directly or falls back to Braze's default routing.
 * Any other action is only logged. Injection runs at the start of every onReceive, so the tracking
 * listener is set before it is used.
 */
package com.brilatix.notifications

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braze.push.BrazeNotificationUtils
import com.brilatix.app.HqoApplication
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.utils.extensions.isValidWebUrl
import timber.log.Timber
import javax.inject.Inject

class BrazeNotificationActionsReceiver : BroadcastReceiver() {
    @Inject
    lateinit var trackEventListener: TrackEventListener

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as HqoApplication).appComponent.injectBrazeNotificationActionsReceiver(this)
        when (intent.action) {
            "com.braze.push.intent.NOTIFICATION_OPENED" -> {
                // A missing extra becomes an empty string, which fails the web-URL check. That
                // case is tracked as a plain push notification and uses default routing.
                val uriString = intent.getStringExtra("uri") ?: ""
                val isUri = uriString.isValidWebUrl()
                val sessionInitiator =
                    if (isUri) TrackSessionInitiatorV2.PUSH_WITH_DEEPLINK else TrackSessionInitiatorV2.PUSH_NOTIFICATION
                // The launch is tracked before any navigation, so the event is recorded even if
                // opening the link later fails.
                trackEventListener.onTrackEventV2(
                    event = TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = TrackEventTypeEntityV2.APP_LAUNCH,
                        properties = TrackEntityPropertiesV2(
                            sessionInitiator = sessionInitiator
                        )
                    )
                )
                if (isUri) {
                    try {
                        val uri: Uri = Uri.parse(uriString)
                        val newIntent = Intent(Intent.ACTION_VIEW, uri)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(newIntent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                        BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(
                            context,
                            intent
                        )
                    }
                } else {
                    BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
                }
            }
            else -> Timber.d("Ignoring intent with unsupported action ${intent.action}")
        }
    }
}
