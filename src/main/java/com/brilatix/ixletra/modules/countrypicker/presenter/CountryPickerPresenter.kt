/*
 * Loads countries from the repository on the IO dispatcher, sorts them by name with US and CA
 * pinned first, and passes the result to the bound view. A view must be bound before onViewCreated
 * for the loading indicator and results to appear. Every view call is null-checked, so results
 * that arrive after unbindView are dropped. All view updates switch back to the main dispatcher.
 */
package com.brilatix.ixletra.modules.countrypicker.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class CountryPickerPresenter @Inject constructor(
    private val repository: IxleTraRepository,
    private val scope: CoroutineScope,
    private val dispatchers: DispatchersProvider
) : CountryPickerContract.Presenter {

    /**
     * Null when unbound, or when the bound view does not implement the contract.
     */
    private var view: CountryPickerContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The as? cast leaves view null for other BaseView types instead of throwing.
        this.view = view as? CountryPickerContract.View
    }

    override fun onViewCreated() {
        view?.showLoading()
        launchInScope(dispatchers.ioDispatcher(), {
            try {
                val countries = repository.getCountries()

                withContext(dispatchers.mainDispatcher()) {
                    // keep US and CA at the top of the list by removing + adding
                    val sortedCountries: ArrayList<CountryEntity> =
                        ArrayList(countries.sortedBy { it.name?.lowercase(Locale.getDefault()) })

                    sortedCountries.firstOrNull { it.code == "US" }?.let {
                        sortedCountries.remove(it)
                        sortedCountries.add(0, it)
                    }

                    sortedCountries.firstOrNull { it.code == "CA" }?.let {
                        sortedCountries.remove(it)
                        sortedCountries.add(1, it)
                    }

                    view?.showCountries(sortedCountries)
                    view?.hideLoading()
                }
            } catch (e: Throwable) {
                withContext(dispatchers.mainDispatcher()) {
                    Timber.d(e, "Unable to load countries")
                    view?.hideLoading()
                }
            }
        }, scope)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(list: List<String>?) {
    }

    companion object
}
