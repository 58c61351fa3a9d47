/*
 * Runs a supplied action once on an AsyncTask background thread.
 */
package app.ble.gatt

import android.os.AsyncTask

class ActionTask(val action: () -> Unit) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        action()
        return null
    }
}
