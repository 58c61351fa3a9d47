/*
 * Dispatches a click on the buildings screen by the action code fixed at construction, so one
 * listener class can serve several buttons. It reaches the fragment's presenter and binding
 * through casts to their concrete types, and action 0 closes the whole hosting activity.
 */
package app.buildings.listeners

import android.view.View
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentBuildingsV2Binding
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment

class BuildingsV2ClickListener(
    val fragment: BuildingsV2Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any action other than 0 or 1 hides the saved toast.
        when (action) {
            0 -> fragment.requireActivity().finish()
            1 -> {
                // The save request is sent only when a building is selected; with none selected,
                // the click does nothing.
                fragment.selectedBuilding?.let { building: BuildingEntity ->
                    (fragment.presenter as BuildingsV2Presenter).handleSavePrimaryBuildingButtonClick(
                        building
                    )
                }
            }
            else -> (fragment.binding as FragmentBuildingsV2Binding).buildingSelectionToast.setVisible(false)
        }
    }
}
