/*
 * Collects a first and last name during sign-up and passes an updated sign-up entity to the
 * presenter. newInstance packs the entity, an SSO flag and an SSO transaction uuid into the
 * arguments, and the code reads them back under the same keys. onViewCreated either skips the
 * form, when SSO already supplied both names, or wires up the form. Text watchers keep the Next
 * button's enabled state in step with the inputs. The Next button and the keyboard's done action
 * both go through submitForm, which checks the inputs again before calling proceedAfterSignUp on
 * the presenter, cast to CreateAccountPresenter.
 */
package com.brilatix.modules.signup.account.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentSignUpCreateAccountBinding
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.modules.signup.account.di.DaggerCreateAccountComponent
import com.brilatix.modules.signup.account.presenter.CreateAccountPresenter
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.utils.extensions.disableCopyPaste

class CreateAccountFragment : BaseSignUpFragment<CreateAccountContract.Presenter, CreateAccountContract.View, FragmentSignUpCreateAccountBinding>(), CreateAccountContract.View {
    
    companion object {
        fun newInstance(signUpEntity: SignUpEntity?, fromSso: Boolean, ssoTransactionUuid: String): CreateAccountFragment {
            return CreateAccountFragment().apply {
                // The keys here must match the ones read in onViewCreated and submitForm. The
                // entity is read back with getSerializable and a safe cast, so a null entity
                // arrives as null, and submitForm then sends nothing.
                arguments = bundleOf(
                    "sign_up_entity" to signUpEntity,
                    "from_sso" to fromSso,
                    "sso_transaction_uuid" to ssoTransactionUuid
                )
            }
        }
    }
    
    /**
     * Only updateNextButtonState writes this, and submitForm calls it first, so an old value never
     * decides a submit.
     */
    var isNextEnabled = false
    
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpCreateAccountBinding
        get() = CreateAccountBindingInflater
    
    override val viewForBind: CreateAccountContract.View
        get() = this
    
    override fun getLocalizationKeys() = listOf(
        "signup_Create_account",
        "auth_First_name",
        "auth_tap_to_type_first_name",
        "auth_Last_name",
        "auth_tap_to_type_last_name",
        "auth_Next",
        "Cancel",
    )
    
    override fun getTitleView() = binding.cancel


    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Lazy, so the component is first built when injectDependencies runs. The cast throws if there
     * is no activity or its application is not HqoApplication.
     */
    private val component by lazy {
        DaggerCreateAccountComponent
            .factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }

    override fun getToolbarId() = R.id.toolbar


    override fun navigateBack() {
        if (!handleBack(false))
        // nothing to pop: the sign-up is left, as the base toolbar fragment does
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve sign_up_entity from the arguments
        var signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
        // Missing arguments and a missing key both give false.
        val fromSso = arguments?.getBoolean("from_sso") ?: false
        
        // If from SSO and we have firstName and lastName, skip the form
        if (fromSso && signUpEntity != null && 
            !signUpEntity.firstName.isNullOrBlank() && !signUpEntity.lastName.isNullOrBlank()) {
            // Mark the entity as skipped and proceed without showing the form
            val updatedEntity = signUpEntity.copy(
                isUserNameSkipped = true
            )
            // When no uuid was passed, an empty string goes to the presenter.
            val ssoTransactionUuid = arguments?.getString("sso_transaction_uuid") ?: ""
            (presenter as CreateAccountPresenter).proceedAfterSignUp(updatedEntity, fromSso, ssoTransactionUuid)
            disableCopyPaste(binding.firstNameInput, binding.lastNameInput)
            // The early return skips the button, watcher and keyboard setup below, so none of them
            // exist on this path.
            return
        }
        
        val fragment = binding.next

        // The first entry matches only a disabled button and the second only an enabled one. The
        // background colour therefore follows isEnabled as updateNextButtonState sets it.
        fragment.background = StateListDrawable().apply {
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                createRoundedDrawable(
                    requireContext(),
                    R.dimen.default_corners_radius,
                    ContextCompat.getColor(requireContext(), R.color.signin_next_button_inactive),
                    255
                )
            )
            addState(
                intArrayOf(android.R.attr.state_enabled),
                createRoundedDrawable(
                    requireContext(),
                    R.dimen.default_corners_radius,
                    getPrimaryColor(),
                    255
                )
            )
        }

        binding.next.setOnClickListener {
            // The click does not rely on the button state alone, because submitForm validates
            // again.
            submitForm(signUpEntity)
        }
        
        // Add text change listeners to enable/disable button
        binding.firstNameInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit in this field, so the button state always reflects both
                // fields.
                updateNextButtonState()
            }
        })
        
        binding.lastNameInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }
        })
        
        // Keyboard actions: move to the last name, then submit the form
        binding.firstNameInput.setImeActionListener(EditorInfo.IME_ACTION_NEXT) {
            // The keyboard's next action moves focus on to the last name.
            binding.lastNameInput.requestFocus()
        }
        
        binding.lastNameInput.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
            submitForm(signUpEntity)
        }

        disableCopyPaste(binding.firstNameInput, binding.lastNameInput)
    }
    
    /**
     * Nothing is sent if either name is blank or the entity is null. Names go out untrimmed while
     * validation trims them, so " Ana " is sent with its spaces. from_sso is read again, so SSO
     * users whose names were incomplete still reach the presenter with true.
     */
    fun submitForm(existingEntity: SignUpEntity?) {
        updateNextButtonState()
        if (isNextEnabled) {
            if (existingEntity != null) {
                (presenter as CreateAccountPresenter).proceedAfterSignUp(
                    existingEntity.copy(
                        firstName = binding.firstNameInput.text.toString(),
                        lastName = binding.lastNameInput.text.toString(),
                        isUserNameSkipped = false
                    ),
                    arguments?.getBoolean("from_sso") ?: false,
                    arguments?.getString("sso_transaction_uuid") ?: ""
                )
            }
        }
    }
    
    fun updateNextButtonState() {
        // Whitespace-only input trims to empty and counts as invalid. For example, "Ana" and "Lee"
        // enable Next, while "Ana" and "   " disable it.
        val firstName = binding.firstNameInput.text.toString().trim()
        val lastName = binding.lastNameInput.text.toString().trim()
        
        val isFirstNameValid = firstName.isNotBlank()
        val isLastNameValid = lastName.isNotBlank()
        
        isNextEnabled = isFirstNameValid && isLastNameValid
        
        // Update button enabled state to trigger StateListDrawable
        binding.next?.isEnabled = isNextEnabled
    }


    /**
     * Uses the keys listed in getLocalizationKeys. A key missing from the map sets a null text or
     * hint.
     */
    override fun setLocalization(texts: Map<String, String>) {
        with(binding) {
            cancel.text = texts["Cancel"]
            title?.text = texts["signup_Create_account"]
            firstName?.text = texts["auth_First_name"]
            firstNameInput?.hint = texts["auth_tap_to_type_first_name"]
            lastName?.text = texts["auth_Last_name"]
            lastNameInput?.hint = texts["auth_tap_to_type_last_name"]
            next?.text = texts["auth_Next"]
        }
    }

    override fun showLoading() {
        // Progress is shown through the hosting activity, with null as the second argument.
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun applyFonts() {
        // The base styling runs first. Then the title gets the bold face and the labels, inputs
        // and Next button get the regular face.
        super.applyFonts()

        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.title
        )

        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.firstName,
            binding.firstNameInput,
            binding.lastName,
            binding.lastNameInput,
            binding.next
        )
    }

    override fun applyColors() {
        super.applyColors()

        // Only the title and the two labels get the provider colour. The inputs and the Next
        // button keep their own.
        setTextViewColors(
            colorsProvider.getColor(),
            binding.title,
            binding.firstName,
            binding.lastName
        )
    }
}
