/*
 * Fetches localized strings for the view's keys and pushes them back to that view. bindView must
 * come before onViewCreated; otherwise view is null, no keys are requested and nothing loads.
 */
package com.brilatix.mobileaccess.modules.bottomsheetdialog.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules.bottomsheetdialog.contract.DialogBottomSheetContract
import javax.inject.Inject

class DialogBottomSheetPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : DialogBottomSheetContract.Presenter {

    private var view: DialogBottomSheetContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract becomes null here, which silently turns
        // later calls into no-ops.
        this.view = view as? DialogBottomSheetContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(strings: List<String>?) {
        strings?.let { keys ->
            localizationProvider.loadStrings(keys) {
                view?.setLocalization(it)
            }
        }
    }
}
