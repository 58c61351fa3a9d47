/*
 * Builds a Retrofit client for SDK REST calls. It sets up an OkHttp client with a small disk
 * cache, 60-second timeouts, the caller's network interceptors and the SDK's response and
 * authorization interceptors. It adds a Gson converter unless one is supplied, and an RxJava call
 * adapter unless usesRx is false. The base URL comes from the SDK instance's auth object, so the
 * SDK must be initialised before build is called.
 */
package com.dorralio.livesafesdk.rest

import android.content.Context
import com.google.gson.GsonBuilder
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.location.EventLocationSerializer
import com.dorralio.livesafesdk.location.LocationWebService
import com.dorralio.livesafesdk.rest.converters.TipTypeDeserializer
import com.dorralio.livesafesdk.rest.converters.TipTypeSerializer
import com.dorralio.livesafesdk.rest.interceptors.AuthorizationInterceptor
import com.dorralio.livesafesdk.rest.interceptors.ResponseInterceptor
import com.dorralio.livesafesdk.tip.TipType
import com.dorralio.livesafesdk.utils.HttpUtils
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * When converterFactory is null, the first build fills it with the default Gson factory, and later
 * builds reuse that factory.
 */
open class ZensaRixRestAdapter @JvmOverloads constructor(
 var converterFactory: Converter.Factory? = null,
 val usesRx: Boolean = true) {
 /**
  * Must be set before build to take effect, and null adds nothing. OkHttp runs network
  * interceptors only for requests that reach the network, not for cache hits.
  */
 var networkInterceptors: Set<Interceptor>? = null

 private fun addInterceptor(httpBuilder: OkHttpClient.Builder) {
  // These are application interceptors, added in this order, so ResponseInterceptor sees each
  // request before AuthorizationInterceptor does.
  httpBuilder.addInterceptor(ResponseInterceptor())
  httpBuilder.addInterceptor(AuthorizationInterceptor())
 }

 fun build(context: Context): Retrofit {
  //Create a new cache instance to store API responses
  val cacheSize = 1024
  // Cache size is in bytes, so at most 1024 bytes of responses are kept in the app's cache
  // directory.
  val myCache = Cache(context.cacheDir, cacheSize.toLong())

  //Create OkHttpClient Builder
  val httpBuilder = OkHttpClient.Builder().apply {
   cache(myCache)
   readTimeout(60, TimeUnit.SECONDS)
   connectTimeout(60, TimeUnit.SECONDS)
   // The builder's method needs an argument, so the call with no arguments resolves to the
   // adapter's open retryOnConnectionFailure, which subclasses can override.
   retryOnConnectionFailure(retryOnConnectionFailure())

   networkInterceptors?.forEach { addNetworkInterceptor(it) }

   // Inside apply, this is the builder, so the private helper adds its interceptors to it.
   addInterceptor(this)

   HttpUtils.enableTls12OnPreLollipop(this)
  }

  val httpClient = httpBuilder.build()

  if (converterFactory == null) {
   val gson = GsonBuilder()
    .registerTypeAdapter(TipType::class.java, TipTypeSerializer())
    .registerTypeAdapter(TipType::class.java, TipTypeDeserializer())
    .registerTypeAdapter(LocationWebService.EventLocation::class.java, EventLocationSerializer())
    .create()
   converterFactory = GsonConverterFactory.create(gson)
  }

  val sdkAuth = ZensaRixSDK.getInstance().sdkAuth

  val base = sdkAuth.getUrl(context)

  //Create Retrofit Instance
  val builder = Retrofit.Builder()
   .baseUrl(base)
   .addConverterFactory(converterFactory)
   .client(httpClient)

  // When false, service methods must use Retrofit's default call types instead of Rx types such as
  // Single.
  if (usesRx) {
   builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
  }

  return builder.build()
 }

 open fun getLogLevel(): HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BODY

 open fun retryOnConnectionFailure(): Boolean = true
}
