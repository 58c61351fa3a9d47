package com.dorralio.nxtenterprise.lsmodules

import android.app.Application
import android.content.pm.PackageManager
import androidx.annotation.DrawableRes
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.network.RegisterDeviceRequest
import com.dorralio.nxtenterprise.routes.registerNxtenterpriseRouters
import com.dorralio.nxtenterprise.routing.RouteManager
import com.dorralio.nxtenterprise.securestorage.DefaultSecureStorage
import com.dorralio.nxtenterprise.utils.LsActivityWrapper
import com.dorralio.nxtenterprise.utils.invokeCatching
import com.dorralio.nxtenterprise.utils.webutils.toCoreResponse
import java.lang.ref.WeakReference

/**
 * The [AppSession] holds application-wide state needed by the library.
 */
object AppSession {

    val TAG = AppSession::class.java.simpleName

    lateinit var appDependencies: EnterpriseDependencies

    /**
     * Creates the [EnterpriseDependencies], registers the routers and keeps the given [modules].
     */
    fun init(
        app: Application,
        modules: List<Module<*>> = listOf()
    ) {
        // Each call builds a new EnterpriseDependencies, which registers one more lifecycle
        // callback on the application.
        appDependencies = EnterpriseDependencies(app)

        // Clearing first drops routes from an earlier init before the library routers are
        // registered again.
        RouteManager.clearRoutes()

        // Modules are only stored here; the List.init extension below runs their init.
        listOfModules = modules

        registerNxtenterpriseRouters()

        // Set the default storage implementation
        appDependencies.secureStorage = DefaultSecureStorage
    }

    var listOfModules: List<Module<*>> = listOf()

    /**
     * A [WeakReference] to the current active [LsActivityWrapper] being displayed on the screen
     */
    private var activeActivityWeak: WeakReference<LsActivityWrapper<*>>? = null

    val activityWrapper: LsActivityWrapper<*>?
        get() {
            // Null when no activity was set, it was cleared, or the wrapper was garbage collected.
            return activeActivityWeak?.get()
        }

    /**
     * [getPushToken] is a lambda who's responsibility is to fetch the current push token.
     */
    var getPushToken: (suspend () -> String?)? = null

    /**
     * Drawable resource supplied by the client application.
     */
    @DrawableRes
    var clientDrawable: Int? = null

    /**
     * Initializes each module of the list and returns the list.
     */
    fun List<Module<*>>.init(): List<Module<*>> {
        forEach {
            it.init()
        }
        return this
    }

    /**
     * Used to register to the new NXT server.
     */
    suspend fun newRegisterPushToken(
        authToken: String
    ): CoreResponse<Unit> {
        // A missing provider or a null token returns the error without any network call.
        val pushToken = getPushToken?.invoke() ?: return CoreResponse.Error("Could not register")
        // A null result from invokeCatching maps to the same error as a missing token.
        return invokeCatching {
            appDependencies.accountService.registerToken(
                RegisterDeviceRequest(
                    pushToken,
                    appVersion = try {
                        appDependencies.application.packageManager.getPackageInfo(appDependencies.application.packageName, 0).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        "1.0"
                    }
                ),
                authToken
            ).toCoreResponse()
        }
            ?: CoreResponse.Error("Could not register")
    }

    /**
     * Update the weak references being held of the current displayed [LsActivityWrapper]
     */
    fun setActiveActivity(activityWrapper: LsActivityWrapper<*>?) {
        // Passing null clears the reference; the weak reference lets the activity be collected
        // while still set.
        activeActivityWeak =
            activityWrapper?.let { WeakReference<LsActivityWrapper<*>>(activityWrapper) }
    }
}
