package com.dorralio.livesafesdk.tip

import android.content.Context
import android.content.Intent
import com.dorralio.livesafesdk.rest.helpers.RetryWithDelay
import rx.observables.BlockingObservable
import rx.schedulers.Schedulers

/**
 * Service class used to upload a Tip to the server.
 */
class RetryingTipUploadService : TipUploadService() {

    companion object {
        /**
         * Used to identify the number of retries.
         */
        private const val RETRY_ITERATIONS = 6

        /**
         * Delay between retries, in miliseconds.
         */
        private const val RETRY_DELAY_MS = 30000

        /**
         * Creates an Intent suitable for starting the service.
         */
        @JvmStatic
        fun createIntent(context: Context?, tipTableId: Long): Intent {
            val intent = Intent(context, RetryingTipUploadService::class.java)
            intent.putExtra(TIP_TABLE_ID_EXTRA, tipTableId)
            return intent
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // validateIntent throws IllegalStateException when the tip table id extra is absent, so a
        // bad intent fails before any table or notification work.
        validateIntent(intent)

        MediaNotificationController.init(this)

        val tipTableId = getTipTableId(intent)
        // Six retries with 30000 ms between them; if each retry waits the full delay, a failing
        // upload is reported after about 6 × 30 s = 3 minutes.
        val exponentialBackoff = RetryWithDelay(RETRY_ITERATIONS, RETRY_DELAY_MS)
        val tipTable = TipTable.init(this)
        val tip = tipTable[tipTableId]
        // An id with no row is skipped quietly, with no start or failure recorded.
        if (tip != null) {
            // The row is marked as started before the request, so onTipUploadFail or
            // onTipUploadSuccess later closes the same row.
            TipTable.getInstance().onUploadStart(tipTableId)

            val observable = webService.submit(tip)
                .retryWhen(exponentialBackoff)
                .doOnNext { rspTip -> tip.updateMediaTipId(rspTip.id) }
                .map { rspTip -> Tip.Builder(rspTip).addMedia(tip.media).setOrgId(tip.orgId).build() /* Keep the local media and org id on the tip returned by the server */ }
                .doOnNext { rspTip -> onTipUploadSuccess(rspTip, tipTableId) }

            // Blocks until the tip upload, including its retries, has finished.
            observable.toBlocking().subscribe(
                { newTip ->
                    uploadMediaFiles(newTip).subscribeOn(Schedulers.io()).toBlocking().subscribe({}, { it.printStackTrace() })
                },
                { throwable -> onTipUploadFail(throwable, tip, tipTableId) })
        }
    }
}
