/*
 * Runs one of three deferred jobs chosen by type, casting the four constructor slots to whatever
 * that job needs. Type 0 posts a value to a MediatorLiveData unless it equals the one kept in a
 * shared Ref. Type 1 schedules an event through a DefaultScheduler and reports the outcome to a
 * callback. Any other type counts down a shared AtomicInteger and completes a combined result on
 * the last run. The casts are unchecked, so a mismatch between type and arguments throws
 * ClassCastException inside run.
 */
package app.callbacks

import androidx.lifecycle.MediatorLiveData
import com.chuckerteam.chucker.internal.support.LiveDataUtilsKt
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.braze.ui.inappmessage.b_2
import io.opentelemetry.sdk.common.CompletableResultCode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * type selects the branch in run; 0 and 1 are matched exactly, and every other value takes the
 * counting branch.
 */
class TaskRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val previousValue = first as Ref.ObjectRef<Any?>
                val areEqual = second as (Any?, Any?) -> Boolean
                val result = third
                val mediatorLiveData = fourth as MediatorLiveData<Any?>
                // When the held element is the very object LiveDataUtilsKt.a, the value is posted
                // without calling areEqual; otherwise a value equal to the stored one is dropped,
                // so posting 5 after 5 does nothing.
                if (previousValue.element === LiveDataUtilsKt.a ||
                        !areEqual(previousValue.element, result)) {
                    // The Ref is updated before posting, so later runs sharing it compare against
                    // this value.
                    previousValue.element = result
                    mediatorLiveData.postValue(result)
                }
            }

            1 -> {
                val scheduler = first as DefaultScheduler
                val transportContext = second as TransportContext
                val transportScheduleCallback = third as TransportScheduleCallback
                val eventInternal = fourth as EventInternal

                val logger = DefaultScheduler.f

                try {
                    val transportBackend = scheduler.c.get(transportContext.b())

                    if (transportBackend == null) {
                        val noBackendMessage = String.format("Transport backend '%s' is not registered", transportContext.b())
                        logger.warning(noBackendMessage)
                        // the exception is handed to the callback
                        transportScheduleCallback.onSchedule(IllegalArgumentException(noBackendMessage))
                        // Returns without scheduling anything.
                        return
                    }

                    // Any exception from the lookup, this call or the hand-off below lands in the
                    // catch, so the callback still receives it.
                    val nextCallTime = transportBackend.a(eventInternal)
                    scheduler.e.a(b_2(scheduler, transportContext, nextCallTime, 1))
                    transportScheduleCallback.onSchedule(null)
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    transportScheduleCallback.onSchedule(e)
                }
            }
            else -> {
                val resultCode = first as CompletableResultCode
                val succeeded = second as AtomicBoolean
                val toComplete = third as AtomicInteger
                val result = fourth as CompletableResultCode

                var alreadyResolved = false

                synchronized(resultCode.c) {
                    val internalResultCode = resultCode.a
                    if (internalResultCode != null && internalResultCode) {
                        alreadyResolved = true
                    }
                }
                if (!alreadyResolved) {
                    succeeded.set(true)
                }

                // Only the run that brings the counter to zero completes result; with a counter of
                // 3, the third run does it, and succeeded then picks between result.a() and
                // result.d().
                if (toComplete.decrementAndGet() == 0) {
                    if (succeeded.get()) {
                        result.a()
                    } else {
                        result.d()
                    }
                }
            }
        }
    }
}
