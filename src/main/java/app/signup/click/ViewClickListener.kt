/*
 * Routes clicks from sign-up, password, SSO, dialog and delivery screens through one listener,
 * where the integer type picks a branch and the untyped target is cast to the class that branch
 * expects. Several branches read arguments, shared preferences or view bindings from that screen
 * and pass the result to its presenter, so the screen's presenter must be the matching presenter
 * class. The two password branches change the input field directly, while others finish an
 * activity, call a lambda or close a dialog. A wrong pairing of type and target only fails when
 * the view is clicked, with a ClassCastException.
 */
package app.signup.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.password.view.PasswordFragment
import androidx.fragment.app.Fragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.presenter.SsoPresenter
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordResultDialogFragment
import com.brilatix.ixletra.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment

class ViewClickListener(val target: Any, val type: Int) :
    View.OnClickListener {

    /**
     * Type codes for the branches of onClick; each one fixes which class target must be.
     */
    companion object {
        const val TYPE_BACK = 0
        const val TYPE_FINISH_MAIN_PAGE = 1
        const val TYPE_NAVIGATION_BACK = 2
        const val TYPE_NAVIGATION_NEXT_CONGRATS = 3
        const val TYPE_NAVIGATION_NEXT_PASSWORD = 4
        const val TYPE_NAVIGATION_NEXT_PASSWORD_V2 = 5
        const val TYPE_NAVIGATION_NEXT_POLICIES = 6
        const val TYPE_NAVIGATION_NEXT_VERIFY = 7
        const val TYPE_NAVIGATION_PASSWORD = 8

        /**
         * With this type, target must be a () -> Unit, which is invoked on click.
         */
        const val TYPE_ANONYMOUS_NAVIGATION_NEXT_PRESET = 9

        const val TYPE_UPDATE_PASSWORD_RESULT_DISMISS = 10
    }

    override fun onClick(view: View?) {
        // Any type not matched below, including values above 10, falls through to the delivery
        // branch.
        when (type) {
            TYPE_BACK -> {
                (target as AppCompatActivity).finish()
            }
            // Here target is a Fragment, and its host activity is finished rather than the
            // fragment itself.
            TYPE_FINISH_MAIN_PAGE -> {
                (target as Fragment).requireActivity().finish()
            }
            TYPE_NAVIGATION_BACK -> {
                (target as BaseSignUpFragment<*, *, *>).navigateBack()
            }
            TYPE_NAVIGATION_NEXT_CONGRATS -> {
                val congratsFragment = (target as CongratsFragment)
                val congratsPresenter = congratsFragment.presenter as CongratsPresenter
                // A missing argument bundle or key counts as false, so handleGoClick is the
                // default path.
                val fromForgotPassword = congratsFragment.arguments?.getBoolean("coming_from_forgot_password", false) ?: false
                if (fromForgotPassword) {
                    congratsPresenter.back()
                } else {
                    congratsPresenter.handleGoClick()
                }
            }
            TYPE_NAVIGATION_NEXT_PASSWORD -> {
                // toggles the password visibility
                val createPasswordFragment = (target as CreatePasswordFragment)
                // The clicked view itself must be the TextView label that shows the show or hide
                // text.
                val tvTogglePassword = view as TextView
                val passwordBinding = createPasswordFragment.binding

                val etPassword = passwordBinding.passwordInput
                val iconPassword = passwordBinding.passwordInputLayout
                // Installs an empty end-icon listener, so tapping the layout's end icon does
                // nothing on its own.
                iconPassword.setEndIconOnClickListener {}
                // The selection is saved here and restored after the transformation change,
                // because replacing the transformation method can move the cursor.
                val start: Int = etPassword.selectionStart
                val end: Int = etPassword.selectionEnd
                val action = tvTogglePassword.text.toString()
                // When the label reads the "auth_show" value, the password is revealed by clearing
                // the transformation and the label switches to "auth_hide". In any other case,
                // including a label already reading hide, the input is masked again.
                if (action == createPasswordFragment.values?.get("auth_show")) {
                    tvTogglePassword.text = createPasswordFragment.values?.get("auth_hide")
                    etPassword.transformationMethod =
                        null
                } else {
                    tvTogglePassword.text = createPasswordFragment.values?.get("auth_show")
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                etPassword.setSelection(start, end)
            }
            // Same visibility toggle as the previous branch, applied to SignupPasswordFragment's
            // binding.
            TYPE_NAVIGATION_NEXT_PASSWORD_V2 -> {
                // toggles the password visibility
                val createPasswordFragment = (target as SignupPasswordFragment)
                val tvTogglePassword = view as TextView
                val passwordBinding = createPasswordFragment.binding

                val etPassword = passwordBinding.passwordInput
                val iconPassword = passwordBinding.passwordInputLayout
                iconPassword.setEndIconOnClickListener {}
                val start: Int = etPassword.selectionStart
                val end: Int = etPassword.selectionEnd
                val action = tvTogglePassword.text.toString()
                if (action == createPasswordFragment.values?.get("auth_show")) {
                    tvTogglePassword.text = createPasswordFragment.values?.get("auth_hide")
                    etPassword.transformationMethod =
                        null
                } else {
                    tvTogglePassword.text = createPasswordFragment.values?.get("auth_show")
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                etPassword.setSelection(start, end)
            }
            TYPE_NAVIGATION_NEXT_POLICIES -> {

                val policiesFragment = (target as PoliciesFragment)

                // Flag stored under "Sign-Up-Flow-UI-Update"; it is false when the key is absent.
                val isNewLoginExperience = policiesFragment.sharedPreferences
                    .getBoolean("Sign-Up-Flow-UI-Update", false)

                val listFlows = listOf(
                    SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL,
                    SignUpFlow.GUEST,
                    SignUpFlow.STANDARD
                )
                val sharedPreferencesFlow = policiesFragment.sharedPreferences
                    .getString("sign_up_flow", "")
                val storedFlow = SignUpFlow.fromType(sharedPreferencesFlow)
                // True only when the stored flow string maps to one of the three flows listed
                // above.
                val isSwitch = listFlows.contains(storedFlow)
                val isUpdatedSignupExperience = isNewLoginExperience && isSwitch
                // Outcomes for a non-SSO, non-login screen. With the flag off, or with the flag on
                // and a listed flow such as GUEST, the sign-up entity is registered. With the flag
                // on and an unlisted flow, the next branch runs instead. Registration is skipped
                // silently when getSignUpEntity returns null.
                if (!policiesFragment.isFromSso() && !policiesFragment.isLoginFlow() && (!isNewLoginExperience || isUpdatedSignupExperience)) {
                    val modifiedData: SignUpEntity? = policiesFragment.getSignUpEntity()
                    modifiedData?.let { (policiesFragment.presenter as PoliciesPresenter).register(it) }
                } else if (!policiesFragment.isFromSso() && !policiesFragment.isLoginFlow() && isNewLoginExperience) {
                    (policiesFragment.presenter as PoliciesPresenter).handleNextClickInUpdatedSignup(
                        userUpdateEntity = UserUpdateEntity(
                            termsAccepted = policiesFragment.binding.termsConditionsPrivacyPolicyCheckbox.isChecked,
                            emailAccepted = policiesFragment.binding.signinOptInCheckbox.takeIf { it.isVisible }?.isChecked
                        ),
                        signUpEntity = policiesFragment.getSignUpEntity(),
                    )
                } else if (policiesFragment.isLoginFlow()) {
                    // When the fragment already has arguments, the flag below is written into that
                    // same bundle, which is then passed on as sharedElements.
                    val bundle = policiesFragment.arguments ?: bundleOf()
                    bundle.putBoolean(
                        "extra_use_drawer_v2", policiesFragment.darklyListener
                            .getLdClient(policiesFragment as BaseFragment<BasePresenter, BaseView, ViewBinding>)
                            ?.boolVariation("user-profile-and-building-list-ui-update", false)
                            ?: policiesFragment.sharedPreferences.getBoolean(
                                "user-profile-and-building-list-ui-update", false
                            )
                    )
                    (policiesFragment.presenter as PoliciesPresenter).handleNextClickInLogin(
                        userUpdateEntity = UserUpdateEntity(
                            termsAccepted = policiesFragment.binding.termsConditionsPrivacyPolicyCheckbox.isChecked,
                            emailAccepted = policiesFragment.binding.signinOptInCheckbox.takeIf { it.isVisible }?.isChecked
                        ),
                        sharedElements = bundle
                    )
                } else {
                    // Reached only for an SSO screen that is not in the login flow; the entity is
                    // pushed to the presenter's view to update and show, and nothing happens if
                    // the entity or view is null.
                    val modifiedData = policiesFragment.getSignUpEntity()
                    modifiedData?.let {
                        val presenter = policiesFragment.presenter as PoliciesPresenter
                        presenter.view?.updateSignUpData(it)
                        presenter.view?.showSignUpData(it)
                    }
                }
            }
            TYPE_NAVIGATION_NEXT_VERIFY -> {
                val verifyAccountFragment = target as VerifyAccountFragment
                // The safe cast gives null when the argument is missing or is not a SignUpEntity,
                // and that null is passed on to handleNextClick.
                val modifiedData =
                    verifyAccountFragment.arguments?.getSerializable("sign_up_entity") as? SignUpEntity
                (verifyAccountFragment.presenter as VerifyAccountPresenter).handleNextClick(
                    signUpEntity = modifiedData,
                    signUpFromSso = verifyAccountFragment.arguments?.getBoolean("from_sso")
                        ?: false
                )
            }
            TYPE_NAVIGATION_PASSWORD -> {
                val passwordFragment = target as SsoSignInFragment
                val presenter = passwordFragment.presenter as SsoPresenter
                // A missing email argument becomes an empty string rather than null.
                val email = passwordFragment.arguments?.getString("ARGUMENT_EMAIL_ACCOUNT").orEmpty()
                val isNeedCreateAccount =
                    passwordFragment.arguments?.getBoolean("ARGUMENT_NEED_CREATE_ACCOUNT") ?: false

                when {
                    isNeedCreateAccount -> {
                        // A null or SSO_OPTIONAL_CHOSEN_EMAIL flow is saved as
                        // SSO_OPTIONAL_CHOSEN_EMAIL, and a CSV_SSO_OPTIONAL_CHOSEN_EMAIL flow is
                        // saved again unchanged. Any other stored flow is left as it is before the
                        // domain check runs.
                        when (presenter.loadSignUpFlow()) {
                            SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL, null ->
                                presenter.saveSignUpFlow(SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL)
                            SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL ->
                                presenter.saveSignUpFlow(SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL)
                            else -> {}
                        }
                        // Called with an empty token and isSignUp set to false.
                        presenter.checkBuildingsByDomain(email, token = "", isSignUp = false)
                    }
                    else -> presenter.router.fragment.navigateTo(
                        fragment = PasswordFragment.newInstance(email),
                        addToBackStack = true
                    )
                }
            }
            TYPE_ANONYMOUS_NAVIGATION_NEXT_PRESET -> (target as () -> Unit)()
            // The dialog is dismissed first, and the optional onDismissListener callback runs
            // afterwards.
            TYPE_UPDATE_PASSWORD_RESULT_DISMISS -> {
                val fragment = target as UpdatePasswordResultDialogFragment
                fragment.dismiss()
                fragment.onDismissListener?.invoke()
            }
            else -> {
                val delivery = target as DeliveryFragment
                val presenter = delivery.presenter as DeliveryPresenter
                // Passes the presenter's currently selected address to detailsLauncher under the
                // "selected_address" key.
                delivery.detailsLauncher.launch(
                    bundleOf(
                        "selected_address" to presenter.selectedAddress
                    )
                )
            }
        }
    }
}
