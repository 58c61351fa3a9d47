/*
 * Bottom sheet dialog fragment that acts as the call-in-progress view; it declares no localization
 * keys and ignores loading and text updates.
 */
package com.brilatix.liftoff.modules.callinprogress.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.callinprogress.contract.CallInProgressContract

class CallInProgressFragment : BottomSheetDialogFragment(), CallInProgressContract.View {

    override fun getLocalizationKeys(): List<String> =
        emptyList()

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }
}
