/*
 * Looks up Android system services by name through the stored context.
 */
package app.ble.gatt

import android.content.Context

internal class SystemServiceReference(
    private val context: Context
) : (String) -> Any? {

    override fun invoke(key: String): Any? = context.getSystemService(key)

}
