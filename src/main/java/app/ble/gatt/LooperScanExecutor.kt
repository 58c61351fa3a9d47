package app.ble.gatt

import android.os.Handler
import android.os.Looper

/**
 * A [ScanExecutor] that runs its work on the thread of [looper].
 */
class LooperScanExecutor(looper: Looper) : ScanExecutor {
    private val handler = Handler(looper)

    override fun post(task: Runnable) {
        handler.post(task)
    }

    override fun postDelayed(task: Runnable, delayMillis: Long): Boolean = handler.postDelayed(task, delayMillis)

    override fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
