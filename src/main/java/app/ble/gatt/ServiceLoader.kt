package app.ble.gatt

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the engine's background work (network reader openings, completion tasks) off the caller's thread.
 */
object ServiceLoader {
    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, ServiceLoader::class.java.simpleName).apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: () -> Unit) {
        executor.execute { task() }
    }

    @JvmStatic
    fun post(task: Runnable) {
        executor.execute(task)
    }
}
