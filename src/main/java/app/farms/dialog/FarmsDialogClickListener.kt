/*
 * Reads the dialog fragment's state and, by action, starts the farm list screen, finishes through
 * the router, or writes or removes the selected_farm preference. The two preference branches
 * refresh the presenter's view only when commit() returns true. Because commit() is synchronous,
 * the write has finished before the view is updated.
 */
package app.farms.dialog

import android.content.Intent
import android.view.View
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.list.FarmListActivity
import com.brilatix.modules.farms.router.FarmsDialogRouter
import com.brilatix.modules.farms.view.FarmsDialogFragment

// Click handling of the farms dialog: 0 opens the farm list, 1 closes the dialog,
// 2 stores the chosen farm, any other action clears the stored farm.
class FarmsDialogClickListener(val fragment: FarmsDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val farms = fragment.farms
                val selectedFarmIndex = fragment.selectedFarmIndex
                val backText = fragment.localizationTexts?.get("Back")
                val toolbarTitle = fragment.localizationTexts?.get("auth_Auth_select_one")
                val launcher = fragment.selectFarmLauncher
                // The router is cast to FarmsDialogRouter so that its fragment's activity can
                // serve as the Intent's context.
                val router = fragment.presenter.router as FarmsDialogRouter
                val intent = Intent(router.fragment.activity, FarmListActivity::class.java)
                intent.putExtra("farms_list", farms)
                intent.putExtra("selected_farm_position", selectedFarmIndex)
                intent.putExtra("back_button_value", backText)
                intent.putExtra("toolbar_title_value", toolbarTitle)
                // The chosen row comes back through selectFarmLauncher's registered result
                // callback, not through this method.
                launcher.launch(intent)
            }

            1 -> fragment.presenter.router.finish()

            2 -> {
                // binding!! throws if the fragment's binding is null when the button is clicked.
                val farmUrlInput = fragment.binding!!.farmUrlInput.text
                val farmUrl = farmUrlInput.trim().toString()
                val selectedFarmIndex = fragment.selectedFarmIndex

                // Order matters: a farm whose name equals the trimmed text wins even over a
                // selected row, so with row 2 selected and text naming another farm, that farm is
                // stored. Text matching no name is stored as a custom entity only when no row is
                // selected (index -1); otherwise farms[2] is stored.
                val farmToStore = when {
                    farmUrl.isNotBlank() && selectedFarmIndex == -1 && fragment.findFarmByName(farmUrl) == null ->
                        FarmEntity(farmUrl, "custom url")
                    fragment.findFarmByName(farmUrl) != null -> fragment.findFarmByName(farmUrl)!!
                    selectedFarmIndex > -1 -> fragment.farms[selectedFarmIndex]
                    else -> FarmEntity(farmUrl, "custom url")
                }
                if (fragment.presenter.sharedPreferences.edit()
                        .also { it.putJson("selected_farm", farmToStore) }
                        .commit()
                ) {
                    fragment.presenter.view?.showSelectedFarm(farmToStore)
                }
            }

            else ->
                if (fragment.presenter.sharedPreferences.edit().remove("selected_farm").commit()) {
                    fragment.presenter.view?.showEmptyState()
                }
        }
    }
}
