package com.brilatix.mobileaccess.modules.dallanex.card.presener

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.utils.isBluetoothEnabled
import com.brilatix.macmanager.utils.logLocalMessage
import com.brilatix.mobileaccess.modules.dallanex.card.contract.DallanexCardContract
import com.brilatix.mobileaccess.utils.getBuildingId
import com.dallanex.kastlecontroller.DallanexSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class DallanexCardPresenter @Inject constructor(
    private val dallanexSdk: DallanexSdk,
    context: Context,
    private val localizationProvider: LocalizedStringsProvider,
    private val preferences: SharedPreferences,
    private val loggerListener: LocalLoggerListener,
    private val buildingUuidProvider: DefaultBuildingUuidProvider,
    trackRepository: TrackRepositoryV2,
    private val scope: CoroutineScope,
    private val dispatchers: DispatchersProvider
) : CommonPresenter(scope, dispatchers, trackRepository), DallanexCardContract.Presenter {

    var view: DallanexCardContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement DallanexCardContract.View leaves this null, so every later
        // view call is skipped.
        this.view = view as? DallanexCardContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The result may arrive after unbindView; the null view then drops it.
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        // With no view bound the keys are null, so nothing is loaded.
        loadLocalization(view?.getLocalizationKeys())

        getBuildingId(buildingUuidProvider, preferences, scope, dispatchers)
        // The same object is registered for both responses and notifications.
        dallanexSdk.registerListener(responseListener)
        dallanexSdk.registerNotificationListener(responseListener)
    }

    override fun onViewDestroyed() {
    }

    /**
     * A reader of the list tapped. The Kastle SDK in this build is the mock one, which offers no
     * reader command: the tap is kept in the local log.
     */
    fun executeAction(id: String, cardNumber: String) {
        logLocalMessage(loggerListener, preferences, "Dallanex", "execute_action_${id}_$cardNumber", isBluetoothEnabled())
    }

    /** A remote of the list tapped: as with readers, kept in the local log (mock SDK). */
    fun sendKey(remoteId: Int, cardNumber: String) {
        logLocalMessage(loggerListener, preferences, "Dallanex", "send_key_${remoteId}_$cardNumber", isBluetoothEnabled())
    }

    override fun unbindView() {
        view = null
    }

    // Listener handed to the Dallanex SDK; it handles no callbacks itself
    private val responseListener = object {
    }
}
