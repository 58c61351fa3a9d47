package app.ble.gatt

/**
 * Runs a task on the scan executor every [intervalMillis] while started.
 */
class BeaconScanner(
    private val executor: ScanExecutor,
    private val task: RepeatingTask<Void>,
    private val intervalMillis: Long,
) {
    @Volatile
    private var running = false

    private val tick: Runnable = object : Runnable {
        override fun run() {
            if (!running) return
            task.execute(null)
            executor.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        if (running) return
        running = true
        executor.postDelayed(tick, intervalMillis)
    }

    fun stop() {
        running = false
        executor.removeCallbacks(tick)
    }
}
