/*
 * A base wrapper that a FragmentActivity hands its lifecycle callbacks to, which passes them on to
 * an optional map view, the UI manager and the app session. Permission results are reported to
 * analytics, and a denial with no rationale is recorded as never-ask-again. Each result is then
 * passed to a per-permission callback along with the foreground screen. A new intent with a "url"
 * extra routes to that feature unless its screen is already in the foreground. A back press goes
 * first to an optional override; otherwise a BackPressed event is pushed on an injected navigation
 * bus.
 */
package com.dorralio.nxtenterprise.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.dorralio.nxtenterprise.analytics.AnalyticsManager
import com.dorralio.nxtenterprise.di.EnterpriseComponent
import com.dorralio.nxtenterprise.displayui.Screen
import com.dorralio.nxtenterprise.displayui.UiManager
import com.dorralio.nxtenterprise.eventbus.NavigationEvent
import com.dorralio.nxtenterprise.eventbus.NavigationEventEmitter
import com.dorralio.nxtenterprise.location.LsAbstractMapView
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.permissions.PermissionsCallbackManager
import com.dorralio.nxtenterprise.permissions.PermissionsRequestManager
import com.dorralio.nxtenterprise.routing.Route
import com.dorralio.nxtenterprise.routing.RouteManager
import com.dorralio.nxtenterprise.routing.backstack.BackStack
import com.dorralio.nxtenterprise.routing.backstack.BackStackOptions
import javax.inject.Inject
import timber.log.Timber

abstract class LsActivityWrapper<ActivityType> where ActivityType : FragmentActivity {

    companion object {
        const val COMING_FROM_NOTIFICATION_EXTRA = "COMING_FROM_NOTIFICATION_EXTRA"
        const val ANALYTICS_INFO_EXTRA = "ANALYTICS_INFO_EXTRA"
    }

    abstract val uiManager:UiManager

    /**
     * Stays null until something assigns it; every lifecycle forwarder below uses a safe call, so
     * a null map view simply skips those steps.
     */
    var mapView: LsAbstractMapView<*, *>? = null

    abstract val activity: ActivityType

    /**
     * Returns true when it has handled the back press itself.
     */
    var overrideOnBackPressed: (() -> Boolean)? = null

    fun addScreen(screen: Screen<*, *>) {
        uiManager.addScreen(screen)
    }

    fun onActivityDestroyed() {
        mapView?.onDestroy()
    }

    fun onLowMemory() {
        mapView?.onLowMemory()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // zip pairs results with permissions by index; if the arrays differ in length, the extra
        // entries are dropped.
        grantResults.zip(permissions).forEach { (grantResult, permission) ->
            val permissionGranted = grantResult == PackageManager.PERMISSION_GRANTED
            // A denial where no rationale should be shown is treated as a permanent denial.
            if (!permissionGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission
                )
            ) {
                // Store that further requests for this should be never ask again
                AnalyticsManager.reportEvent("Permission $permission was denied with never ask again")
                PermissionsRequestManager.recordNeverAskAgain(permission)
            }

            // With no foreground screen, neither the result event nor the callback fires, although
            // never-ask-again has already been recorded above.
            BackStack.foregroundScreen?.let { foregroundScreen ->
                AnalyticsManager.reportEvent("Permission $permission was ${if (permissionGranted) "granted" else "denied"}")
                // The callback registered for this permission is cast to take (screen, granted,
                // requestCode); with no entry the lookup is null and nothing is invoked.
                @Suppress("UNCHECKED_CAST")
                (PermissionsCallbackManager.permissionsCallbacks[permission] as ((
                    Screen<*, *>,
                    Boolean,
                    Int
                ) -> Unit)?)?.invoke(foregroundScreen, permissionGranted, requestCode)
            }
        }
    }

    fun start() {
        Timber.d("Start")

        // The wrapper is marked active before the UI manager hears of the foreground start; stop
        // clears it back to null.
        AppSession.setActiveActivity(this)
        mapView?.onActivityStarting()

        uiManager.notifyOfForegroundStart()
    }

    fun stop() {
        Timber.d("Stop")

        AppSession.setActiveActivity(null)
        uiManager.notifyForegroundOfLeave()
        mapView?.onActivityStopping()
    }

    fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Example: url "a" with foreground url "b" starts route "a" and runs the notification handling
     * in its start callback. Url "a" with foreground "a" skips routing and notifies that screen
     * directly. An empty back stack always routes.
     */
    fun onNewIntent(intent: Intent) {
        // Only route to the url if its screen isn't already in the foreground
        intent.getStringExtra("url")?.also { url ->
            BackStack.foregroundScreen?.let { currentForegroundScreen ->
                if (currentForegroundScreen.url != url) {
                    RouteManager.getFeatureRouteFor(Route(url))?.start(
                        this,
                        BackStackOptions.None,
                        callback = {
                            if (intent.getBooleanExtra(COMING_FROM_NOTIFICATION_EXTRA, false)) {
                                onEnterFromNotification(intent)
                            }
                        }
                    )
                } else {
                    if (intent.getBooleanExtra(COMING_FROM_NOTIFICATION_EXTRA, false)) {
                        BackStack.foregroundScreen?.onEnterFromNotification(intent)
                    }
                }
            } ?: run {
                RouteManager.getFeatureRouteFor(Route(url))?.start(
                    this,
                    BackStackOptions.None,
                    callback = {
                        if (intent.getBooleanExtra(COMING_FROM_NOTIFICATION_EXTRA, false)) {
                            onEnterFromNotification(intent)
                        }
                    }
                )
            }
        }
    }


    fun onBackPressed() {
        // A missing override and an override that returns false both fall through to navigateBack.
        if (overrideOnBackPressed?.invoke() != true) {
            navigateBack()
        }
    }

    /**
     * See [Screen.onEnterFromNotification]
     */
    fun onEnterFromNotification(intent: Intent) {
        BackStack.foregroundScreen?.onEnterFromNotification(intent)
    }

    private fun navigateBack() {
        // The second argument describes the event, naming the foreground screen's lsUrl or noting
        // that the back stack is empty.
        injectionReceiver.navigationBus.pushFromSource(NavigationEvent.BackPressed,
            "Navigate back ${BackStack.foregroundScreen?.lsUrl?.let { lsUrl -> "from screen $lsUrl" }
                ?: ", no screens in backstack"}")
    }

    /**
     * Built with the wrapper, and its init injects through EnterpriseComponent.instance, so that
     * component must exist before any wrapper is constructed.
     */
    private val injectionReceiver = InjectionReceiver()

    class InjectionReceiver {

        @Inject
        lateinit var navigationBus: NavigationEventEmitter

        init {
            EnterpriseComponent.instance.inject(this)
        }
    }
}
