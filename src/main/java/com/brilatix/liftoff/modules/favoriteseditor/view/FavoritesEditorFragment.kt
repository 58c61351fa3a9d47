/*
 * Shows the favorites editor as a Material bottom sheet dialog whose view-contract methods do
 * nothing.
 */
package com.brilatix.liftoff.modules.favoriteseditor.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.liftoff.modules.favoriteseditor.contract.FavoritesEditorContract

class FavoritesEditorFragment : BottomSheetDialogFragment(), FavoritesEditorContract.View {

    override fun setLocalization(texts: Map<String, String>) {}

    /**
     * The empty list means the view asks for no localized texts.
     */
    override fun getLocalizationKeys(): List<String> = emptyList()

    override fun showLoading() {}

    override fun hideLoading() {}
}
