/*
 * Drives the menu screen through a nullable view reference. Localized strings are requested when
 * the view is created, and loadMenu shows a spinner, fetches the menu on the IO dispatcher, then
 * switches to the main dispatcher to track the event and deliver the items, or to log the failure.
 * bindView must come before onViewCreated and loadMenu for results to reach a view, and unbindView
 * clears the reference so that later results are dropped.
 */
package com.brilatix.ixletra.modules.menu.presenter

import android.annotation.SuppressLint
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.ixletra.modules.menu.contract.MenuContract
import com.brilatix.ixletra.services.IxleTraRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import javax.inject.Inject

@SuppressLint("CheckResult")
class MenuPresenter @Inject constructor(
    private val router: MenuContract.Router,
    private val repository: IxleTraRepository,
    private val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackEventListener: TrackEventListener,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : MenuContract.Presenter {

    private var view: MenuContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // as? yields null for a view that is not a MenuContract.View, which turns every later
        // view?. call into a no-op.
        this.view = view as? MenuContract.View
    }

    override fun onViewCreated() {
        // With no bound view the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    fun loadMenu(
        vendorId: String?,
        menuName: String?,
        menuId: String?,
        categoryId: String?,
        categoryName: String?
    ) {
        view?.showLoading()
        launchInScope(defaultDispatchersProvider.ioDispatcher(), {
            try {
                val menu = repository.getMenu(vendorId, menuId, categoryId)
                // The tracking event and the UI updates run on the main dispatcher and happen only
                // after a successful fetch; null arguments go into the properties map unchanged.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    trackEventListener.onTrackEvent(
                        TrackEntity(
                            eventType = TrackEventType.ORDER_AHEAD_MENU_OPENED,
                            properties = mapOf(
                                "menu_id" to menuId,
                                "menu_name" to menuName,
                                "menu_category_id" to categoryId,
                                "menu_category" to categoryName
                            )
                        )
                    )
                    view?.showMenuItems(menu)
                    view?.hideLoading()
                }
            } catch (throwable: Throwable) {
                // Any throwable from the fetch ends up here: it is logged and the spinner is
                // hidden, but no items are shown and no event is tracked.
                withContext(defaultDispatchersProvider.mainDispatcher()) {
                    embraceEventsListener.logException("Get menu failure", throwable)
                    view?.hideLoading()
                }
            }
        }, defaultCoroutinesScope)
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        // A load or localization callback that finishes after this finds view null and updates
        // nothing.
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }


}
