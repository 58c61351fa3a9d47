/*
 * Wraps the tip and media REST endpoints as RxJava 1 observables for the SDK's current user. The
 * constructor creates one Retrofit interface for tips and one for media, each from its own
 * adapter. Each public method reads the user id from ZensaRixSDK, calls one endpoint, runs the
 * request on the io scheduler and delivers the result on the Android main thread. Tip submission
 * serializes the Tip to JSON itself. Media upload first turns the file URI into a request body in
 * a coroutine, then picks the video or image endpoint from the URI's content type.
 */
package com.dorralio.livesafesdk.tip

import android.content.Context

import com.google.gson.GsonBuilder
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.rest.ZensaRixRestAdapter
import com.dorralio.livesafesdk.rest.MediaRestAdapter
import com.dorralio.livesafesdk.rest.converters.TipTypeDeserializer
import com.dorralio.livesafesdk.rest.converters.TipTypeSerializer
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.media.ActualUriProcessor
import com.dorralio.nxtenterprise.media.UriProcessor
import com.dorralio.nxtenterprise.utils.ioContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OnSubscribeToObservableFuture
import rx.schedulers.Schedulers

/**
 * Keeps both service interfaces for its whole lifetime; the Context is used only during
 * construction, by the two adapters and the URI processor.
 */
class TipWebService(context: Context) {

  private val tipService: TipService

  private val mediaService: MediaService

  /**
   * addMedia uses this processor twice: once to read the content type, and once to turn the URI
   * into a request body.
   */
  internal val uriProcessor: UriProcessor = ActualUriProcessor(context)

  init {
    tipService = ZensaRixRestAdapter().build(context).create(TipService::class.java)
    mediaService = MediaRestAdapter().build(context).create(MediaService::class.java)
  }

  /**
   * Example: content type "video/mp4" goes to addMediaVideo with filename video.mp4, while
   * "image/jpeg", or any type without "video", goes to the image endpoint. The content type is
   * read once, when addMedia is called, not when the stream is subscribed.
   */
  fun addMedia(media: Media): Observable<MediaRsp> {
    val contentType = uriProcessor.getContentType(media.uri)

    // Take the media file URI, create a request body from it, then make the API call
    return Observable.just(media.uri)
        .flatMap { uri ->
          val scope = CoroutineScope(ioContext)

          // Build the request body in a coroutine; a failed conversion fails the stream
          Observable.unsafeCreate(
              OnSubscribeToObservableFuture.toObservableFuture(
                  scope.future {
                    // Success supplies the upload body. Error throws, so the future fails and the
                    // stream ends with onError, and no upload request is made.
                    when (val response = uriProcessor.toRequestBody(uri)) {
                      is CoreResponse.Success -> response.data
                      is CoreResponse.Error -> throw Exception("Could not compress media")
                    }
                  }))
        }
        .flatMap { contentBody ->
          if (contentType.contains("video")) {
            // The user id is read from the SDK singleton only once the request body is ready, not
            // when addMedia is called.
            mediaService.addMediaVideo(ZensaRixSDK.getInstance().user.id, media.tipId, contentBody)
          } else {
            mediaService.addMediaImage(ZensaRixSDK.getInstance().user.id, media.tipId, contentBody)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
  }

  /**
   * Returns the raw response body without conversion; the tip id and media id select which stored
   * file is fetched.
   */
  fun downloadMedia(media: Media): Observable<ResponseBody> {
    // Make the API call to return media
    return mediaService
        .downloadFile(ZensaRixSDK.getInstance().user.id, media.tipId, media.mediaId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
  }

  fun submit(tip: Tip): Observable<Tip> {
    // Serialize the tip with gson
    val gsonBuilder = GsonBuilder()
    // TipType values are written by this custom serializer instead of Gson's default reflection.
    gsonBuilder.registerTypeAdapter(TipType::class.java, TipTypeSerializer())
    gsonBuilder.registerTypeAdapter(TipType::class.java, TipTypeDeserializer())
    val gson = gsonBuilder.create()
    val gsonTip = gson.toJson(tip, Tip::class.java)
    // Produce a request body from the serialized gson string
    val contentBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), gsonTip)

    // The request runs on the io scheduler, and the Tip parsed from the server's response is
    // delivered on the Android main thread.
    return tipService
        .submit(ZensaRixSDK.getInstance().user.id, contentBody)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
  }

  interface TipService {
    @POST("users/{userId}/events")
    fun submit(@Path("userId") userId: Long, @Body tip: RequestBody): Observable<Tip>
  }

  interface MediaService {
    /**
     * The part name embeds quotes so the Content-Disposition header reads name="file";
     * filename="image.jpg", which gives the server a file name with a plain RequestBody.
     */
    @Multipart
    @POST("users/{userId}/events/{eventId}/media")
    fun addMediaImage(
        @Path("userId") userId: Long,
        @Path("eventId") tipId: Long,
        @Part("file\"; filename=\"image.jpg") file: RequestBody
    ): Observable<MediaRsp>

    /**
     * Same endpoint as addMediaImage; only the file name in the part header differs.
     */
    @Multipart
    @POST("users/{userId}/events/{eventId}/media")
    fun addMediaVideo(
        @Path("userId") userId: Long,
        @Path("eventId") tipId: Long,
        @Part("file\"; filename=\"video.mp4") file: RequestBody
    ): Observable<MediaRsp>

    @GET("users/{userId}/events/{eventId}/media/{mediaId}/data")
    fun downloadFile(
        @Path("userId") userId: Long,
        @Path("eventId") eventId: Long,
        @Path("mediaId") mediaId: Long
    ): Observable<ResponseBody>
  }
}
