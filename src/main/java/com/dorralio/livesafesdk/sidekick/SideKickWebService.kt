/*
 * Builds a sidekick deeplink request from a feature, a user and an optional organization, logs an
 * analytics event, and posts the request through a Retrofit interface, returning a Single that
 * runs on IO threads and delivers on the Android main thread.
 */
package com.dorralio.livesafesdk.sidekick

import android.content.Context
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter
import com.dorralio.livesafesdk.utils.AnalyticsUtils
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SideKickWebService(val context: Context) {
 /**
  * Retrofit proxy created once per instance and reused by every submit call.
  */
 private val sideKickService = ZensaRixRestAdapter().build(context).create(SideKickService::class.java)

 fun submit(feature: ZensaRixFeature,
            organizationId: Long? = null,
            userId: Long,
            isAppInstalled: Boolean = false): Single<Deeplink> {

  // The organization id falls back to the SDK instance's when none is passed.
  val orgId = organizationId ?: ZensaRixSDK.getInstance().organizationId
  val request = SidekickRequest(userId, organizationId = orgId, lsfeature = feature.feature.str, isAppInstalled = isAppInstalled)

  // Fires as soon as submit is called, even if the returned Single is never subscribed.
  AnalyticsUtils.trackEvent(null, "ui", "Sidekick_createLink", feature.feature.str)
  // The request is sent only when subscribed; subscribeOn puts that work on IO threads, and
  // observeOn hands the Deeplink or error to the main thread.
  return sideKickService.submit(request)
   .observeOn(AndroidSchedulers.mainThread())
   .subscribeOn(Schedulers.io())
 }

 interface SideKickService {
  /**
   * Resolved against the adapter's base URL; the request object is serialized as the body.
   */
  @POST("sidekick/deeplinks")
  fun submit(@Body sidekickRequest: SidekickRequest): Single<Deeplink>
 }
}
