/*
 * Handles a dialog button press by acting on the target with the payload, and type chooses the
 * action; no branch reads the which argument.
 */
package app.dialogs

import android.content.DialogInterface
import com.brilatix.modules.buildings.v1.adapter.BuildingsAdapter
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.home.presenter.HomePresenter
import com.brilatix.modules.home.view.HomeFragment
import com.dorralio.livesafesdk.tip.Media
import com.dorralio.livesafesdk.tip.MediaPreviewActivity

class ActionClickListener(val type: Int, val target: Any?, val payload: Any?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // The adapter and the presenter get the same building id, so the list and the
            // presenter agree before the dialog closes.
            0 -> {
                val fragment = target as BuildingsV1Fragment
                val buildingId = payload as String
                (fragment.buildingsAdapter as BuildingsAdapter).selectBuilding(buildingId)
                (fragment.presenter as BuildingsV1Presenter).selectBuilding(buildingId)
                dialog.dismiss()
            }

            1 -> {
                val fragment = target as HomeFragment
                val activityUrl = payload as String?
                dialog.dismiss()
                // A null payload only closes the dialog, and the presenter is not called.
                activityUrl?.let { (fragment.presenter as HomePresenter).updateWelteLinAcceptances(it) }
            }

            else -> {
                // This branch leaves the dialog open, and any type other than 0 or 1 lands here.
                val activity = target as MediaPreviewActivity
                val media = payload as Media
                activity.mediaItemLongClicked(media)
            }
        }
    }

}
