/*
 * Runs a computation on a background executor through AsyncTask and hands the result or the caught
 * error to callbacks on the main thread. runAsync and runOnPool build the task with createTask and
 * then start it. During doInBackground the task stores any thrown error in a field, and
 * onPostExecute reads that field.
 */
package app.ble.gatt

import android.os.AsyncTask
import java.util.concurrent.Executor

public fun <T> runAsync(executor: Executor, compute : () -> T, onError: (Throwable)->Unit, onSuccess: (T)->Unit): AsyncTask<Void, Void, T> {
    return createTask<T>(compute, onError, onSuccess).executeOnExecutor(executor)
}

public fun <T> createTask(compute: () -> T, onError: (Throwable)->Unit, onSuccess: (T)->Unit): AsyncTask<Void, Void, T> {
    return object : AsyncTask<Void, Void, T>() {

        /**
         * This default is what onError receives when compute returns null without throwing.
         */
        private var error: Throwable = NullPointerException()

        override fun doInBackground(vararg vs: Void?): T? {
            var result : T? = null;
            try {
                result = compute.invoke()
            } catch (e: Throwable) {
                // A caught exception leaves result null, so onPostExecute sends the stored error
                // to onError.
                error = e
            }
            return result
        }

        // A null result is treated as a failure and reported with the stored error.
        override fun onPostExecute(result: T?) {
            if (result == null || onSuccess.invoke(result) == null)
                onError.invoke(error)
        }
    }
}

public fun <T> runOnPool(compute: () -> T, onError: (Throwable)->Unit, onSuccess: (T)->Unit): AsyncTask<Void, Void, T> {
    // This uses AsyncTask's shared thread pool, so several tasks may run at the same time.
    return runAsync(AsyncTask.THREAD_POOL_EXECUTOR, compute, onError, onSuccess)
}
