/*
 * Loads a menu item's details from the repository and drives the bound view with loading state,
 * the item and localized text. loadDetails fetches on the IO dispatcher, then switches to the main
 * dispatcher to cache the item, show it and hide loading. Any failure is logged and also hides
 * loading. The view is held between bindView and unbindView, and every view call is null-safe, so
 * results arriving while no view is bound update nothing. onViewCreated requests localized strings
 * for the keys the view supplies.
 */
package com.brilatix.ixletra.modules.menuitem.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.data.repositories.IxleTraRepositoryImpl
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.modules.menuitem.contract.MenuItemContract
import com.brilatix.ixletra.services.IxleTraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class MenuItemPresenter @Inject constructor(
    router: MenuItemContract.Router,
    private val repository: IxleTraRepository,
    private val embraceEvents: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    private val scope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : MenuItemContract.Presenter {

    private var view: MenuItemContract.View? = null
    /**
     * Last item loaded by loadDetails, written on the main dispatcher; null until a load returns
     * one.
     */
    private var menuItem: MenuItemEntity? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement MenuItemContract.View is stored as null, so later view
        // calls do nothing.
        this.view = (view as? MenuItemContract.View)
    }

    override fun unbindView() {
        view = null
    }

    @SuppressLint("CheckResult")
    fun loadDetails(
        vendorId: String?,
        menuId: String?,
        categoryId: String?,
        itemId: String?,
    ) {
        view?.showLoading()
        launchInScope(dispatchersProvider.ioDispatcher(), {
            try {
                val result = (repository as IxleTraRepositoryImpl).getMenuItemDetails(
                    vendorId, menuId, categoryId, itemId
                )
                // The cached item and all view updates are applied on the main dispatcher.
                withContext(dispatchersProvider.mainDispatcher()) {
                    // If the result or any nested level is null, nothing is shown, but loading is
                    // still hidden below.
                    result?.detailsData?.menuItem?.let {
                        menuItem = it
                        view?.showItem(it)
                    }
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                // Any throwable from the fetch ends here, and loading is hidden so the indicator
                // does not stay visible.
                withContext(dispatchersProvider.mainDispatcher()) {
                    Timber.d(throwable, "Unable to load details")
                    embraceEvents.logException("Load menu details failure", throwable)
                    view?.hideLoading()
                }
            }
        }, scope)
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showItemCount(menuItem?.price ?: 0)
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips loading. The view is read when the callback runs, so a view
        // unbound by then receives nothing.
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) {
                view?.setLocalization(it)
            }
        }
    }
}
