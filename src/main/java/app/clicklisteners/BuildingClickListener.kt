/*
 * Handles clicks for several building-related views, picking one of four actions by an integer
 * mode. Each action casts the untyped owner, target, payload and extra to the types its mode
 * expects, so passing the wrong types fails with ClassCastException at click time, not at
 * construction. Mode 0 opens a map location. The other modes select a building in a list adapter:
 * they check the network first and call the adapter's onEmptyAction when offline.
 */
package app.clicklisteners

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.buildings.v1.adapter.BuildingsAdapter
import com.brilatix.modules.buildings.v1.adapter.BuildingsViewHolder
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV1
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapterV2
import com.brilatix.modules.main.adapter.MainSelectorBuildingViewHolder
import java.io.Serializable

/**
 * Arguments by mode:
 * 0 - article fragment, address, longitude, latitude
 * 1 - buildings view holder, buildings adapter, building, bound holder
 * 2 - V1 main selector view holder, V1 main selector adapter, building, bound holder
 * other - V2 main selector view holder, V2 main selector adapter, building, bound holder
 */
class BuildingClickListener(
    private val owner: Any,
    private val target: Any?,
    private val payload: Serializable?,
    private val extra: Any?,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Any mode other than 0, 1 or 2 falls through to the V2 selector, so unknown values are not
     * rejected.
     */
    override fun onClick(view: View) = when (mode) {
        MODE_UNIVERSAL_VIEW -> universalViewClickAction()
        MODE_BUILDING_MICRO_APP -> buildingsMicroAppClickAction()
        MODE_BUILDING_MAIN_SELECTOR_V1 -> buildingsMainSelectorBuildingClickAction()
        else -> buildingsMainSelectorV2ClickAction()
    }

    companion object {
        private const val MODE_UNIVERSAL_VIEW = 0
        private const val MODE_BUILDING_MICRO_APP = 1
        private const val MODE_BUILDING_MAIN_SELECTOR_V1 = 2

        /**
         * Used with setPackage so the map intent only targets this maps app.
         */
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"
    }

    private fun universalViewClickAction() {
        val fragment = owner as UniversalArticleViewFragment
        // These are nullable casts: null is accepted, but a non-null value of another type still
        // throws.
        val address = target as String?
        val longitude = payload as Double?
        val latitude = extra as Double?
        val activity = fragment.activity
        activity?.run {
            val pm: PackageManager? = this.packageManager
            pm?.let {
                val encodedAddress = Uri.encode(address)
                // For latitude 52.5, longitude 13.4 and address "Main St 1", the URI is
                // geo:52.5,13.4?q=Main%20St%201; a null or empty address drops the query.
                val locationUri: Uri =
                    if (address != null && address.isNotEmpty()) {
                        Uri.parse("geo:$latitude,$longitude?q=$encodedAddress")
                    } else {
                        Uri.parse("geo:$latitude,$longitude")
                    }
                val mapIntent = Intent(Intent.ACTION_VIEW, locationUri)
                mapIntent.setPackage(GOOGLE_MAPS_PACKAGE)
                // If the maps app cannot handle the intent, the click does nothing.
                if (mapIntent.resolveActivity(pm) != null) {
                    fragment.startActivity(mapIntent)
                }
            }
        }
    }

    private fun buildingsMicroAppClickAction() {
        // The owner holder only supplies the context; the row position comes from the extra
        // holder.
        val buildingHolder = owner as BuildingsViewHolder
        val buildingsAdapter = target as BuildingsAdapter
        val building = payload as BuildingEntity
        val holder = extra as BuildingsViewHolder
        val context = buildingHolder.itemView.context
        if (context.isNetworkAvailable()) {
            // Clicking the selected building again clears the selection
            when (buildingsAdapter.selectedPosition) {
                holder.layoutPosition -> buildingsAdapter.onBuildingClick.invoke(null)
                else -> buildingsAdapter.onBuildingClick.invoke(building)
            }
        } else {
            buildingsAdapter.onEmptyAction.invoke()
        }
    }

    private fun buildingsMainSelectorBuildingClickAction() {
        val buildingHolderV1 = owner as MainSelectorBuildingViewHolder
        val mainSelectorBuildingAdapterV1 = target as MainSelectorBuildingAdapterV1
        val building = payload as BuildingEntity
        val holder = extra as MainSelectorBuildingViewHolder
        val context = buildingHolderV1.itemView.context
        if (context.isNetworkAvailable()) {
            // Unlike the micro-app mode, clicking the row that is already selected does nothing
            // here.
            if (mainSelectorBuildingAdapterV1.selectedPosition != holder.layoutPosition) {
                mainSelectorBuildingAdapterV1.run {
                    // Order matters. Notifying before reassigning rebinds the old row, and
                    // notifying after rebinds the new one. For example, with row 2 selected and
                    // row 5 clicked, row 2 is notified, the callback runs, the selection becomes
                    // 5, and row 5 is notified. The callback therefore still sees the old index.
                    notifyItemChanged(selectedPosition)
                    onBuildingClick.invoke(building)
                    selectedPosition = holder.layoutPosition
                    notifyItemChanged(selectedPosition)
                }
            }
        } else {
            mainSelectorBuildingAdapterV1.onEmptyAction.invoke()
        }
    }

    /**
     * Same flow as the V1 action, using the holder and adapter types from the main adapter
     * package.
     */
    private fun buildingsMainSelectorV2ClickAction() {
        val buildingHolderV2 = owner as com.brilatix.modules.main.adapter.BuildingsViewHolder
        val mainSelectorBuildingAdapterV2 = target as MainSelectorBuildingAdapterV2
        val building = payload as BuildingEntity
        val holder = extra as com.brilatix.modules.main.adapter.BuildingsViewHolder
        val context = buildingHolderV2.itemView.context
        if (context.isNetworkAvailable()) {
            if (mainSelectorBuildingAdapterV2.selectedPosition != holder.layoutPosition) {
                mainSelectorBuildingAdapterV2.run {
                    notifyItemChanged(selectedPosition)
                    onBuildingClick.invoke(building)
                    selectedPosition = holder.layoutPosition
                    notifyItemChanged(selectedPosition)
                }
            }
        } else {
            mainSelectorBuildingAdapterV2.onEmptyAction.invoke()
        }
    }
}
