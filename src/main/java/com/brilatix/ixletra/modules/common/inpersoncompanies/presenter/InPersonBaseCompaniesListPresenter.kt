/*
 * Shows a paginated list of in-person companies. onViewCreated fetches the first page on the IO
 * dispatcher, then shows the companies or an empty state and stores the paging cursor.
 * loadNextPageCompanies follows that cursor one request at a time. Both paths switch back to the
 * main dispatcher before touching the view or the paging fields, and both log failures. The view
 * is held only between bindView and unbindView, so view calls made after unbinding are skipped.
 */
package com.brilatix.ixletra.modules.common.inpersoncompanies.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl
import com.brilatix.ixletra.modules.common.inpersoncompanies.contract.InPersonBaseCompaniesListContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
abstract class InPersonBaseCompaniesListPresenter<V : InPersonBaseCompaniesListContract.View>(
        private val embraceEventsListener: EmbraceEventsListener,
        private val ixleTraRepository: IxleTraRepository,
        private val localizationProvider: LocalizedStringsProvider,
        private val coroutineScope: CoroutineScope,
        private val dispatchersProvider: DispatchersProvider)
    : BasePresenter {

    /**
     * Nullable, so results that arrive after unbindView skip every UI call.
     */
    private var view: V? = null
    /**
     * Cursor taken from the last response's paging.next. When it is null or blank,
     * loadNextPageCompanies does nothing.
     */
    private var nextPageUrl: String? = null
    /**
     * Set before launching, so repeated calls don't start overlapping requests for the same
     * cursor.
     */
    private var isLoadingNextPage = false

    @Suppress("UNCHECKED_CAST")
    override fun <T : BaseView> bindView(newView: T) {
        // A view of another type leaves view null instead of throwing.
        view = newView as? V
    }

    fun loadNextPageCompanies() {
        if (!nextPageUrl.isNullOrBlank() && !isLoadingNextPage) {
            isLoadingNextPage = true
            view?.showLoading()
            launchInScope(dispatchersProvider.ioDispatcher(), {
                try {
                    // The cursor goes after "api/" with order_type appended using "&". For
                    // example, a next value of "companies?page=2" becomes
                    // "api/companies?page=2&order_type=…".
                    val response = (ixleTraRepository as IxleTraRepositoryImpl).getNextPageCompanies("api/${nextPageUrl}&order_type=${CompanyType.IN_PERSON.typeName}")
                    withContext(dispatchersProvider.mainDispatcher().immediate) {
                        response.companies?.let {
                            view?.showCompanies(it)
                        }
                        // A response without paging.next clears the cursor, which ends pagination.
                        nextPageUrl = response.paging?.next
                        isLoadingNextPage = false
                        view?.hideLoading()

                    }
                } catch (error: Throwable) {
                    withContext(dispatchersProvider.mainDispatcher().immediate) {
                        embraceEventsListener.logException("Get vendors next page failure", error)
                        // The flag is reset on failure too, and the cursor is left unchanged, so a
                        // later call retries the same page.
                        isLoadingNextPage = false
                        view?.hideLoading()
                    }
                }
            }, coroutineScope)
        }
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { translations -> view?.setLocalization(translations) }
        }
    }

    override fun onViewCreated() {
        view?.showLoading()
        launchInScope(dispatchersProvider.ioDispatcher(), {
            try {
                val response = (ixleTraRepository as IxleTraRepositoryImpl).getCompanies(CompanyType.IN_PERSON)
                withContext(dispatchersProvider.mainDispatcher().immediate) {
                    // A null or empty list shows the empty state instead of the list.
                    if (response.companies.isNullOrEmpty()) {
                        view?.showEmptyState()
                    }
                    else {
                        view?.showCompanies(response.companies)
                    }
                    nextPageUrl = response.paging?.next
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                withContext(dispatchersProvider.mainDispatcher().immediate) {
                    embraceEventsListener.logException("Get vendors failure", error)
                    view?.hideLoading()
                }
            }
        }, coroutineScope)

        // This runs right after the fetch is launched, not after it completes.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun unbindView() {
        view = null
    }
}
