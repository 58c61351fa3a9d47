/*
 * Presents settings as a bottom-sheet dialog that acts as the contract's View, with empty loading
 * and localization callbacks.
 */
package com.brilatix.liftoff.modules.settings.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.settings.contract.LiftoffSettingsContract

class LiftoffSettingsFragment : BottomSheetDialogFragment(), LiftoffSettingsContract.View {

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setLocalization(texts: Map<String, String>) {
    }

    /**
     * Requests no localization keys.
     */
    override fun getLocalizationKeys(): List<String> {
        return emptyList()
    }
}
