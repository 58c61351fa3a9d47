package app.ble.gatt

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The engine's BLE work queue: one thread runs the tasks given to it, one after the other, so the
 * reader sessions, scans and GATT callbacks never run at the same time. Queues are named; [lookup]
 * gives the queue of a name, made on first use.
 */
class ReaderConnectionFactory(name: String) : BleAdapterProvider {
    private val pending = AtomicInteger(0)
    @Volatile
    private var running = false
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, name).apply { isDaemon = true }
    }

    override fun post(task: Runnable) {
        pending.incrementAndGet()
        executor.execute {
            running = true
            try {
                task.run()
            } finally {
                running = false
                pending.decrementAndGet()
            }
        }
    }

    /** Queues [task] behind the work already given. */
    fun register(task: () -> Unit) {
        post(Runnable { task() })
    }

    /** Whether a task runs on the queue now. */
    fun isRunning(): Boolean = running

    /** Whether no task runs or waits. */
    fun isIdle(): Boolean = pending.get() == 0

    companion object {
        private val queues = ConcurrentHashMap<String, ReaderConnectionFactory>()

        @JvmStatic
        fun lookup(name: String): ReaderConnectionFactory = queues.getOrPut(name) { ReaderConnectionFactory(name) }
    }
}
