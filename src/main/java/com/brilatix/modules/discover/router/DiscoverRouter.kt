/*
 * Carries out navigation for the discover fragment. Opening an item starts the article view
 * activity from the fragment's host activity. The no-connection dialog is looked up, shown or
 * dismissed through the fragment manager the caller passes in. The category filter opens by
 * launching the caller's result launcher with the current selection packed in a bundle.
 */
package com.brilatix.modules.discover.router

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.view.DiscoverFragment
import javax.inject.Inject

class DiscoverRouter @Inject constructor(
    private val fragment: DiscoverFragment
) : DiscoverContract.Router {
    override fun openItem(item: CategoryInfoEntity, bundle: Bundle?, sharedElements: Map<View, String>) {
        // Passes the item and the shared-element map to the article screen, with false as the
        // third argument.
        ArticleViewActivity.launch(fragment.activity, item, false, sharedElements)
    }

    override fun dismissNoConnectionDialog(fragmentManager: FragmentManager) {
        // Dismisses the dialog only when find locates one; if no dialog is present, nothing
        // happens.
        val dialogFragment = NoConnectionDialogFragment.find(fragmentManager)
        dialogFragment?.dismiss()
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    ) {
        val dialogFragment = NoConnectionDialogFragment.find(fragmentManager)

        // An existing dialog is reused: its loading state is hidden and no second dialog is
        // stacked. The dialogType, listener and repeatCallback of this call then reach only a
        // newly shown dialog.
        if (dialogFragment != null) {
            dialogFragment.hideLoading()
        } else {
            NoConnectionDialogFragment.show(dialogType, fragmentManager, onDismissListener, repeatCallback)
        }
    }

    override fun openCategoryFilter(selectedFilterCategories: ArrayList<out CategoryDataEntity>, launcher: ActivityResultLauncher<Bundle?>) {
        // The receiver of this launcher must read the selection under this exact key.
        launcher.launch(bundleOf("selected_filter_categories" to selectedFilterCategories))
    }
}
