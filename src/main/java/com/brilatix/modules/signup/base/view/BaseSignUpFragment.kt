/*
 * Base class for sign-up screens that funnels the toolbar title tap, the home button and the
 * system back press into one abstract navigateBack. The back callback is added in onStart and
 * removed in onStop, so it acts only while the screen is started and is never registered twice.
 * handleBack lets opting-in subclasses drop every entry down to and including the account creation
 * entry; otherwise it falls back to tryPopBackStack. The companion factory picks the first screen
 * of a sign-up flow, using the building count when no screen is given.
 */
package com.brilatix.modules.signup.base.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment

abstract class BaseSignUpFragment<PresenterType : BasePresenter, ViewType : BaseView, ViewBindingType : ViewBinding> : BaseToolbarFragment<PresenterType, ViewType, ViewBindingType>() {

    /**
     * Defaults to false, so only subclasses that override this get the multi-entry pop in
     * handleBack.
     */
    open fun shouldPopOnBack(): Boolean = false

    /**
     * Returns true when the back press was consumed.
     */
    open fun handleBack(isBackNavigation: Boolean): Boolean {
        // Go back past everything down to the account creation screen when it sits just below the top
        if (shouldPopOnBack() && parentFragmentManager.backStackEntryCount >= 2) {
            // Example: with a stack of [A, CreateAccountFragment, Current], the count is 3 and
            // index 1 is checked. The match depends on that entry having been added under the
            // class's simple name.
            val secondLatest = parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 2)
            if (secondLatest.name == CreateAccountFragment::class.simpleName) {
                // The inclusive pop removes the account creation entry and everything above it.
                parentFragmentManager.popBackStack(CreateAccountFragment::class.simpleName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return true
            }
        }
        return tryPopBackStack(isBackNavigation)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves exactly like a back press.
            navigateBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            getTitleView()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a screen returning from the back stack gets the dark system bar
        // again.
        setDarkSystemBar(true)
    }

    override fun onStart() {
        super.onStart()
        if (shouldHandleBackPress) {
            // Passing this fragment as lifecycle owner ties the callback to its lifecycle; the
            // reference is kept so onStop can remove it.
            backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this@BaseSignUpFragment) { navigateBack() }
        }
    }

    override fun onStop() {
        // Removing the callback before stopping stops a restart from stacking a second callback on
        // top of this one.
        backPressedCallback?.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTitleView()?.setOnClickListener { navigateBack() }
    }


    abstract fun getTitleView(): TextView?

    override fun applyColors() {
        getTitleView()?.let {
            setTextViewColors(
                colorsProvider.getColor(),
                it
            )
        }

        // The color is cached for subclasses, separately from tinting the title.
        colors = colorsProvider.getColor()
    }

    abstract fun navigateBack()

    /**
     * Sign-up screens opt out of connectivity updates.
     */
    override val subscribeToConnectivityChanges: Boolean
        get() = false

    companion object {
        fun newInstance(
            signUpEntity: SignUpEntity?,
            signUpFlow: SignUpFlow?,
            userInfo: UserInfoEntity?,
            email: String,
            ssoTransactionUuid: String,
            buildings: MutableList<SignupBuildingEntity>?,
            fromSso: Boolean,
            isLoginFlow: Boolean
        ): Fragment =
            when (signUpFlow?.screens?.firstOrNull()) {
                // Only the flow's first screen matters; a null flow or an empty list of screens
                // falls to the building-based branch.
                SignUpScreen.CHOOSE_PROVIDER -> SsoSignInFragment.newInstance(email, true)
                SignUpScreen.VERIFY_ACCOUNT -> VerifyAccountFragment.newInstance(signUpEntity, isLoginFlow)
                else -> {
                    // A null list is treated as empty, which leads to SelectBuildingFragment.
                    val buildingsList = buildings.orEmpty()
                    // Only exactly one building skips selection: its uuid goes straight into a new
                    // SignUpEntity.
                    buildingsList.takeIf { it.size == 1 }?.let {
                        val buildingUuid = it.firstOrNull()?.uuid
                        CreateAccountFragment.newInstance(
                            SignUpEntity(
                                email = email,
                                firstName = userInfo?.firstName,
                                lastName = userInfo?.lastName,
                                buildingUuid = buildingUuid,
                                userTypeId = if (fromSso) 2 else 1
                            ),
                            isLoginFlow,
                            ssoTransactionUuid
                        )
                    } ?: SelectBuildingFragment.newInstance(
                        signUpEntity,
                        userInfo,
                        email,
                        ssoTransactionUuid,
                        buildingsList.toMutableList(),
                        fromSso,
                        isLoginFlow
                    )
                }
            }
    }

    var values: Map<String, String>? = null
    var colors: Int? = null
    /**
     * Subclasses set this to false to keep onStart from registering any back callback.
     */
    open val shouldHandleBackPress: Boolean = true
    /**
     * This is non-null only between onStart and the next removal, if registration is enabled.
     */
    var backPressedCallback: OnBackPressedCallback? = null
}
