/*
 * Drives a screen from which a user with no credential can request mobile access for the default
 * building. After bindView attaches the view, onViewCreated loads localized strings and fills in
 * the button visibility and explanatory text from SharedPreferences. requestMobileAccess only runs
 * when the 24-hour window kept as "start_time" in SharedPreferences has passed. It sends the
 * request, then collects card status and resets that timestamp whenever the card reports
 * REQUESTED. Card status results and a successful request are written to the device event log.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.text.Html
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardStatus
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.mobileaccess.utils.logDeviceEvent
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * trackRepository, the scope and the dispatchers go to CommonPresenter, which supplies
 * launchCoroutine, withMainContext and trackScreen.
 */
class RequestAccessPresenter @Inject constructor(private val mobileAccessRepository: MobileAccessRepository,
                                                 private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
                                                 private val sharedPreferences : SharedPreferences,
                                                 private val localizationProvider: LocalizedStringsProvider,
                                                 private val context: Context,
                                                 private val localLoggerListener: LocalLoggerListener,
                                                 trackRepository: TrackRepositoryV2,
                                                 private val defaultCoroutinesScope: CoroutineScope,
                                                 private val defaultDispatchersProvider: DispatchersProvider)
    : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), RequestAccessContract.Presenter {

    /**
     * Every use goes through ?., so any call made before a matching bindView does nothing on
     * screen.
     */
    var view: RequestAccessContract.View? = null

    // Hours that must pass after a card was last seen as requested before access can be requested again
    private val accessWindowHours = 24

    override fun <T : BaseView> bindView(view: T) {
        // A view of another type leaves this null rather than throwing.
        this.view = view as? RequestAccessContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With null keys nothing is set, including the request button visibility and the access
        // text.
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys, { localization ->
                view?.setLocalization(localization)

                // The request button stays hidden unless the preference was stored as true.
                view?.setRequestButtonVisible(sharedPreferences.getBoolean("showRequestAccessButton", false))

                // A stored value that merely contains "true" counts; a missing value becomes "" or
                // "null", so the custom message is not used.
                val cfConcierge = sharedPreferences.getString("cf-concierge-uuid","").toString().contains("true")
                val requestAccessText = if(cfConcierge){
                    // The link argument is HTML markup, so the text only becomes a link when
                    // Html.fromHtml parses it below.
                    context.getString(R.string.request_access_custom_message,
                        sharedPreferences.getString("APP_NAME",""),
                        "<a href=\"https://access-portal.example/property-access-card-forms/\">Property Access Authorization</a>",
                        sharedPreferences.getString("APP_NAME",""),
                        sharedPreferences.getString("APP_NAME",""))
                } else {
                    sharedPreferences.getString("noCredentialsMessage", "")
                }

                // Compact mode keeps block elements from adding extra blank lines between
                // paragraphs.
                view?.setRequestAccessText(Html.fromHtml(requestAccessText, Html.FROM_HTML_MODE_COMPACT))

            })
        }
    }

    override fun onViewCreated() {
        // bindView must have run first, or both the keys and the view are null and nothing loads.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.HID_ACS_INIT_NO_INVITATION_VIEW)
    }

    override fun onViewDestroyed() {

    }

    val isAccessWindowExpired: Boolean
        get() {
            val now = Date().time
            // When nothing has been saved, the default of 0 makes the gap the whole epoch time, so
            // the first request is always allowed.
            val savedTime = sharedPreferences.getLong("start_time", 0L)
            val diff = now - savedTime
            // Partial hours are kept, so the window reopens as soon as 24 hours have passed.
            // For example, 24h01m gives just over 24.
            val hours = diff / (60.0 * 60 * 1000)
            // The comparison is strict: a gap of exactly 24.0 hours is still closed, while 24.5
            // hours opens it.
            return hours > accessWindowHours
        }

    fun requestMobileAccess() {
        // While the window is closed, the call returns silently with no view feedback.
        if (isAccessWindowExpired) {
            view?.setRequestButtonEnabled(false)
            view?.showLoading()

            // The button stays disabled after success and is only re-enabled on failure.
            launchCoroutine {
                try {
                    mobileAccessRepository.requestMobileAccess(defaultBuildingUuidProvider.getDefaultBuildingUuid().toString())
                    withMainContext {
                        // This nested collection is not awaited, so the loading indicator is
                        // hidden and the dialog shown without waiting for any card status.
                        launchCoroutine {
                            try {
                                mobileAccessRepository.getCardStatus(defaultBuildingUuidProvider.getDefaultBuildingUuid().toString()).collect {
                                    withMainContext {
                                        // Only a REQUESTED state restarts the 24-hour window;
                                        // other states are logged but leave "start_time"
                                        // unchanged.
                                        if (it.dataEntity?.state == CardStatus.REQUESTED) {
                                            sharedPreferences.edit().putLong("start_time", Date().time).apply()
                                        }
                                        logDeviceEvent(
                                            localLoggerListener,
                                            sharedPreferences, MacImplementation.HID.implementation, "get card status api /acs-state",
                                            BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false, null, TrackEventType.HID_LOG,
                                            mapOf("status" to it.dataEntity?.state.toString()))
                                    }
                                }
                            } catch (e: Throwable) {
                                // Status errors are only logged; the view is not told and the
                                // button stays disabled.
                                Timber.d(e, "Unable to receive card status")
                                logDeviceEvent(
                                    localLoggerListener,
                                    sharedPreferences, MacImplementation.HID.implementation, "get card status api /acs-state",
                                    BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false,  e, TrackEventType.HID_LOG,mapOf("error" to e.message.toString()
                                ))
                            }
                        }

                        view?.hideLoading()
                        view?.showConfirmationDialog()
                        logDeviceEvent(
                            localLoggerListener,
                            sharedPreferences, MacImplementation.HID.implementation, "request access api /request-access",
                            BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false, null, TrackEventType.HID_LOG,
                            mapOf("true" to "true")
                        )
                    }
                } catch (e: Throwable) {
                    // Failures of the request call itself land here and undo the loading state so
                    // the user can try again.
                    Timber.e(e)
                    withMainContext {
                        view?.hideLoading()
                        view?.setRequestButtonEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Does nothing, so the view set by bindView remains referenced.
     */
    override fun unbindView() {

    }
}
