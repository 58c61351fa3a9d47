/*
 * Shows the home floor as a Material bottom sheet dialog whose view-contract methods do nothing.
 */
package com.brilatix.liftoff.modules.homefloor.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.homefloor.contract.LiftoffHomeFloorContract

class LiftoffHomeFloorFragment : BottomSheetDialogFragment(), LiftoffHomeFloorContract.View {

    override fun setLocalization(texts: Map<String, String>) {}

    /**
     * The empty list means the view asks for no localized texts.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    override fun showLoading() {}

    override fun hideLoading() {}
}
