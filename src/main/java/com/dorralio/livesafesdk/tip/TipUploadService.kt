/*
 * Uploads a tip stored in TipTable, then its media files, updating the tip and media tables and
 * the media notifications as it goes. onHandleIntent checks the intent's id and loads the tip. It
 * submits the tip, copies the server id onto the local media, and rebuilds the returned tip with
 * the local media and org id. It then marks the tip uploaded and passes it to uploadMediaFiles.
 * Any failure in the tip step goes to onTipUploadFail. MediaNotificationController.init must run
 * before the lazy notification controller is first read.
 */
package com.dorralio.livesafesdk.tip

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.nxtenterprise.LsMoshiAdapter
import rx.Observable
import rx.functions.Action0
import rx.functions.Func1
import rx.internal.operators.OnSubscribeConcatMap
import rx.internal.operators.OnSubscribeFromIterable
import rx.internal.operators.OperatorDoOnSubscribe
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers

/**
 * Service that spawns a Thread to handle uploading a Tip from the TipTable to the server.
 */
open class TipUploadService : IntentService("TipUploadService") {

    companion object {
        /**
         * Key for the tip table ID extra in an Intent.
         */
        const val TIP_TABLE_ID_EXTRA = "tipTableIdExtra"

        /**
         * Key for an LS8 media extra in an Intent.
         */
        private const val TIP_LS8_MEDIA_EXTRA = "tipLs8MediaExtra"

        /**
         * Moshi adapter.
         */
        private val moshi = LsMoshiAdapter()

        /**
         * Creates an Intent suitable for starting the service.
         */
        @JvmStatic
        fun createIntent(context: Context, tipTableId: Long): Intent {
            // The id goes in under TIP_TABLE_ID_EXTRA, which getTipTableId reads back with -1 as
            // the default.
            val intent = Intent(context, TipUploadService::class.java)
            intent.putExtra(TIP_TABLE_ID_EXTRA, tipTableId)
            return intent
        }
    }

    /**
     * Lazy, so getInstance runs on first use inside the media callbacks, after onHandleIntent has
     * called init; the !! throws if no instance exists then.
     */
    val mediaNotificationController: MediaNotificationController by lazy {
        MediaNotificationController.getInstance()!!
    }

    val webService: TipWebService by lazy {
        TipWebService(this)
    }

    /**
     * Extracts a Tip Table ID from an Intent.
     */
    fun getTipTableId(intent: Intent?): Long =
        intent?.getLongExtra(TIP_TABLE_ID_EXTRA, -1L) ?: -1L

    override fun onHandleIntent(intent: Intent?) {
        // Throws before any table or network work if the intent lacks a tip id.
        validateIntent(intent)

        MediaNotificationController.init(this)

        val tipTableId = getTipTableId(intent)
        val tipTable = TipTable.init(this)
        val tip = tipTable[tipTableId]
        // An id that matches no stored tip ends the call with nothing uploaded and no failure
        // recorded.
        if (tip != null) {
            TipTable.getInstance().onUploadStart(tipTableId)

            webService.submit(tip)
                .doOnNext { rspTip -> tip.updateMediaTipId(rspTip.id) }
                .map { rspTip -> Tip.Builder(rspTip).addMedia(tip.media).setOrgId(tip.orgId).build() /* Keep the local media and org id on the tip returned by the server */ }
                .doOnNext { rspTip -> onTipUploadSuccess(rspTip, tipTableId) }
                .subscribe(
                    { newTip ->
                        uploadMediaFiles(newTip).subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
                    },
                    { throwable -> onTipUploadFail(throwable, tip, tipTableId) })
        }
    }

    /**
     * Records the failure in TipTable so the stored tip reflects that its upload did not finish.
     */
    fun onTipUploadFail(throwable: Throwable, tip: Tip?, tipTableId: Long) {
        throwable.printStackTrace()

        TipTable.getInstance().onUploadFail(tip, tipTableId)
    }

    fun onTipUploadSuccess(tip: Tip?, tipTableId: Long) {
        TipTable.getInstance().onUploadSuccess(tip, tipTableId)
    }

    fun uploadMediaFiles(tip: Tip): Observable<MediaRsp> {
        val mediaTbl = MediaTable.init(ZensaRixSDK.getInstance().context)
        // Each media item is inserted into MediaTable as it is emitted, before its own upload is
        // subscribed.
        val mediaObservable = Observable.unsafeCreate(OnSubscribeFromIterable<Media>(tip.media))
            .doOnNext { media ->
                mediaTbl.insert(media)
            }
        // Uploads one media file, one after another in order.
        val uploadMedia = Func1<Media, Observable<out MediaRsp>> { media ->
            webService
                .addMedia(media)
                .doOnNext { mediaRsp ->
                    mediaNotificationController.removeMediaNotification(media)
                    // Stores the server's media id against the local row so later updates use the
                    // same row.
                    mediaTbl.updateMediaId(media.rowId, mediaRsp.media.mediaId)
                    mediaTbl.onUploadSuccess(media, media.rowId)
                }
                .doOnError { t ->
                    t.printStackTrace()
                    // An error here also ends the concatenated stream, so the media after this one
                    // are not uploaded.
                    mediaTbl.onUploadFail(media, media.rowId)
                    mediaNotificationController.showUploadFailNotification(media)
                }
                .lift(OperatorDoOnSubscribe<MediaRsp>(Action0 {
                    // Runs when this media's upload is subscribed, so the progress notification
                    // and start state come before the request.
                    mediaNotificationController.showUploadProgressNotification(media)
                    mediaTbl.onUploadStart(media.rowId)
                }))
        }
        // A single-value source goes through scalarFlatMap; any other source uses concatMap, which
        // uploads media one at a time in list order.
        val uploads: Observable<MediaRsp> = if (mediaObservable is ScalarSynchronousObservable<*>) {
            @Suppress("UNCHECKED_CAST")
            (mediaObservable as ScalarSynchronousObservable<Media>).scalarFlatMap(uploadMedia)
        } else {
            mediaObservable.concatMap(uploadMedia)
        }
        return uploads.doOnError { t -> t.printStackTrace() }
    }

    fun validateIntent(intent: Intent?) {
        // getTipTableId gives -1 when the intent or its extra is missing, so both cases throw, and
        // so does a stored id of -1.
        if (getTipTableId(intent) == -1L) {
            throw IllegalStateException("Invalid intent used to start service! Did you forget to call createIntent?")
        }
    }

}
