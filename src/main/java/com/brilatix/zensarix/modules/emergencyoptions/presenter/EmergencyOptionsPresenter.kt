/*
 * Drives the emergency options screen: once a view is bound, it loads localized strings for the
 * view's keys and pushes them back, then asks the view to request location access if the app holds
 * neither location permission. The view reference lives only between bindView and unbindView, so
 * callbacks that arrive after unbinding reach nothing.
 */
package com.brilatix.zensarix.modules.emergencyoptions.presenter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.brilatix.core.di.EmbraceEventsListener
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.zensarix.modules.emergencyoptions.contract.EmergencyOptionsContract
import javax.inject.Inject

class EmergencyOptionsPresenter @Inject constructor(
    internal val context: Context,
    internal val embraceEventsListener: EmbraceEventsListener,
    private val localizationProvider: LocalizedStringsProvider
) : EmergencyOptionsContract.Presenter {

    private var view: EmergencyOptionsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type leaves the reference null, turning every later view call into a
        // no-op.
        this.view = view as? EmergencyOptionsContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)

        // Ask for location access only when neither fine nor coarse location is granted
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            view?.requestLocationPermission()
        }

    }

    override fun onViewDestroyed() = Unit

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        if (keys != null) {
            // Strings arrive through a callback, and the view may have been unbound by then, in
            // which case setLocalization is skipped.
            localizationProvider.loadStrings(keys) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

}
