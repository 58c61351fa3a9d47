/*
 * Receives push messages and token updates for the app on top of the Braze messaging service. Each
 * message goes first to the base service, then to the safety SDK, and otherwise becomes a plain
 * system notification when it carries a notification payload. A new token goes to the base service
 * and the safety SDK, and it is then registered with the backend on a background coroutine.
 * Injection in onCreate must happen before any callback, because every field is lateinit.
 */
package com.brilatix.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.services.UserInfoRepository
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.push.PushRegistrationHelper
import com.dorralio.livesafesdk.push.ZensaRixPushReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class CloudMessagingService : BrazeFirebaseMessagingService() {

    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    lateinit var defaultDispatchersProvider: DispatchersProvider

    override fun onCreate() {
        (application as HqoApplication).appComponent.injectCloudMessagingService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A safety push (its values under "default") goes to the safety SDK, which shows it and
        // opens its screen; the SDK exists once the safety screens have started it.
        if (remoteMessage.data["default"] != null && ZensaRixSDK.getInstance() != null &&
            ZensaRixPushReceiver.handleMessage(this, remoteMessage.data)) return
        // Braze pushes are left to the base service; a message without a notification payload,
        // data-only for example, is dropped here.
        if (!isBrazePushNotification(remoteMessage)) {
            remoteMessage.notification?.let { notification ->
                var builder =
                    NotificationCompat.Builder(this, getString(R.string.firebase_notifications_channel_id))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle(notification.title)
                        .setContentText(notification.body)
                // Creating a channel that already exists does not add a second one, so calling
                // this for every message is harmless.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        getString(R.string.firebase_notifications_channel_id),
                        getString(R.string.firebase_notifications_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )

                // The fixed id means each new notification replaces the one shown before it.
                NotificationManagerCompat.from(this).notify(R.id.firebase_notification, builder.build())
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The safety SDK's user gets the new token too; before its session the session start
        // passes it.
        if (ZensaRixSDK.isSessionStarted()) PushRegistrationHelper.sendRegistrationToServer(token, this)
        // Runs off the main thread; a failed upload is only logged and is not retried here.
        defaultCoroutinesScope.launch(defaultDispatchersProvider.ioDispatcher()) {
            try {
                userInfoRepository.registerDeviceToken(
                    DeviceTokensRequestEntity(
                        deviceToken = token,
                        appUuid = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                    )
                )
                Timber.d("The token has been sent")
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to send device tokens")
            }
        }
    }
}
