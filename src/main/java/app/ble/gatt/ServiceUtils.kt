/*
 * Helpers that fetch a typed system service from the application context and run a lambda through
 * ActionTask.
 */
package app.ble.gatt

import android.content.Context

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> obtainService(context: Context): T {
    val app = context.applicationContext
    val getSystemService: (String) -> Any? = app::getSystemService
    // The !! throws if the platform has no service name for T.
    return getSystemService(app.getSystemServiceName(T::class.java)!!) as T
}

fun runInBackground(action: () -> Unit) {
    ActionTask(action).execute()
}
