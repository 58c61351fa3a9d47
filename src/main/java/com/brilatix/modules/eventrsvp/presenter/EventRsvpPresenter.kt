/*
 * Drives the event RSVP screen. Once the view is created, it collects the user info stream. On
 * each success or error it loads localized strings for the view's keys on the main context, hands
 * them to the view and then reports that data is loaded. The view lives in a nullable field that
 * bindView sets and unbindView clears, so callbacks that arrive with no bound view do nothing.
 */
package com.brilatix.modules.eventrsvp.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.withDefaultProgressObserver
import com.brilatix.modules.eventrsvp.contract.EventRsvpContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.EventsRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class EventRsvpPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), EventRsvpContract.Presenter {

    private var view: EventRsvpContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement EventRsvpContract.View leaves the field null, so every
        // later view callback is skipped.
        this.view = view as? EventRsvpContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list loads nothing and never reaches the view.
        keys?.let {
            localizationProvider.loadStrings(keys) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }

    override fun onViewCreated() {
        launchCoroutine {
            try {
                userInfoRepository.observeUserInfo()
                    .withDefaultProgressObserver(view)
                    .collect { resource ->
                        when (resource.status) {
                            Status.LOADING -> {} // no-op
                            // Errors are handled like successes, so the screen still gets
                            // localization and onDataLoaded when user info fails.
                            Status.SUCCESS, Status.ERROR -> {
                                resource.data?.uuid
                                withMainContext {
                                    // If the view is gone or returns no keys, onDataLoaded is
                                    // never called for this emission.
                                    view?.getLocalizationKeys()?.let { localizationKeys ->
                                        localizationProvider.loadStrings(localizationKeys) { localizedStrings ->
                                            view?.setLocalization(localizedStrings)
                                            // Runs after setLocalization, once per success or
                                            // error the stream emits.
                                            view?.onDataLoaded()
                                        }
                                    }
                                }
                            }
                        }
                    }
            } catch (e: Throwable) {
                // Any failure, including cancellation of this coroutine, is only logged at debug
                // level.
                Timber.d(e, "Unable to load user info")
            }

        }
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

}
