/*
 * Loads a paged list of companies of the type each subclass supplies through getCompanyType and
 * pushes the results to a bound view. onViewCreated fetches the first page on the IO dispatcher,
 * then switches to the main dispatcher to update the view and store the paging token.
 * loadNextPageCompanies reuses that token for later pages. Every view call is null-safe, so
 * results arriving after unbindView are dropped.
 */
package com.brilatix.ixletra.modules.common.companies.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.modules.common.companies.contract.BaseCompaniesListContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
abstract class BaseCompaniesListPresenter<View: BaseCompaniesListContract.View>(
    private val embraceEventsListener: EmbraceEventsListener,
    private val ixleTraRepository: IxleTraRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : BasePresenter {

    protected var view: View? = null

    /**
     * Null until the first page arrives; a null or blank token stops paging.
     */
    private var nextPageToken: String? = null
    /**
     * Stops overlapping next-page requests; it is set and cleared only on the main thread.
     */
    private var loadingNextPage: Boolean = false

    abstract fun getCompanyType() : CompanyType

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view not implementing the contract's View leaves this null, so later view calls do
        // nothing.
        this.view = view as? View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { locStringsMap ->
                view?.setLocalization(locStringsMap)
            }
        }
    }

    override fun onViewCreated() {

        view?.showLoading()

        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val companiesResponse = ixleTraRepository.getCompanies(getCompanyType())
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // The non-null assertion below holds because null and empty lists are handled
                    // here.
                    if (companiesResponse.companies.isNullOrEmpty()) {
                        view?.showEmptyState()
                    } else {
                        view?.showCompanies(companiesResponse.companies!!)
                    }
                    // Stored even for an empty first page, so paging can still continue.
                    nextPageToken = companiesResponse.paging?.next
                    view?.hideLoading()
                }
            } catch (ex: Throwable) {
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                    embraceEventsListener.logException("Get vendors failure", ex)
                }
            }
        }, defaultCoroutinesScope)

        // Runs right after the request starts, without waiting for it.
        loadLocalization(view?.getLocalizationKeys())
    }

    fun loadNextPageCompanies() {
        if (!nextPageToken.isNullOrBlank() && !loadingNextPage) {
            loadingNextPage = true
            view?.showLoading()
            launchInScope(defaultDispatchersProvider.ioDispatcher(), {
                try {
                    // A token "x?page=2" yields "api/x?page=2&order_type=" followed by the type
                    // name.
                    val pageResponse = ixleTraRepository.getNextPageCompanies("api/$nextPageToken&order_type=${getCompanyType().typeName}")
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        // A null list adds nothing, but the token still advances; a null next ends
                        // paging.
                        pageResponse.companies?.let { view?.showCompanies(it) }
                        nextPageToken = pageResponse.paging?.next
                        loadingNextPage = false
                        view?.hideLoading()
                    }
                } catch (ex: Throwable) {
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        embraceEventsListener.logException("Get vendors next page failure", ex)
                        // Cleared here too, so a later call can retry with the same token.
                        loadingNextPage = false
                        view?.hideLoading()
                    }
                }
            }, defaultCoroutinesScope)
        }
    }

    override fun unbindView() {
        view = null
    }
}
