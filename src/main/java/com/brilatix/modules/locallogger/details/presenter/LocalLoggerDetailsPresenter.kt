/*
 * Feeds the log details screen with pending entries from LocalLoggerListener, filtered by
 * searchQuery and ordered by time, and turns them into export text through ExportLogsHelper.
 * bindView attaches the view, onViewCreated then loads its localization, and unbindView clears it
 * so late callbacks reach nothing.
 */
package com.brilatix.modules.locallogger.details.presenter

import android.content.Context
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.locallogger.details.contract.LocalLoggerDetailsContract
import com.brilatix.modules.locallogger.details.router.LocalLoggerDetailsRouter
import com.brilatix.modules.locallogger.details.utils.ExportLogsHelper
import com.dallanex.kastlecontroller.DallanexInterface
import javax.inject.Inject

class LocalLoggerDetailsPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val localLoggerListener: LocalLoggerListener,
    private val context: Context,
    val exportLogsHelper: ExportLogsHelper,
    private val router: LocalLoggerDetailsRouter,
    private val dallanexSdk: DallanexInterface

) : LocalLoggerDetailsContract.Presenter {

    /**
     * Stays null when the bound view does not implement the contract View.
     */
    private var view: LocalLoggerDetailsContract.View? = null
    var searchQuery: String? = ""

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? LocalLoggerDetailsContract.View
    }

    /**
     * The name filter drops null entries and entries without an sdkName; sortedBy puts null times,
     * null entries included, first, so times 5, null, 3 come out as null, 3, 5.
     */
    fun getFilteredLogs(): List<LocalLoggerDataEntity?> {
        val result = mutableListOf<LocalLoggerDataEntity?>()

        // "all" keeps every log, anything else filters by SDK name
        val filteredLogs =
            if (searchQuery?.equals("all", ignoreCase = true) == true) {
                localLoggerListener.getPendingLogs()
            } else {
                // A case-insensitive substring test, so the query "pay" keeps an sdkName of
                // "PaySDK".
                localLoggerListener.getPendingLogs().filter { log ->
                    log?.sdkName?.lowercase()?.contains(searchQuery.toString().lowercase()) == true
                }
            }

        result.addAll(filteredLogs.sortedBy { it?.time })

        return result
    }

    /**
     * The shown entries without the empty slots, as the export takes them.
     */
    fun getLogEntities(): List<LocalLoggerDataEntity> = getFilteredLogs().filterNotNull()

    /**
     * The shown entries as one shareable text.
     */
    val logDetails: String
        get() = exportLogsHelper.listOfLogs(null, getFilteredLogs())

    fun infoButtonClicked(loggerEntity: String?, loggerData: LocalLoggerDataEntity) =
        router.openLogInfo(loggerEntity, loggerData)

    /**
     * Null keys load nothing; the strings are set before onLocalizationLoaded, and both calls are
     * skipped if the view was unbound before the callback ran.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
                view?.onLocalizationLoaded()
            }
        }
    }

    override fun onViewCreated() {
        // Before bindView the view is null, so no keys are passed and nothing loads.
        loadLocalization(view?.localizationKeys)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }
}
