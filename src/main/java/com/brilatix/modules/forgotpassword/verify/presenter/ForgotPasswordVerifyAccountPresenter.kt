/*
 * Presenter for the verify-account step of password reset. It keeps the bound view in a nullable
 * field, loads the strings for the view's keys once the view is created, and passes the Next click
 * straight to the router. bindView must run before onViewCreated, or no keys are loaded.
 */
package com.brilatix.modules.forgotpassword.verify.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import javax.inject.Inject

class ForgotPasswordVerifyAccountPresenter @Inject constructor(
    private val router: ForgotPasswordVerifyAccountContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : ForgotPasswordVerifyAccountContract.Presenter {

    private var view: ForgotPasswordVerifyAccountContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws if a view of another contract is bound.
        this.view = view as ForgotPasswordVerifyAccountContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // The callback reads the nullable view field, so if it runs after unbindView nothing
            // is updated.
            localizationProvider.loadStrings(localizationKeys, { view?.setLocalization(it) })
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // no op
    }

    override fun handleNextClick(email: String?) = router.navigateToEnterCode(email)



}
