/*
 * Saves a delivery address typed into a screen as a record for the current user, off the main
 * thread. The view is held only between bindView and unbindView, and every view call is null-safe,
 * so results that arrive after unbind are dropped. When the view is created, its localization keys
 * are loaded and the resulting strings are handed back to it. A save shows a loader, does the user
 * lookup and the repository write on the IO dispatcher, then returns to the main dispatcher to
 * hide the loader and either close the screen or log the failure.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.UserUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.ixletra.services.IxleTraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
class AddAddressDeliveryPresenter @Inject constructor(
    internal val router: AddAddressDeliveryContract.Router,
    private val ixleTraRepository: IxleTraRepository,
    private val localizationProvider: LocalizedStringsProvider,
    private val userUuidProvider: UserUuidProvider,
    private val embraceEventsListener: EmbraceEventsListener,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : AddAddressDeliveryContract.Presenter {
    /**
     * This is null while no view is bound.
     */
    private var view: AddAddressDeliveryContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast stores null instead of throwing when the view is of another type.
        this.view = view as? AddAddressDeliveryContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // With no view bound, the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the view when it runs, so strings that arrive after unbind are
            // discarded.
            localizationProvider.loadStrings(it) {
                view?.setLocalization(it)
            }
        }
    }

    fun handleAddAddressClick(
        street1: String,
        street2: String?,
        street3: String?,
        city: String,
        state: String?,
        zipCode: String,
        country: String,
        deliveryInstructions: String?,
    ) {
        view?.showLoading()
        // The lookup and the write run in the injected scope on the IO dispatcher.
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val addressUserUuid = userUuidProvider.getUserUuid()
                // Only the entered fields, the literal "USER" and the user UUID are set: street2 is
                // the floor, street3 the suite or apartment. Every other field is null.
                val address = AddressEntity(
                    null,
                    null,
                    street1,
                    null,
                    city,
                    street2,
                    street3,
                    state,
                    zipCode,
                    null,
                    null,
                    country,
                    null,
                    null,
                    "USER",
                    addressUserUuid,
                    null,
                    deliveryInstructions,
                    null,
                    null,
                    null
                )

                ixleTraRepository.addAddress(address)
                // finish is reached only if addAddress returned without throwing.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                    view?.finish()
                }

            } catch (e: Throwable) {
                // A failure in the UUID lookup, the entity build or the write lands here: the
                // loader is hidden, the screen stays open, and the error is logged.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    view?.hideLoading()
                    embraceEventsListener.logException("Add user address failure", e)
                }
            }
        }, defaultCoroutinesScope)


    }

}
