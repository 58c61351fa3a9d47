/*
 * Drives navigation through a sign-up flow whose ordered screen list is read from shared
 * preferences. The presenter finds its own screen in that list with getCurrentScreen and moves to
 * the following entry. openScreen maps each screen to a router call, pulling extra arguments from
 * a Bundle under fixed string keys. For the building step, a list of exactly one building is
 * marked through the repository in a coroutine, and navigation then jumps two positions ahead.
 */
package com.brilatix.modules.signup.base.presenter

import android.content.SharedPreferences
import android.os.Bundle
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Base for the sign-up presenters. Both forward moves depend on getCurrentScreen returning a
 * screen that appears in the stored flow.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "DEPRECATION")
abstract class BaseSignUpPresenter(
    private val router: BaseSignUpContract.Router,
    private val sharedPreferences: SharedPreferences,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    trackRepository: TrackRepository,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    BaseSignUpContract.Presenter {

    /**
     * Returns whatever SignUpFlow.fromString gives for the "sign_up_flow" preference, which is
     * read with an empty string as its default. A null result stops both navigation methods
     * without doing anything.
     */
    fun getSignUpFlow(): SignUpFlow? {
        return SignUpFlow.fromString(sharedPreferences.getString("sign_up_flow", ""))
    }

    /**
     * Reads a stored flag that defaults to false when it has never been written.
     */
    fun isSignUpFlowUiUpdate() = sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)

    /**
     * Opens the screen one position after the current one. For screens [A, B, C] with current B at
     * index 1, C opens. With current C, nextIndex is 3 and nothing happens.
     */
    fun proceedToNextScreen(signUpEntity: SignUpEntity?, bundle: Bundle?) {
        val flow = getSignUpFlow() ?: return
        // indexOf gives -1 when the current screen is absent, so nextIndex becomes 0 and the first
        // screen of the flow opens.
        val currentScreenIndex = flow.screens.indexOf(getCurrentScreen())
        val nextIndex = currentScreenIndex + 1
        if (nextIndex < flow.screens.size) {
            val nextScreen = flow.screens[nextIndex]
            openScreen(nextScreen, signUpEntity, bundle)
        }
    }

    /**
     * Each branch takes its arguments from the optional entity and bundle, and falls back to
     * defaults when they are null.
     */
    fun openScreen(signUpScreen: SignUpScreen, signUpEntity: SignUpEntity?, bundle: Bundle?) {
        when (signUpScreen) {
            SignUpScreen.ENTER_NAME -> {
                router.openEnterName(email = signUpEntity?.email ?: "")
            }

            SignUpScreen.VERIFY_ACCOUNT -> {
                router.openVerifyAccount(
                    signUpEntity = signUpEntity ?: SignUpEntity(),
                    verificationCode = bundle?.getInt("sign_up_code")
                )
            }

            SignUpScreen.PROVIDER_AUTH -> {
                router.openProviderAuth(
                    signUpEntity = signUpEntity,
                    isFromSso = bundle?.getBoolean("sign_up_from_sso") ?: false
                )
            }

            SignUpScreen.ACCEPT_TERMS_CONDITIONS -> {
                val email = signUpEntity?.email ?: ""
                val buildings = bundle?.getParcelableArrayList<SignupBuildingEntity>("sign_up_buildings")
                    ?.toList()
                    ?: emptyList()
                val userInfoEntity =
                    bundle?.getSerializableByKey(
                        "sign_up_user_info_entity",
                        UserInfoEntity::class.java
                    )
                // Without a user info entry in the bundle, this screen does not open and no other
                // navigation takes place.
                userInfoEntity?.let {
                    router.openAcceptTerms(
                        signUpEntity = signUpEntity,
                        userInfoEntity = it,
                        email = email,
                        transactionUuid = bundle?.getString("sign_up_sso_transaction_uuid") ?: "",
                        buildings = buildings,
                        isGuest = bundle?.getBoolean("sign_up_guest") ?: false,
                        isFromSso = bundle?.getBoolean("sign_up_from_sso") ?: false
                    )
                }
            }

            // Reaching this screen through the flow leaves the user on the current screen.
            SignUpScreen.CREATE_PASSWORD -> Unit

            SignUpScreen.ENTER_CODE -> {
                // A null entity skips this screen with no fallback.
                signUpEntity?.let {
                    router.openEnterCode(
                        signUpEntity = signUpEntity,
                        isFromSso = bundle?.getBoolean("sign_up_from_sso") ?: false,
                        transactionUuid = bundle?.getString("sign_up_sso_transaction_uuid") ?: ""
                    )
                }
            }

            SignUpScreen.SELECT_PRIMARY_BUILDING -> {
                router.openSelectPrimaryBuilding(
                    signUpEntity = signUpEntity,
                    isFromSso = bundle?.getBoolean("sign_up_from_sso") ?: false
                )
            }

            SignUpScreen.CHOOSE_PROVIDER -> {
                // As with ENTER_CODE, navigation happens only when an entity is present.
                signUpEntity?.let {
                    router.openChooseProvider(
                        signUpEntity = signUpEntity,
                        isFromSso = bundle?.getBoolean("sign_up_from_sso") ?: false,
                        transactionUuid = bundle?.getString("sign_up_sso_transaction_uuid") ?: ""
                    )
                }
            }

            SignUpScreen.CONGRATS -> {
                router.openCongrats()
            }

            // Building selection; a single building is set directly and its screen is skipped
            else -> {
                val email = signUpEntity?.email ?: ""
                // A null bundle means no building list, so nothing opens.
                if (bundle != null) {
                    val buildings = bundle.getParcelableArrayList<SignupBuildingEntity>("sign_up_buildings")?.toList() ?: emptyList()
                    // Zero buildings and two or more buildings both take the selection branch
                    // below. Only a single building is handled directly.
                    if (buildings.size == 1) {
                        launchCoroutine {
                            val building = buildings.first()
                            try {
                                // A null building uuid is passed as an empty string.
                                buildingsPublicRepository.setBuildingFavorite(building.uuid ?: "", false)
                                // Navigation runs on the main context after the repository call
                                // returns. If that call throws, the error is logged and the user
                                // stays on the current screen.
                                withMainContext { openNextScreen(signUpEntity, bundle) }
                            } catch (t: Throwable) {
                                Timber.d(t, "Can't set default building uuid")
                            }
                        }
                    } else {
                        // User info is always passed as null on this path. The transaction uuid
                        // from the bundle is sent as startUuid.
                        router.openBuildingSelection(
                            signUpEntity = signUpEntity,
                            userInfoEntity = null,
                            email = email,
                            startUuid = bundle.getString("sign_up_sso_transaction_uuid") ?: "",
                            buildings = buildings,
                            isGuest = bundle.getBoolean("sign_up_guest"),
                            isFromSso = bundle.getBoolean("sign_up_from_sso")
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the calling presenter's current screen, not the building screen. For [X, BUILDING, Y]
     * with current X at index 0, nextIndex is 2 and Y opens.
     */
    private fun openNextScreen(signUpEntity: SignUpEntity?, bundle: Bundle?) {
        val flow = getSignUpFlow() ?: return
        val currentScreenIndex = flow.screens.indexOf(getCurrentScreen())
        // Skips the screen that directly follows the current one
        val nextIndex = currentScreenIndex + 2
        // If the current screen is absent, -1 + 2 opens the second screen. Past the end of the
        // list, nothing opens.
        if (nextIndex < flow.screens.size) {
            val nextScreen = flow.screens[nextIndex]
            openScreen(nextScreen, signUpEntity, bundle)
        }
    }
}
