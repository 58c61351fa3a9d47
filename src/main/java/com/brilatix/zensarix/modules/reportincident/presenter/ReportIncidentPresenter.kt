/*
 * Drives the report-incident screen. After bindView supplies the view, onViewCreated loads
 * localized strings for the view's keys and asks for location permission when neither fine nor
 * coarse location is granted. It also lists the visible tip types once an SDK session exists and
 * places emergency calls through ZensaRixSDK. The view is held as a nullable reference, so view
 * updates requested before bindView or after unbindView are dropped.
 */
package com.brilatix.zensarix.modules.reportincident.presenter

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.hasPermission
import com.brilatix.zensarix.R
import com.brilatix.zensarix.modules.reportincident.contract.ReportIncidentContract
import com.dorralio.livesafesdk.base.TipTypeTable
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.tip.EmergencyCall
import javax.inject.Inject

class ReportIncidentPresenter @Inject constructor(
        internal val context: Context,
        val router: ReportIncidentContract.Router,
        internal val embraceEventsListener: EmbraceEventsListener,
        private val localizationProvider: LocalizedStringsProvider,
) : ReportIncidentContract.Presenter {

    private var view: ReportIncidentContract.View? = null

    override fun onViewCreated() {
        // If the view is absent or returns no keys, loadLocalization receives null and does
        // nothing.
        loadLocalization(view?.getLocalizationKeys())

        if (!context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !context.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            view?.showLocationPermissionRequest()
        }
    }

    override fun onViewDestroyed() {}

    /**
     * Either location permission is enough: the SDK reads the location when a tip is sent.
     */
    fun onLocationPermissionGranted() = Unit

    /**
     * [shouldOpenSettings] is true when the system will not ask again; either way the user is told
     * why the location is needed.
     */
    fun onLocationPermissionDenied(shouldOpenSettings: Boolean) {
        view?.showLocationPermissionDenied()
    }

    fun handleCallSecurityClick(number: String) {
        // The bundled string is the default. The provider's callback overwrites it with the
        // "Message_calling" localization, and the builder sends whatever value messageText holds
        // at that point.
        var messageText = context.getString(R.string.calling)
        localizationProvider.loadString("Message_calling") { localization ->
            messageText = localization
        }

        // The call uses the given number and has tracking on. Its tip type id is a fixed literal
        // and is not taken from a selected TipType.
        val call = EmergencyCall.Builder()
                .setMessage(messageText)
                .setNumber(number)
                .setTipTypeId(14)
                .setTrack(true)
                .build()

        // The success callback does nothing. On failure, the exception's message is shown in a
        // long toast.
        ZensaRixSDK.getInstance().makeCall(call, { }, { e -> Toast.makeText(context, e.message, Toast.LENGTH_LONG).show() })
    }

    /**
     * Shows the tip types of the SDK session's organization; nothing before a session exists.
     */
    fun initTipTypes() {
        if (ZensaRixSDK.isSessionStarted()) {
            view?.showTipTypes(TipTypeTable.init(context).visible)
        }
    }

    override fun loadLocalization(localization: List<String>?) {
        localization?.let {
            localizationProvider.loadStrings(it) { map ->
                view?.setLocalization(map)
            }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement ReportIncidentContract.View leaves this field null
        // instead of throwing, and the presenter then skips every view update.
        this.view = view as? ReportIncidentContract.View
    }

    override fun unbindView() {
        view = null
    }
}
