/*
 * Opens a feature's deep link. Unregistered users go to registration first. Otherwise the server
 * is asked for a link, and the view intent is started if some app can handle it. A missing user
 * id, a request error or a missing handler is reported through the caller's onError.
 */
package com.dorralio.livesafesdk.sidekick

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorralio.analytics.PackageHelper
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.common.Result
import com.dorralio.livesafesdk.login.RegisterUserActivity

class ZensaRixFeatureManager {
 companion object {
  @JvmStatic
  fun start(feature: ZensaRixFeature, onError: Result<Throwable>, context: Context) {
   // If getInstance returns null, nothing happens and no callback is called.
   ZensaRixSDK.getInstance()?.let {
    if (!ZensaRixSDK.isUserRegistered()) {
     // Registration starts from the SDK's own context and carries the feature along.
     val intent = RegisterUserActivity.createIntent(ZensaRixSDK.getInstance().context, feature)
     ZensaRixSDK.getInstance().context.startActivity(intent)
    } else {
     create(context,
      feature,
      onSuccess = Result { intent ->
       if (PackageHelper.canIOpenThisIntent(context, intent)) {
        ZensaRixSDK.getInstance().context.startActivity(intent)
       } else {
        onError.call(IllegalStateException("Zensarix is not installed"))
       }
      },
      onError = Result { error ->
       error.printStackTrace()
       onError.call(error)
      })
    }
   }
  }

  @JvmStatic
  private fun create(context: Context, feature: ZensaRixFeature, onSuccess: Result<Intent>, onError: Result<Throwable>) {
   val packageManager = context.packageManager
   // The installed flag is sent to the server with the request.
   val isZensaRixInstalled = PackageHelper.isZensaRixInstalled(packageManager)
   val userId = ZensaRixSDK.getInstance()?.user?.id
   if (userId == null) {
    onError.call(IllegalStateException("Invalid User session"))
    return
   }

   // The map step and both callbacks run on the main thread, because submit observes there. The
   // subscription is not kept, so the request cannot be cancelled from here.
   SideKickWebService(context)
    .submit(feature, userId = userId, isAppInstalled = isZensaRixInstalled)
    .map { deeplink ->
     val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink.deeplink))
     // Needed so the intent can be started from the SDK's context, which need not be an activity.
     intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
     intent
    }.subscribe({ onSuccess.call(it) }, { onError.call(it) })
  }
 }
}
