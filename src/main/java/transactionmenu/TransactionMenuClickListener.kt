/*
 * Handles a click on a transaction menu item and returns true in both branches, so the click is
 * always reported as consumed. Mode 0 reads a value through the activity and writes back its
 * negation. Any other mode starts a file export from the payload fragment.
 */
package transactionmenu

import android.view.MenuItem
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

class TransactionMenuClickListener(
    val target: Any,
    val mode: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (mode) {
            0 -> {
                val activity = target as TransactionActivity
                val model = activity.j()
                // The !! throws NullPointerException if the value has not been set yet.
                val current = model.b.value!!
                model.a.value = !current
                true
            }
            else -> {
                val fragment = target as TransactionPayloadFragment
                // The current time in milliseconds is appended, so exports started at different
                // milliseconds get different file names.
                val fileName = "chucker-export-${System.currentTimeMillis()}"
                fragment.d.launch(fileName)
                true
            }
        }
    }
}
