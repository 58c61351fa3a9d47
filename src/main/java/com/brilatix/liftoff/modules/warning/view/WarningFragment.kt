/*
 * Presents the warning view as a material bottom sheet that requests no localization keys; its
 * loading and text callbacks do nothing.
 */
package com.brilatix.liftoff.modules.warning.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.warning.contract.WarningContract

class WarningFragment : BottomSheetDialogFragment(), WarningContract.View {
    override fun getLocalizationKeys(): List<String> = listOf(

    )

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }
}
