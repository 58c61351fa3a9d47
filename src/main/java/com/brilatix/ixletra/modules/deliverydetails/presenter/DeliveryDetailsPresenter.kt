/*
 * Acts as the presenter for a delivery details screen. It loads localized strings for the bound
 * view and lists the user's addresses with the default building's address first. Address loading
 * is two nested coroutines in the injected scope: the user uuid is resolved on the IO dispatcher
 * and handed over on the main dispatcher, then addresses are fetched on IO and shown on main. The
 * selected row comes from a Gson-encoded AddressEntity stored in shared preferences. Every view
 * call is null-safe, so results arriving before bindView or after unbindView are dropped.
 */
package com.brilatix.ixletra.modules.deliverydetails.presenter

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.deliverydetails.contract.DeliveryDetailsContract
import com.brilatix.ixletra.services.IxleTraRepository
import com.brilatix.ixletra.utils.extensions.toAddressEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
class DeliveryDetailsPresenter @Inject constructor(
    private val router: DeliveryDetailsContract.Router,
    private val ixleTraRepository: IxleTraRepository,
    private val defaultBuildingProvider: DefaultBuildingProvider,
    private val userUuidProvider: UserUuidProvider,
    private val localizationProvider: LocalizedStringsProvider,
    private val embraceEventsListener: EmbraceEventsListener,
    internal val sharedPreferences: SharedPreferences,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : DeliveryDetailsContract.Presenter {

    private var view: DeliveryDetailsContract.View? = null

    override fun <T : BaseView> bindView(view: T) {
        // A view that does not implement the contract leaves this null, turning every later view
        // call into a no-op.
        this.view = view as? DeliveryDetailsContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys, as when no view is bound, skip the string load entirely.
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { localizations ->
                view?.setLocalization(localizations)
            }
        }
    }

    fun loadAddresses() {
        // If the uuid is null or its lookup throws, no loading indicator is shown and no addresses
        // are fetched.
        loadUserUuid { userUuid ->
            view?.showLoading()

            launchInScope(defaultDispatchersProvider.ioDispatcher(), {
                try {
                    val addresses = ixleTraRepository.getAddresses(userUuid)
                    val building = defaultBuildingProvider.getDefaultBuilding()
                    val buildingAddress = building.toAddressEntity()
                    // The building address always sits at index 0 ahead of the repository's
                    // addresses; two stored addresses give a three-row list.
                    val addressesWithBuilding = mutableListOf(buildingAddress).apply {
                        addAll(addresses)
                    }

                    // Malformed JSON under this key makes Gson throw, which lands in the failure
                    // branch below instead of falling back.
                    val savedAddress = sharedPreferences.getString("selected_address", null)
                        ?.let { Gson().fromJson(it, AddressEntity::class.java) }

                    // Falls back to the default building's address when nothing was saved; the
                    // list checks the row whose addressId matches
                    val selectedAddressId = savedAddress?.addressId ?: buildingAddress.addressId.orEmpty()

                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        view?.showAddresses(selectedAddressId, addressesWithBuilding)
                        view?.hideLoading()
                    }
                } catch (error: Throwable) {
                    // Any failure in fetching, converting the building or decoding the saved
                    // address hides the loading indicator without calling showAddresses.
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        embraceEventsListener.logException("Load addresses failure", error)
                        view?.hideLoading()
                    }
                }
            }, defaultCoroutinesScope)
        }
    }

    private fun loadUserUuid(onSuccess: (String) -> Unit) {
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val userUuid = userUuidProvider.getUserUuid()

                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // A null uuid silently skips the callback.
                    userUuid?.let { uuid -> onSuccess(uuid) }
                }
            } catch (error: Throwable) {
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    embraceEventsListener.logException("Get user uuid failure", error)
                }
            }
        }, defaultCoroutinesScope)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        // Coroutines still running keep going, but their view updates are dropped from now on.
        view = null
    }
}
