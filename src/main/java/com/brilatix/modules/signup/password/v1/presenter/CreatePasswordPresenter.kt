/*
 * Drives the create-password sign-up step: it loads localized field-error strings when the view
 * appears, registers the user, and routes onward. The bound view is held in a nullable field
 * between bindView and unbindView, and every view call goes through it, so results that arrive
 * after unbind are dropped. register picks one of two registration paths from a stored preference
 * and runs it in a coroutine launched by the base presenter. Each path writes the user id to
 * preferences, may favorite a building, then switches to the main context to update the view.
 * continueSignUp then chooses the next screen from the returned user.
 */
package com.brilatix.modules.signup.password.v1.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.R
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@StabilityInferred(parameters = 0)
class CreatePasswordPresenter @Inject constructor(
    private val context: Context,
    internal val router: CreatePasswordContract.Router,
    private val authRepository: AuthRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val localizedStringsProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider,
), CreatePasswordContract.Presenter {
    /**
     * Local property used to access view's properties
     */
    private var view: CreatePasswordContract.View? = null

    internal companion object {
        /**
         * Keys checked in onViewCreated: whether the view's selected key is in this array sets the
         * second argument of showFieldErrors.
         */
        private val localizationKeys = arrayOf(
            "6a15238d-e5d0-44bf-9e14-0a65de8853c0",
            "db377f0d-5744-4635-9760-f26802892f5a",
            "4992c7e4-bb28-470d-836b-ff27dfac0b72",
            "98210520-993b-4deb-b35d-0371a7bc36cf",
            "555c8dd5-d721-4b72-8630-3998cb73d133",
            "793391b4-9514-448e-82c8-63f0edfe92cb",
            "8b02129b-2143-49da-b9e2-cb76e63a9691",
            "6fbe5ddd-1431-422a-b310-11e362f11ee1",
            "aeaa7f96-1b8b-4127-b4f6-ffe3b24fbdb0",
            "75417fd9-1e5f-4dbf-b002-bfb7d35380a2"
        )
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The cast throws ClassCastException for any view that does not implement
        // CreatePasswordContract.View, so only that type may be bound.
        this.view = view as CreatePasswordContract.View
    }

    override fun loadLocalization(strings: List<String>) {}

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.CREATE_PASSWORD_WITH_TERMS_CONDITIONS

    override fun onViewCreated() {
        // With no bound view the pair falls back to two nulls, so no strings are loaded below;
        // screen tracking still runs.
        val (stringKeys, selectedKey) =
            view?.getLocalizationKeysAndBuildingUuid("exampletenant".uppercase(Locale.getDefault()) == "SAMPLETENANT") ?: Pair(null, null)
        stringKeys?.let {
            // Strings arrive through a callback; if the view was unbound by then, showFieldErrors
            // is skipped.
            localizedStringsProvider.loadStrings(it) { updatedStrings ->
                view?.showFieldErrors(updatedStrings, localizationKeys.contains(selectedKey))
            }
        }

        trackScreen(TrackScreensV2.AUTH_CREATE_PASSWORD)
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    fun register(signUpEntity: SignUpEntity) {
        // The flag defaults to false when absent, so without it registration takes the V1 path; a
        // stored true sends signUpEntity to registerV2 instead. Both branches show loading before
        // launching.
        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
            view?.showLoading()
            launchCoroutine {
                registerV2(signUpEntity)
            }
        } else {
            view?.showLoading()
            launchCoroutine {
                registerV1(signUpEntity)
            }
        }
    }

    override fun continueSignUp(
        signUpAuthUser: SignUpAuthUserEntity?,
        isSkipVisible: Boolean,
        signUpEntity: SignUpEntity
    ) {
        // Only an explicit confirmed == true opens the congrats screen; a null user, or confirmed
        // false or null, goes to building selection with the skip flag passed through.
        if (signUpAuthUser?.confirmed == true) {
            router.openCongratsForConfirmedUser()
        } else {
            router.openSelectPrimaryBuilding(signUpEntity, isSkipVisible)
        }
    }

    /**
     * Back returns to the email screen with the email the sign-in started with.
     */
    fun handleNavigateBack() {
        // A missing stored email becomes an empty string rather than null.
        router.openEmail(sharedPreferences.getString("signin_email", null).orEmpty())
    }

    fun handleSupportClick() {
        // The subject is loaded asynchronously; the intent is built only when it arrives and a
        // view is still bound.
        localizedStringsProvider.loadString("Email_marketing_subject_header") { supportEmailSubject ->
            view?.apply {
                val intent =
                    Intent(Intent.ACTION_SENDTO)
                        .apply {
                            // ACTION_SENDTO with a mailto: URI limits handlers to email apps;
                            // recipient, subject and body travel as extras.
                            data = Uri.parse("mailto:")
                            defaultModuleCustomizationsProvider.applyCustomizations()
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("help@support.example"))
                            putExtra(Intent.EXTRA_SUBJECT, supportEmailSubject)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                context.getString(
                                    R.string.support_details_format_logged_out,
                                    context.getString(R.string.app_name),
                                    "24.02.13"
                                )
                            )
                        }
                launchIntent(intent)
            }
        }
    }

    private suspend fun registerV1(signUpEntity: SignUpEntity) {
        try {
            val operationResult = authRepository.signUp(signUpEntity)
            // V1 receives the token in the sign-up result and stores it first, so it persists even
            // if a later step fails.
            operationResult.token?.let { tokenProvider.setToken(it) }
            operationResult.user?.id?.let {
                // A non-numeric id throws here. The catch below shows the error instead, so
                // showAuthUser is skipped while the token set above stays stored.
                val userId = it.toLong()
                // The id is saved together with the SSO flag set to false; apply writes
                // asynchronously without blocking this coroutine.
                sharedPreferences.edit()
                    .putLong(context.getString(R.string.user_id), userId)
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }
            signUpEntity.buildingUuid?.let { buildingUuid ->
                buildingsPublicRepository.loadBuildingCount()
                buildingsPublicRepository.setBuildingFavorite(buildingUuid, true)
            }
            // Repository work may run off the main thread, so view updates are switched to the
            // main context.
            withMainContext {
                view?.hideLoading()
                view?.showAuthUser(operationResult.user)
            }
        } catch (throwable: Throwable) {
            // Any failure, network or parsing, ends the same way: loading is hidden, the user is
            // shown the error and it is logged at debug level.
            withMainContext {
                view?.hideLoading()
                view?.showRegistrationError()
            }
            Timber.d(throwable, "Unable to register user V1")
        }
    }

    private suspend fun registerV2(signUpEntity: SignUpEntity) {
        try {
            // Unlike V1, this path stores no token here and skips loading the building count.
            val signUpResult = authRepository.createAccount(signUpEntity)
            signUpResult.user?.id?.let {
                // As in V1, a non-numeric id throws, and the catch shows the registration error
                // instead of the user.
                val userId = it.toLong()
                sharedPreferences.edit()
                    .putLong(context.getString(R.string.user_id), userId)
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }
            signUpEntity.buildingUuid?.let { buildingUuid ->
                buildingsPublicRepository.setBuildingFavorite(buildingUuid, true)
            }
            withMainContext {
                view?.hideLoading()
                view?.showAuthUser(signUpResult.user)
            }
        } catch (throwable: Throwable) {
            withMainContext {
                view?.hideLoading()
                view?.showRegistrationError()
            }
            Timber.d(throwable, "Unable to register user V2")
        }
    }
}
