/*
 * Runs a screen where the user claims or cancels offers and confirms or cancels event attendance,
 * and also loads its localized strings. The bound view is kept in a nullable field and every view
 * call goes through a safe call. Each click handler passes a suspend block to
 * getDelayedCtaClickHandler, which shows loading, runs the block in a coroutine, waits, then hides
 * loading and calls the success or error callback on the main context. Claiming, cancelling a
 * claim and confirming attendance first load building details to get the building uuid.
 */
package com.brilatix.modules.midavo.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.midavo.contract.MidaVoContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.EventsRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber
import javax.inject.Inject

/**
 * The scope, dispatchers and track repository are also handed to CommonPresenter.
 */
class MidaVoPresenter @Inject constructor(
    private val eventsRepository: EventsRepository,
    private val localizationProvider: LocalizedStringsProvider,
    val trackRepository: TrackRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    val defaultCoroutinesScope: CoroutineScope,
    val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), MidaVoContract.Presenter {

    /**
     * Null before bindView and after unbindView, so handler results that arrive while unbound are
     * dropped.
     */
    private var view: MidaVoContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement MidaVoContract.View leaves view null, so every later
        // view call is skipped.
        this.view = view as? MidaVoContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        // With no view bound, no strings are requested and showContent is never reached.
        val keys = view?.getLocalizationKeys() ?: return

        localizationProvider.loadStrings(keys) { values ->
            view?.setLocalization(values)
            // The view is re-read here because it may be unbound before the strings arrive.
            // showContent always follows setLocalization.
            view?.showContent()
        }
    }

    override fun onViewDestroyed() {
        // No-op
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys are ignored, and unlike onViewCreated this path never calls showContent.
        if (keys == null) return

        localizationProvider.loadStrings(keys) {
            view?.setLocalization(it)
        }
    }

    /**
     * Whatever block returns is passed to onSuccess, and any Throwable it throws is logged and
     * passed to onError. Success is applied at least 500 ms after block returns, while errors skip
     * that wait.
     */
    fun <Result> getDelayedCtaClickHandler(
        block: suspend () -> Result,
        onSuccess: (Result) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Loading is shown before the coroutine starts, on the calling thread.
        view?.showLoading()

        launch {
            try {
                val result = block()

                // Keep the loading state for a short moment before applying the result
                delay(500L)

                withMainContext {
                    view?.hideLoading()
                    onSuccess(result)
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to delay CTA button click")
                withMainContext {
                    view?.hideLoading()
                    onError(e)
                }
            }
        }
    }

    fun handleCancelClaimedOfferClick(offerUuid: String) {
        // If the building details have no uuid, an empty string is sent as the building uuid. On
        // success the view closes, and errors go to showRsvpError.
        getDelayedCtaClickHandler(
            block = {
                val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()

                eventsRepository.cancelClaimedOffer(buildingUuid, offerUuid)
            },
            onSuccess = { view?.close() },
            onError = { e ->
                Timber.d(e, "Unable to cancel claim")

                view?.showRsvpError(e)
            }
        )
    }

    fun handleClaimOfferClick(offerUuid: String) {
        // On success the data of the returned entity is shown. Claim errors use showSubmitError,
        // not showRsvpError.
        getDelayedCtaClickHandler(
            block = {
                val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()

                eventsRepository.claimOffer(buildingUuid, offerUuid)
            },
            onSuccess = { entity ->
                view?.showOffer(entity.data)
            },
            onError = { e ->
                Timber.d(e, "Unable to claim")

                view?.showSubmitError(e)
            }
        )
    }

    fun handleRsvpCancelClick(eventUuid: String) {
        // Only the event uuid is needed here, so no building lookup is made.
        getDelayedCtaClickHandler(
            block = { eventsRepository.cancelAttendance(eventUuid) },
            onSuccess = { view?.close() },
            onError = { e ->
                Timber.d(e, "Unable to cancel RSVP")

                view?.showRsvpError(e)
            }
        )
    }

    fun handleRsvpConfirmClick(eventUuid: String) {
        // This uses the same building uuid lookup as the claim handlers, and on success shows the
        // data of the accepted event.
        getDelayedCtaClickHandler(
            block = {
                val buildingUuid = buildingsPublicRepository.loadBuildingDetails().uuid.orEmpty()

                eventsRepository.acceptAttendance(buildingUuid, eventUuid)
            },
            onSuccess = { entity ->
                view?.showEvent(entity.data)
            },
            onError = { e ->
                Timber.d(e, "Unable to RSVP")

                view?.showSubmitError(e)
            }
        )
    }

    companion object
}
