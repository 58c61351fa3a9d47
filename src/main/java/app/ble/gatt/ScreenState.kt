package app.ble.gatt

import android.content.Context
import android.os.PowerManager

// Whether the device screen is on (interactive) now.
object ScreenState {

    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return powerManager.isInteractive
    }
}
