package com.brilatix.modules.signup.policies.presenter

import android.content.Context
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.core.utils.extensions.chooseSuspending
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.SsoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PoliciesPresenter : PoliciesContract.Presenter {
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var context: Context
    private lateinit var ssoRepository: SsoRepository
    private lateinit var authRepository: AuthRepository

    private var view: PoliciesContract.View? = null

    private lateinit var router: PoliciesRouter

    private lateinit var uuids: Array<String>

    private fun goToNextScreen(
        isSso: Boolean,
        ssoToken: String,
        ssoProvider: String,
        userUpdate: UserUpdateEntity,
        signUpEntity: SignUpEntity?
    ) {
        coroutineScope.launch {
            try {
                // SSO sign-up authenticates with the token and provider and sends the user update;
                // otherwise the user is only registered to the building in userUpdate.
                chooseSuspending(isSso,
                    ifTrue = {
                        ssoRepository.requestSsoAuthentication(ssoToken, ssoProvider, userUpdate)
                    },
                    ifFalse = {
                        authRepository.registerUserToBuilding(userUpdate.building)
                    }
                )
                // Runs only after the chosen call returns; if either throws, the device is not
                // registered and the failure path runs.
                registerDevice()
                executeOnMain {
                    onAccountCreated(signUpEntity)
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to accept create account")
                executeOnMain {
                    onAccountCreationFailed(e)
                }
            }
        }
    }

    private fun onAccountCreated(signUpEntity: SignUpEntity?) {
        view?.hideLoading()
        // In the SCIM flow the next screen needs the buildings for this email, so navigation waits
        // for that lookup; a null signUpEntity leaves the user here with loading hidden.
        if (getSignUpFlow() == SignUpFlow.SCIM) {
            signUpEntity?.let {
                loadBuildings(signUpEntity = it)
            }
        } else {
            router.navigateNext()
        }
    }

    private fun onAccountCreationFailed(e: Throwable) {
        view?.hideLoading()
        // Only an SSO authentication failure keeps the user here with an error; any other failure,
        // including building or device registration, still moves on to the next screen.
        if (e is BaseSsoRepositoryImpl.SsoAuthenticationException)
            view?.showSsoAuthenticationError()
        else
            router.navigateNext()
    }

    private fun loadBuildings(signUpEntity: SignUpEntity) {
        val email = signUpEntity.email
        coroutineScope.launch {
            try {
                val buildings = authRepository.getBuildingsByEmail(email)
                val nextScreenBundle = bundleOf("sign_up_buildings" to buildings)
                proceedToNextScreen(
                    signUpEntity = signUpEntity,
                    bundle = nextScreenBundle
                )
                executeOnMain { view?.hideLoading() }
            } catch (e: Throwable) {
                // The indicator is hidden but no error is shown and the screen stays as it is.
                executeOnMain { view?.hideLoading() }
                Timber.d(e, "Unable to load buildings")
            }
        }
    }

    private fun loadLocalization(pairs: Map<String, String>, email: String?) {
        // The flag is true only when the email is in uuids; a null email gives false.
        view?.showPolicies(pairs, uuids.contains(email))
    }

    private fun getSupportDetailsLoggedOut(): String {
        return context.getString(
            R.string.support_details_format_logged_out,
            context.getString(R.string.app_name), "24.02.13"
        )
    }

    private fun getSupportDetailsLoggedIn(building: String): String {
        return context.getString(
            R.string.support_details_format_logged_in,
            context.getString(R.string.app_name), building, "24.02.13"
        )
    }

    private fun registerV1Done(signUpEntity: SignUpEntity) {
        view?.hideLoading()
        view?.updateSignUpData(signUpEntity)
    }

}
