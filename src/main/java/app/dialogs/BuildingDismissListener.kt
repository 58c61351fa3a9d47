/*
 * Dismiss listener that, however the dialog is closed, asks the buildings presenter to load the
 * default configuration for the stored building uuid.
 */
package app.dialogs

import android.content.DialogInterface
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment

class BuildingDismissListener(val fragment: BuildingsV1Fragment, val buildingUuid: String) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (fragment.presenter as BuildingsV1Presenter).loadDefaultBuildingConfig(buildingUuid)
    }
}
