/*
 * Loads localized strings for the bound view's keys once that view is created, then pushes the
 * resulting map back into the view.
 */
package com.brilatix.modules.confirmationbottomsheet.v2.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.confirmationbottomsheet.v2.contract.ConfirmationBottomSheetV2Contract
import javax.inject.Inject

class ConfirmationBottomSheetV2Presenter @Inject constructor(
    localizationProvider: LocalizedStringsProvider
) : ConfirmationBottomSheetV2Contract.Presenter {

    private val localizedStringsProvider: LocalizedStringsProvider = localizationProvider
    private var boundView: ConfirmationBottomSheetV2Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement this contract's View leaves boundView null, so nothing is
        // loaded or delivered.
        boundView = view as? ConfirmationBottomSheetV2Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys skip loading entirely, while an empty list is still passed to the provider.
        localizationKeys?.let {
            // The callback reads boundView when it fires, so a result that arrives after
            // unbindView is dropped.
            localizedStringsProvider.loadStrings(localizationKeys) { map ->
                boundView?.setLocalization(map)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(boundView?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        boundView = null
    }
}
