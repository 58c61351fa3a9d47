/*
 * Drives the card screen's localization and starts the SDK connection once the SDK reports that
 * its client has started. bindView stores the view only if it implements the contract View, so
 * bindView must run before onViewCreated. Otherwise the localization keys read there are null and
 * nothing is loaded. onViewCreated loads the view's strings, hands them back through
 * setLocalization, and registers a listener with the SDK. The fragment also reads
 * sharedPreferences and zalmeLiaSdk straight from this presenter.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.modules.zalmelia.card.contract.ZalmeLiaCardContract
import com.zalmelia.swiftconnectcontroller.SCResponceListener
import com.zalmelia.swiftconnectcontroller.SCResponse
import com.zalmelia.swiftconnectcontroller.SCResponseType
import com.zalmelia.swiftconnectcontroller.ZalmeLiaSdk
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class ZalmeLiaCardPresenter @Inject constructor(
    context: Context,
    val localizationProvider: LocalizedStringsProvider,
    val sharedPreferences: SharedPreferences,
    val zalmeLiaSdk: ZalmeLiaSdk,
    val localLoggerListener: LocalLoggerListener,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    ZalmeLiaCardContract.Presenter {

    var view: ZalmeLiaCardContract.View? = null

    /**
     * A view that does not implement the contract View is stored as null instead of throwing, so
     * later calls through view do nothing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? ZalmeLiaCardContract.View
    }

    override fun unbindView() {
        view = null
    }

    /**
     * Null keys skip loading entirely. The callback reaches the view only if one is still bound
     * when the strings arrive.
     */
    override fun loadLocalization(keys: List<String>?) {
        keys?.let { loadedKeys ->
            localizationProvider.loadStrings(loadedKeys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
        zalmeLiaSdk.setSCResponseListener(responseListener)
    }

    /**
     * Only START_SC_CLIENT makes the SDK connect; every other response type is ignored.
     */
    private val responseListener = object : SCResponceListener {
        override fun onReceived(response: SCResponse) {
            when (response.type) {
                SCResponseType.START_SC_CLIENT -> zalmeLiaSdk.connect()
                else -> {}
            }
        }

    }

    override fun onViewDestroyed() {
        //nothing to implement
    }
}
