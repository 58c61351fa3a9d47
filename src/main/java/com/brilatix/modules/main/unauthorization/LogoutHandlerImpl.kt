/*
 * Tears down the signed-in state after a failed token refresh and restarts MainActivity on the
 * email screen. One coroutine job runs the cleanup in a fixed order, then starts the activity. The
 * stored job acts as a guard, so overlapping calls start only one run.
 */
package com.brilatix.modules.main.unauthorization

import android.content.SharedPreferences
import com.brilatix.app.interceptors.AuthHeaderInterceptor
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.launchInScope
import com.brilatix.macmanager.data.MACInterface
import com.brilatix.modules.main.view.MainActivity
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import com.evradex.saltocontroller.repositories.SaltoHqoService
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class LogoutHandlerImpl @Inject constructor(
    private val mainActivity: MainActivity,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val authRepository: AuthRepository,
    private val saltoHqoService: SaltoHqoService,
    private val macManager: MACInterface,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : LogoutHandler {

    /**
     * Last launched cleanup run. It is null until the first call.
     */
    private var job: Job? = null

    // Clears the local session and restarts MainActivity; ignored while a previous run is still active.
    override fun handleJwtRefreshFailed(jwtRefreshFailReason: Throwable?) {
        if (job == null || job?.isCompleted == true) {
            job = launchInScope(defaultDispatchersProvider.ioDispatcher(), {
                // Each step has its own safely block, so an exception in one is logged and the
                // later steps still run.
                safely {
                    authRepository.clearSession()
                }

                safely {
                    macManager.observeActiveCredentials().collect()
                }

                safely { saltoHqoService.release() }

                safely { tokenProvider.clear() }

                safely { sharedPreferences.edit().remove(IS_USER_AUTHORIZED_VIA_SSO_PREFERENCE_KEY).apply() }

                // The last argument is true only when the reason is a
                // RefreshTokenExpiredException. A null reason or any other throwable gives false.
                MainActivity.startMainActivity(
                    mainActivity,
                    true,
                    jwtRefreshFailReason is AuthHeaderInterceptor.RefreshTokenExpiredException
                )
                // Keeps the job active for five seconds after the restart, so calls in that window
                // see an unfinished job and are ignored.
                delay(5.seconds.inWholeMilliseconds)
            }, defaultCoroutinesScope)
        }
    }

    companion object {
        private const val IS_USER_AUTHORIZED_VIA_SSO_PREFERENCE_KEY = "is_user_authorized_via_sso"
    }
}

// Runs the action and logs any failure instead of propagating it.
private inline fun safely(action: () -> Unit) {
    // Because this is inline, the lambdas can call suspending functions such as collect from the
    // coroutine. Every Throwable is caught and logged at debug level.
    try {
        action()
    } catch (e: Throwable) {
        Timber.d(e, "Unable to perform action safely")
    }
}
