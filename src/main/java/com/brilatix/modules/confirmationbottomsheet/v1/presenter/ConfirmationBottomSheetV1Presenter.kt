/*
 * Loads localized strings for the bottom sheet. Once the view is created, it asks the view for its
 * keys, loads them through the provider and passes the resulting map back to the view. bindView
 * must be called before onViewCreated, or no keys are requested.
 */
package com.brilatix.modules.confirmationbottomsheet.v1.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.confirmationbottomsheet.v1.contract.ConfirmationBottomSheetV1Contract
import javax.inject.Inject

class ConfirmationBottomSheetV1Presenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : ConfirmationBottomSheetV1Contract.Presenter {

    private var view: ConfirmationBottomSheetV1Contract.View? = null

    override fun <V : BaseView> bindView(view: V) {
        // A view that does not implement the contract is stored as null, so later calls do
        // nothing.
        this.view = view as? ConfirmationBottomSheetV1Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips the load entirely.
        localizationKeys?.let {
            // The callback reads the view field when the result arrives, so a result delivered
            // after unbindView is dropped.
            localizationProvider.loadStrings(localizationKeys) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // no-op
    }

    override fun unbindView() {
        view = null
    }
}
