/*
 * Drives the forgot-password screen where the user enters the emailed reset code: it loads
 * localized strings into the bound view, resends the reset email and verifies the code. Repository
 * calls run in coroutines launched through CommonPresenter, and each result is passed to the view
 * or router inside withMainContext. The view is held only between bindView and unbindView, so
 * results that arrive after unbinding never reach a view.
 */
package com.brilatix.modules.forgotpassword.entercode.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class ForgotPasswordEnterCodePresenter @Inject constructor(
    private val router: ForgotPasswordEnterCodeContract.Router,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    ForgotPasswordEnterCodeContract.Presenter {

    private var view: ForgotPasswordEnterCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The unchecked cast throws ClassCastException if the view does not implement the screen
        // contract.
        this.view = view as ForgotPasswordEnterCodeContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys load nothing; the callback reaches the view only if it is still bound.
        keys?.let { localization ->
            localizationProvider.loadStrings(localization) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }

    fun handleDidNotGetCodeClick(email: String) {
        launchCoroutine {
            try {
                forgotPasswordRepository.resendResetEmail(EmailRequestEntity(email))
                withMainContext {
                    view?.setResendEnabled(true)
                }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to resend the code")
                withMainContext {
                    view?.setResendEnabled(false)
                }
            }
        }
    }

    fun handleNextClick(code: Int, email: String) {
        launchCoroutine {
            try {
                forgotPasswordRepository.verifyResetCode(code, email)
                withMainContext {
                    router.navigateNext(code, email)
                }
            } catch (t: Throwable) {
                Timber.d(t, "Unable to verify the code")
                withMainContext {
                    view?.showCodeVerified()
                }
            }
        }
    }
}
