/*
 * Drives the password-update screen: it binds a view, loads that view's localized strings and
 * tracks the screen when the view is created, and on a click runs the update in a coroutine from
 * CommonPresenter. A loading state is shown before the request and hidden on every outcome. The
 * result goes to the view, while HTTP failures are mapped by status code to localized error
 * messages.
 */
package com.brilatix.modules.updatepassword.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class UpdatePasswordPresenter @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val localizationProvider: LocalizedStringsProvider,
    val updatePasswordRouter: UpdatePasswordContract.Router,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), UpdatePasswordContract.Presenter {

    /**
     * Null until bindView runs and again after unbindView; every view call uses ?., so late
     * callbacks from coroutines or string loads are dropped when no view is bound.
     */
    private var view: UpdatePasswordContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: binding a BaseView that does not implement UpdatePasswordContract.View
        // throws ClassCastException here.
        this.view = view as UpdatePasswordContract.View
    }

    override fun onViewCreated() {
        // With no view bound, the keys are null and loadLocalization does nothing, so bindView
        // must run before onViewCreated.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.UPDATE_PASSWORD)
    }

    override fun unbindView() { this.view = null }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The view is read when the callback fires, not when the request is made, so a view
            // unbound in between receives nothing.
            localizationProvider.loadStrings(it) { map ->
                view?.setLocalization(map)
            }
        }
    }

    fun handleUpdatePasswordClick(
        password: String,
        newPassword: String
    ) {
        view?.showLoading()

        launchCoroutine {
            try {
                // Both repository calls run in sequence inside the coroutine; a failure in either
                // one jumps to the catch block.
                val userUUID = userInfoRepository.loadUserId()
                val status = userInfoRepository.loadUserByUuid(userUUID, password, newPassword)
                // Loading is hidden before the result is shown, and both steps run inside
                // withMainContext.
                withMainContext {
                    view?.hideLoading()
                    view?.showPasswordUpdateResult(status)
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to update password")
                withMainContext {
                    view?.hideLoading()

                    // Branch order matters: the checks for 406, 409 and 422 must come before the
                    // generic HttpException branch, which would otherwise catch them. For example,
                    // a 409 response loads the key about reusing the old password.
                    when {
                        throwable is HttpException && throwable.code() == 406 -> {
                            localizationProvider.loadString("password_current_password_not_valid") {
                                view?.showErrorMessage(it)
                            }
                        }
                        throwable is HttpException && throwable.code() == 409 -> {
                            localizationProvider.loadString("password_enter_new_password_old_password_cant_reused") {
                                view?.showErrorMessage(it)
                            }
                        }
                        throwable is HttpException && throwable.code() == 422 -> {
                            localizationProvider.loadString("password_new_password_not_valid") {
                                view?.showErrorMessage(it)
                            }
                        }
                        // Any other HTTP status falls back to a single general message key.
                        throwable is HttpException -> {
                            localizationProvider.loadString("Valid_input") {
                                view?.showErrorMessage(it)
                            }
                        }
                        else -> {
                            view?.showPasswordUpdated()
                        }
                    }
                }
            }
        }
    }
}
