/*
 * Each instance is bound to one adapter, one row position and one action code, all fixed at
 * construction. A click casts the adapter to the type that the action names, reads currentList at
 * the stored position and passes that element to the adapter's click callback. The action must
 * match the adapter's real type, or the cast throws ClassCastException. The item passed is
 * whatever sits at the stored index when the click happens.
 */
package app.adapter.clicks

import android.view.View
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.zensarix.modules.reportincident.adapter.TipTypeAdapter
import com.brilatix.zensarix.modules.reports.adapter.TipsAdapter
import com.brilatix.modules.locallogger.abtests.adapter.AbTestsLoggerAdapter
import com.brilatix.modules.locallogger.details.adapter.LocalLoggerDetailsAdapter
import com.brilatix.modules.locallogger.haptic.adapter.HapticSamplesAdapter
import com.brilatix.modules.locallogger.main.adapter.LocalLoggerAdapter
import com.brilatix.modules.maintenance.adapter.MaintenanceModuleAdapter
import com.brilatix.modules.opensourcelicenses.adapter.OpenSourceLicensesAdapter

// Forwards an item click to the adapter's callback; the action selects the adapter type.
class AdapterItemClickListener(
    val adapter: BaseAdapter<*>,
    val position: Int,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Codes 0 to 6 each pick one adapter type; every other code, negative ones included, falls
        // through to OpenSourceLicensesAdapter.
        when (action) {
            0 -> {
                val tipTypeAdapter = adapter as TipTypeAdapter
                // Indexing currentList throws IndexOutOfBoundsException when position is not below
                // the list's size at click time.
                val item = tipTypeAdapter.currentList[position]
                tipTypeAdapter.onItemClick.invoke(item)
            }

            1 -> {
                val tipsAdapter = adapter as TipsAdapter
                val item = tipsAdapter.currentList[position]
                tipsAdapter.onTipClick.invoke(item)
            }

            2 -> {
                val abTestsLoggerAdapter = adapter as AbTestsLoggerAdapter
                // Only the flag key, the first value of the pair, reaches the callback.
                val item = abTestsLoggerAdapter.currentList[position].first
                abTestsLoggerAdapter.onVariationClick.invoke(item)
            }

            3 -> {
                val loggerDetailsAdapter = adapter as LocalLoggerDetailsAdapter
                val item = loggerDetailsAdapter.currentList[position]
                loggerDetailsAdapter.onItemClick.invoke(item)
                // After the callback, notifyDataSetChanged makes every row rebind; branch 5 does
                // the same, and the other branches do not.
                loggerDetailsAdapter.notifyDataSetChanged()
            }

            4 -> {
                val hapticSamplesAdapter = adapter as HapticSamplesAdapter
                val item = hapticSamplesAdapter.currentList[position]
                hapticSamplesAdapter.onItemClick.invoke(item)
            }

            5 -> {
                val localLoggerAdapter = adapter as LocalLoggerAdapter
                val item = localLoggerAdapter.currentList[position]
                localLoggerAdapter.onItemClick.invoke(item)
                localLoggerAdapter.notifyDataSetChanged()
            }

            6 -> {
                val maintenanceModuleAdapter = adapter as MaintenanceModuleAdapter
                val item = maintenanceModuleAdapter.currentList[position]
                // This callback is nullable, so with no listener set the click reads the item and
                // does nothing else.
                maintenanceModuleAdapter.onItemClickListener?.invoke(item)
            }

            else -> {
                val openSourceLicensesAdapter = adapter as OpenSourceLicensesAdapter
                val item = openSourceLicensesAdapter.currentList[position]
                openSourceLicensesAdapter.onItemClick.invoke(item)
            }
        }
    }

}
