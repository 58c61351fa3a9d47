/*
 * Drives the create-account screen: it holds the bound view, requests localized strings for the
 * keys the view supplies, records a screen-tracking event and decides where signup continues.
 * After signup, navigation goes either through the base presenter's generic next-screen step with
 * a bundle or straight to router methods. bindView must run before onViewCreated, because with no
 * view the localization keys are null and nothing is loaded.
 */
package com.brilatix.modules.signup.account.presenter

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class CreateAccountPresenter @Inject constructor(
    private val router: CreateAccountContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider
), CreateAccountContract.Presenter {
    //region view lifecycle
    private var view: CreateAccountContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Precondition: the bound view must implement CreateAccountContract.View, or this cast
        // throws.
        this.view = view as CreateAccountContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.AUTH_CREATE_ACCOUNT)
    }

    override fun onViewDestroyed() {
        //do nothing
    }

    override fun unbindView() {
        view = null
    }
    //endregion

    //region localization
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            // The callback reads view when the strings arrive, so if unbindView ran first the
            // strings are dropped.
            localizationProvider.loadStrings(it) { strings -> view?.setLocalization(strings) }
        }
    }
    //endregion

    override fun getCurrentScreen() = SignUpScreen.ENTER_NAME

    fun proceedAfterSignUp(signUpEntity: SignUpEntity?, fromSSO: Boolean, transactionUuid: String?) {
        if (isSignUpFlowUiUpdate()) {
            // The SSO flag and transaction id travel in the bundle, and a null transactionUuid is
            // stored as null here.
            val bundle = bundleOf(
                "sign_up_from_sso" to fromSSO,
                "sign_up_sso_transaction_uuid" to transactionUuid,
            )
            proceedToNextScreen(signUpEntity, bundle)
        } else {
            if (fromSSO) {
                // Unlike the bundle path, a null id becomes an empty string. For example, fromSSO
                // true with a null id calls openEnterCode(entity, true, "").
                router.openEnterCode(signUpEntity, fromSSO, transactionUuid.orEmpty())
            } else {
                router.openCreatePassword(signUpEntity)
            }
        }
    }
}
