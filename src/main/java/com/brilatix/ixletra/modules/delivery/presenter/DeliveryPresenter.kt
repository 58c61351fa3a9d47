/*
 * Drives the delivery screen, taking its company listing from the base companies-list presenter
 * with the company type fixed to delivery. loadDefaultBuilding fetches the default building on the
 * IO dispatcher. It then switches to the main dispatcher to pick the address to show, giving a
 * JSON address saved in shared preferences priority. It shows that address and stores it in
 * selectedAddress. Any failure along the way is logged rather than shown.
 */
package com.brilatix.ixletra.modules.delivery.presenter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.lorrerix.ProviderApiHelper
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.entities.company.CompanyType
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.common.companies.presenter.BaseCompaniesListPresenter
import com.brilatix.ixletra.modules.delivery.contract.DeliveryContract
import com.brilatix.ixletra.services.IxleTraRepository
import com.brilatix.ixletra.utils.extensions.toAddressEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject

@SuppressLint("CheckResult")
class DeliveryPresenter @Inject constructor(
    private val router: DeliveryContract.Router,
    private val embraceEventsListener: EmbraceEventsListener,
    ixleTraRepository: IxleTraRepository,
    private val defaultBuildingProvider: DefaultBuildingProvider,
    localizedStringsProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider

) : BaseCompaniesListPresenter<DeliveryContract.View>(embraceEventsListener,
    ixleTraRepository,
    localizedStringsProvider,
    defaultCoroutinesScope,
    defaultDispatchersProvider), DeliveryContract.Presenter {

    /**
     * Null until loadDefaultBuilding succeeds; a failed load leaves it unchanged.
     */
    internal var selectedAddress: AddressEntity? = null

    /**
     * The base presenter uses this type to decide which companies the list holds.
     */
    override fun getCompanyType() = CompanyType.DELIVERY

    fun loadDefaultBuilding() {
        view?.showLoading()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                // This runs even when a saved address exists, so if it throws, the saved address
                // is not shown either.
                val defaultBuilding = defaultBuildingProvider.getDefaultBuilding()
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // A previously saved address wins over the default building's address
                    val selectedAddressJson = sharedPreferences.getString("selected_address", null)
                    // A parse failure lands in the catch block below, like a failed building
                    // fetch.
                    val selectedAddress = selectedAddressJson?.let { ProviderApiHelper.parseJson(it, AddressEntity::class.java) }
                    val choice = selectedAddress ?: defaultBuilding.toAddressEntity()
                    view?.showAddress(choice)
                    // Qualified with this@ because the local val above shadows the property of the
                    // same name.
                    this@DeliveryPresenter.selectedAddress = choice
                }
            } catch (e: Throwable) {
                // The failure is logged on the main dispatcher, as the success path is.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    embraceEventsListener.logException("Load default building failure", e)
                }
            }
        }, defaultCoroutinesScope)
    }

    override fun onViewDestroyed() {

    }
}
