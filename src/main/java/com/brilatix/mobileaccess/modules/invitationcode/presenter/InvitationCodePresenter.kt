/*
 * Runs the invitation-code screen: it binds a view, loads its localized strings, tracks the screen
 * and submits a code through the MAC manager. onViewCreated asks the view for its localization
 * keys. When the strings arrive, they go to the view and scanning starts with the host activity.
 * submitCode collects the flow from setupUser on the IO dispatcher and hides the loading state on
 * the main dispatcher.
 */
package com.brilatix.mobileaccess.modules.invitationcode.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MACResponseListener
import com.brilatix.mobileaccess.data.macmanager.manager.MACManager
import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import timber.log.Timber

class InvitationCodePresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val macManager: MACManager,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), InvitationCodeContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView; every use goes through ?. so calls made while no
     * view is bound do nothing.
     */
    private var view: InvitationCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract makes this null instead of throwing.
        this.view = view as? InvitationCodeContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizationMap ->
                view?.setLocalization(localizationMap)

                // Scanning starts only after the strings load, so null keys mean no scanning at
                // all.
                macManager.startScanning(view?.hostActivity(), {}, macListener, false)
            }
        }
    }

    override fun onViewCreated() {
        // With no bound view the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())

        trackScreen(TrackScreensV2.MAC_HID_ONBOARDING_MANUAL_INIT_FINAL_PAGE)
    }

    override fun onViewDestroyed() {
    }

    fun submitCode(code: String?) {
        view?.showLoading()
        launchInScope(
            defaultCoroutinesScope,
            defaultDispatchersProvider.ioDispatcher(),
            block = {
                try {
                    // Connection and collection errors are only logged; the view is told only to
                    // hide its progress.
                    val responseFlow = macManager.setupUser(code)
                    // Runs once per emitted response, and the response itself is not read.
                    responseFlow.collect { response ->
                        withContext(defaultDispatchersProvider.mainDispatcher()) {
                            view?.hideLoading()
                        }
                    }
                } catch (error: Throwable) {
                    Timber.d(error, "Unable to submit setup code")
                    // The catch still runs on the IO dispatcher, so the view call is switched back
                    // to main.
                    withContext(defaultDispatchersProvider.mainDispatcher()) {
                        view?.hideLoading()
                    }
                }
            }
        )
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Handed to startScanning; it is created with the presenter, before any localization callback
     * can use it.
     */
    private val macListener = object : MACResponseListener {

    }
}
