/*
 * Presenter for the paths screen that only loads localized strings: once the view is created, it
 * fetches the view's keys and pushes the result back to the bound view.
 */
package com.brilatix.modules.shuttle.paths.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.paths.contract.PathsContract

import javax.inject.Inject

internal class PathsPresenter @Inject constructor(
    val router: PathsContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : PathsContract.Presenter {

    private var view: PathsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? PathsContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        this.view = null
    }

    /**
     * Null keys skip loading, and the callback reads view when it fires, so results that arrive
     * after unbindView are dropped.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localizedTexts -> view?.setLocalization(localizedTexts) }
        }
    }
}
