/*
 * Bottom sheet dialog implementing the landing page view contract as a no-op: it requests no
 * localization keys and ignores text and loading updates.
 */
package com.brilatix.liftoff.modules.landingpage.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.landingpage.contract.LiftoffContract

class LiftoffLandFragment : BottomSheetDialogFragment(), LiftoffContract.View {
    override fun getLocalizationKeys(): List<String> = emptyList()
    override fun setLocalization(texts: Map<String, String>) { }
    override fun showLoading() { }
    override fun hideLoading() { }
}
