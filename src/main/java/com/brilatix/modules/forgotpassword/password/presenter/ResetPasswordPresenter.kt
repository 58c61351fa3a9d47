/*
 * Drives the reset-password screen: it binds a view, fills it with localized strings once the view
 * exists, and on submit sends the code, email and new password to the repository inside a
 * coroutine. On success it routes to the success screen on the main context. On failure, also on
 * the main context, it picks one of four results: a no-connection message, the server's own text
 * for HTTP 409, a localized fallback, or the general error. The bound view is the shared state.
 * bindView sets it, unbindView clears it, and every call on it is null-safe, so results that
 * arrive after unbinding are dropped.
 */
package com.brilatix.modules.forgotpassword.password.presenter

import android.content.Context
import com.brilatix.app.data.userinfo.entities.PasswordHasBeenUsedError
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.isNetworkAvailable
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

internal class ResetPasswordPresenter @Inject constructor(
    private val context: Context,
    internal val router: ResetPasswordContract.Router,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), ResetPasswordContract.Presenter {

    private var view: ResetPasswordContract.View? = null

    @Suppress("UNCHECKED_CAST")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // ViewType is erased, so this cast is checked at runtime against the contract interface,
        // and binding any other view throws ClassCastException.
        this.view = view as ResetPasswordContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip loading entirely, and the callback reaches the view only if it is still
        // bound when the strings arrive.
        keys?.let {
            localizationProvider.loadStrings(it) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewCreated() {
        // Needs bindView first; with no view the keys are null and nothing loads.
        loadLocalization(view?.localizationKeys)
    }

    override fun onViewDestroyed() {}

    fun handleNextClick(code: Int, email: String, password: String) {
        launchCoroutine {
            try {
                forgotPasswordRepository
                    .resetPassword(
                        ForgotPasswordRequestEntity(
                            code = code,
                            email = email,
                            newPassword = password
                        )
                    )
                withMainContext {
                    router.navigateToSuccess()
                }
            } catch (e: Throwable) {
                withMainContext {
                    // Connectivity is checked before the status code, so a 409 received while
                    // offline still shows the no-connection message.
                    if (!context.isNetworkAvailable()) {
                        view?.showNoConnectionError()
                    } else if (e is HttpException && e.code() == 409) {
                        try {
                            // The error body is parsed as PasswordHasBeenUsedError, and its nested
                            // message.message is the text shown to the user.
                            val message = e.response()
                                ?.errorBody()
                                ?.source()?.let {
                                    val moshi = Moshi.Builder().build()
                                    val adapter = moshi.adapter(PasswordHasBeenUsedError::class.java)
                                    adapter.fromJson(e.response()?.errorBody()?.source()!!)
                                }?.message?.message

                            // For example, a 409 whose body has an empty message falls back to the
                            // localized "old password can't be reused" string, which is loaded
                            // asynchronously.
                            if (message.isNullOrBlank() && e.code() == 409) {
                                localizationProvider.loadString("password_enter_new_password_old_password_cant_reused") {
                                    view?.showError(message = it)
                                }
                            } else if (!message.isNullOrBlank()) {
                                view?.showError(message = message)
                            }
                        } catch (e: IOException) {
                            Timber.e(e)
                        } catch (e: JsonDataException) {
                            Timber.e(e)
                        }
                    } else {
                        // Any other failure, e.g. a wrong code, gets the screen's general
                        // "try later" dialog.
                        view?.showNoConnectionError()
                    }
                }
                // Runs after the main-context block finishes, for every failure.
                Timber.d(e, "Unable to reset password")
            }
        }
    }

    override fun unbindView() {
        // Once cleared, pending localization or error callbacks no longer touch the old view.
        view = null
    }
}
