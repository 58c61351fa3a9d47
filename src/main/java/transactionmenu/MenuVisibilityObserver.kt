/*
 * Observes a value and shows or hides the encode_url menu item to match it. Both modes run the
 * same statement. The value must be a non-null Boolean, or the cast throws.
 */
package transactionmenu

import android.view.Menu
import androidx.lifecycle.Observer
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.ui.transaction.TransactionOverviewFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment

class MenuVisibilityObserver(
    val mode: Int, // 0=TransactionOverviewFragment, else TransactionPayloadFragment
    val menu: Menu
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isVisible = value as Boolean
        when (mode) {
            0 -> menu.findItem(R.id.encode_url).setVisible(isVisible)
            else -> menu.findItem(R.id.encode_url).setVisible(isVisible)
        }
    }
}
