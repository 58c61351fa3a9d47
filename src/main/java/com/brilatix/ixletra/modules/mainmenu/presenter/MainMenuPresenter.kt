/*
 * Drives the main menu screen: it keeps a nullable reference to the bound view, loads localized
 * strings for it, and fetches the vendor, adds items to the open order and reloads that order
 * through the repository. Each repository call runs on the IO dispatcher inside the injected
 * scope, then switches to the main dispatcher before touching the view. bindView must come before
 * onViewCreated, because every view call goes through a safe call and does nothing while no view
 * is bound. The chosen delivery address is stored in SharedPreferences as JSON.
 */
package com.brilatix.ixletra.modules.mainmenu.presenter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import androidx.activity.result.ActivityResultLauncher
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.entities.address.AddressEntity
import com.brilatix.ixletra.entities.order.AddItemBodyEntity
import com.brilatix.ixletra.entities.order.OrderItemsDataEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.mainmenu.contract.MainMenuContract
import com.brilatix.ixletra.services.IxleTraRepository
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
class MainMenuPresenter @Inject constructor(
    internal val router: MainMenuContract.Router,
    internal val repository: IxleTraRepository,
    internal val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    internal val defaultBuildingProvider: DefaultBuildingProvider,
    internal val sharedPreferences: SharedPreferences,
    internal val trackEventListener: TrackEventListener,
    internal val defaultCoroutinesScope: CoroutineScope,
    internal val defaultDispatchersProvider: DispatchersProvider,
): MainMenuContract.Presenter {

    internal var vendor: VendorEntity? = null
    /**
     * Results that arrive after unbindView find this null, so they are dropped rather than shown
     * on a destroyed screen.
     */
    internal var view: MainMenuContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement MainMenuContract.View leaves this null instead of
        // throwing, so every later UI update is skipped.
        this.view = view as? MainMenuContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // With no view bound the key list is null, and loadLocalization then does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) {
                // The view is read when the callback runs, so strings that arrive after unbinding
                // are not applied.
                view?.setLocalization(it)
            }
        }
    }

    fun loadVendor(companyId: String?, activityResultLauncher: ActivityResultLauncher<Intent>) {
        view?.showLoading()
        // fetchVendor shows the vendor and loads its categories, or hands a failure (a vendor
        // behind the provider's sign-in answers 403) to handleGetVendorError.
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            // A null companyId is passed on as an empty string.
            fetchVendor(companyId.orEmpty(), activityResultLauncher)
        }, defaultCoroutinesScope)
    }


    fun addItemToOrder(companyId: String?,
                       addItemBody: AddItemBodyEntity,
                       menuId: String?,
                       menuCategoryId: String?,
                       menuCategoryName: String?) {
        view?.showLoading()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                // A null companyId makes the !! throw inside the try, so it ends in the catch
                // branch like any repository failure.
                val openOrder = repository.getOrderId(companyId!!)
                // The body is changed in place, so the caller's AddItemBodyEntity keeps this order
                // id after the call.
                addItemBody.orderId = openOrder

                val orderEntity: OrderItemsDataEntity? = repository.addItemToOrder(companyId, openOrder, addItemBody)
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // The menu and category ids are passed back so the view can relate the updated
                    // order to the category the item came from.
                    view?.showOrderItems(orderEntity, menuId, menuCategoryId, menuCategoryName)
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // The failure is only logged; the user sees the loading indicator disappear
                    // and no error message.
                    embraceEventsListener.logException("Add item to order failure", error)
                    view?.hideLoading()
                }
            }
        }, defaultCoroutinesScope)
    }

    /**
     * The address picked on the delivery details screen becomes the selected delivery address.
     */
    fun onAddressClicked(address: AddressEntity?) {
        // A null address leaves the stored value unchanged; otherwise it overwrites the previous
        // one, and apply writes it asynchronously.
        address?.let { sharedPreferences.edit().putString("selected_address", Gson().toJson(it)).apply() }
    }

    fun loadOrder(companyId: String?) {
        // This uses the cart bar's updating state rather than the full-screen loading used by the
        // other calls.
        view?.showCartUpdating()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val openOrder = repository.getOrderId(companyId!!)
                val orderEntity: OrderItemsDataEntity? = repository.getOrderItems(companyId, openOrder)
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // There is no menu or category context here, so all three ids are null.
                    view?.showOrderItems(orderEntity, null, null, null)
                }
            } catch (error: Throwable) {
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    // Failure is logged, and the cart bar stops saying it is updating.
                    embraceEventsListener.logException("Load order failure", error)
                    view?.hideCartUpdating()
                }
            }
        }, defaultCoroutinesScope)
    }
}
