/*
 * Presenter for the info sheet. Between bindView and unbindView it keeps the bound view, but only
 * if the view implements the contract's View. On view creation it asks the view for its
 * localization keys and sends the loaded strings back. The fragment fills in entity and the export
 * helper's sdkName.
 */
package com.brilatix.modules.locallogger.info.presenter

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper
import com.brilatix.modules.locallogger.info.contract.LocalLoggerInfoContract
import javax.inject.Inject

class LocalLoggerInfoPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    val exportLogsHelper: ExportLogsHelper
) : LocalLoggerInfoContract.Presenter {

    private var view: LocalLoggerInfoContract.View? = null
    var entity: LocalLoggerDataEntity? = null


    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type is stored as null, so later callbacks do nothing.
        this.view = view as? LocalLoggerInfoContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let { list ->
            localizationProvider.loadStrings(list) {
                // The view is read when the callback runs, so strings that arrive after an unbind
                // are dropped.
                view?.setLocalization(it)
            }
        }
    }

    companion object
}
