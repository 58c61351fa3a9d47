/*
 * Shows a full-height bottom sheet where the user types an environment ID to switch to, or resets
 * the environment, while a presenter does the work and reports back through the contract's view
 * methods. In onViewCreated the sheet is expanded, dependencies are injected through a lazily
 * built component, and the presenter is bound. Then the Done key, the confirmation button and the
 * reset link are wired to presenter calls. The presenter answers with loading, validation, error
 * and dismissal callbacks, and setLocalization stores the texts that later error messages read.
 * The binding exists only between onCreateView and onDestroyView, so callbacks arriving outside
 * that window would fail.
 */
package com.brilatix.modules.environment.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.primarycolorprovider.PrimaryColorProvider
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setImeActionListener
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.BottomSheetEnvironmentSelectionBinding
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.modules.environment.di.DaggerEnvironmentBottomSheetComponent
import com.brilatix.modules.environment.di.EnvironmentBottomSheetComponent
import com.brilatix.modules.environment.presenter.EnvironmentBottomSheetPresenter
import javax.inject.Inject

class EnvironmentBottomSheet : BottomSheetDialogFragment(), EnvironmentBottomSheetContract.View {

    /**
     * Keys looked up in the map passed to setLocalization. Only ENTER_VALID_ID_KEY falls back to a
     * string resource. Missing error keys become empty text, and missing form keys leave a view's
     * text or hint null.
     */
    companion object {
        private const val SWITCH_ENVIRONMENT_KEY = "environment_selector_switch_environment"
        private const val SWITCH_BY_ENTERING_ENVIRONMENT_ID_KEY =
            "environment_selector_switch_by_entering_environment_id"
        private const val RESET_ENVIRONMENT_KEY = "environment_selector_reset_environment"
        private const val ENVIRONMENT_ID_KEY = "environment_selector_environment_id"
        private const val ENTER_VALID_ID_KEY = "environment_selector_enter_valid_id"
        private const val ENTER_ENVIRONMENT_ID_KEY = "environment_selector_enter_environment_id"
        private const val ERROR = "environment_selector_error_something_went_wrong"
        private const val SUPPORT = "environment_selector_error_contact_support"
        private const val TRY_AGAIN = "environment_selector_error_try_again"
        private const val BACK_TO_SELECTION = "environment_selector_error_back_to_selection"
    }

    /**
     * These fields are filled by component.inject in onViewCreated; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EnvironmentBottomSheetPresenter
    @Inject
    lateinit var fontsProvider: FontsProvider
    @Inject
    lateinit var colorsProvider: ColorsProvider
    @Inject
    lateinit var primaryColorProvider: PrimaryColorProvider
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Built on first access. This needs the fragment attached to an activity whose application is
     * an HqoApplication, otherwise the cast throws.
     */
    private val component: EnvironmentBottomSheetComponent by lazy {
        DaggerEnvironmentBottomSheetComponent.factory().create(
            appComponent = (activity?.application as HqoApplication).getAppComponent(),
            fragment = this
        )
    }
    private var _binding: BottomSheetEnvironmentSelectionBinding? = null
    /**
     * Throws a NullPointerException outside the view's lifetime, for example after onDestroyView
     * has set _binding to null.
     */
    internal val binding get() = _binding!!
    /**
     * Stays null until the presenter calls setLocalization; until then, every lookup uses its
     * fallback.
     */
    private var localization: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the dialog is created from this style afterwards.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEnvironmentSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A request still running must not reach the binding released below.
        presenter.unbindView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the sheet's container to the full window height before the behavior expands
        // it.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            // Skipping the collapsed state makes a drag-down go straight from expanded to hidden.
            skipCollapsed = true
            isDraggable = true
            isHideable = true
            isCancelable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Injection must come first, because bindView and onViewCreated use the lateinit
        // presenter. Binding comes before onViewCreated so that the presenter can already call
        // back into this view.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        // The Done action and the confirmation button both pass the raw field text, untrimmed, to
        // the same presenter call.
        binding.environmentIdInputField.setImeActionListener(EditorInfo.IME_ACTION_DONE) {
            presenter.switchEnvironment(binding.environmentIdInputField.text.toString())
        }

        binding.environmentBottomSheetStateIndicator.applyRoundedOutline(
            CustomViewOutlineProvider.RoundedArea.DEFAULT,
            resources.getDimensionPixelSize(R.dimen.environment_selector_resize_indicator_height)
        )

        with(binding) {
            environmentCloseButton.setOnClickListener { dismiss() }
            environmentConfirmationButton.background = createRippleDrawable(context = requireContext(), color = primaryColorProvider.getPrimaryColor(requireContext(), sharedPreferences))
            environmentConfirmationButton.setOnClickListener {
                presenter.switchEnvironment(environmentIdInputField.text.toString())
            }
            environmentResetLink.setOnClickListener { presenter.resetEnvironment() }

            val fontBrands = fontsProvider.getBrandsTypeface()
            applyFontToViews(fontBrands, environmentTitle, environmentBody, environmentResetLink)
            applyFontToViews(fontsProvider.getBoldTypeface(), environmentIdHeader, environmentIdInputField)
            applyFontToViews(fontsProvider.getSolidTypeface(), environmentConfirmationButton)

            val color = colorsProvider.getColor()
            setTextViewColors(color, environmentTitle)
        }
    }

    /**
     * Locks the sheet so it cannot be dragged away, hidden or cancelled while a request runs.
     */
    override fun showLoading() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            isHideable = false
            isCancelable = false
        }
        binding.fullScreenProgress.changeProgressVisibility(true)
    }

    /**
     * Restores the same three flags that onViewCreated set.
     */
    override fun hideLoading() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = true
            isHideable = true
            isCancelable = true
        }
        binding.fullScreenProgress.changeProgressVisibility(false)
    }

    override fun showSwitchProgress() {
        // The only effect is to clear an earlier validation error before a new attempt.
        binding.environmentIdInputLayout.error = null
    }

    override fun showEnvironmentNotFound() {
        binding.environmentIdInputLayout.error =
            localization?.get(ENTER_VALID_ID_KEY) ?: getString(R.string.environment_selector_enter_valid_id)
    }

    override fun showError() {
        // With no localization, all three texts are empty strings.
        val errorTitle = localization?.getOrDefault(ERROR, "") ?: ""
        // Example: with TRY_AGAIN set to "Try again." and SUPPORT missing, the template gives "Try
        // again. ", which is trimmed to "Try again.". With both keys missing, it gives an empty
        // string.
        val errorSubtitle = "${localization?.get(TRY_AGAIN) ?: ""} ${localization?.get(SUPPORT) ?: ""}".trim()
        val buttonLabel: String = localization?.getOrDefault(BACK_TO_SELECTION, "") ?: ""

        // An empty negativeButton label goes with an onCancel that does nothing.
        val bottomSheetFragment = ConfirmationBottomSheetV2.newInstance(
            title = errorTitle,
            message = errorSubtitle,
            positiveButton = buttonLabel,
            negativeButton = "",
            iconResId = R.drawable.ic_environment_general_error,
            positiveButtonColor = primaryColorProvider.getPrimaryColor(requireContext(), sharedPreferences),
        ).apply {
            listener = object : ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener {
                override fun onConfirm() {
                    dismissNow()
                }

                override fun onCancel() {}
            }
        }

        // Shown through childFragmentManager, so the error sheet belongs to this sheet's fragment
        // hierarchy.
        bottomSheetFragment.show(childFragmentManager, "ConfirmationBottomSheetV2")
    }

    // The stored environment changed: the sheet's work is done.
    override fun onEnvironmentSwitched() {
        dismiss()
    }

    /**
     * A reset also ends the sheet's work, the same way a switch does.
     */
    override fun onEnvironmentRemoved() {
        dismiss()
    }

    /**
     * The map is kept because showError and showEnvironmentNotFound read it later.
     * SWITCH_ENVIRONMENT_KEY supplies both the title and the button label.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        with(binding) {
            environmentTitle.text = texts[SWITCH_ENVIRONMENT_KEY]
            environmentBody.text = texts[SWITCH_BY_ENTERING_ENVIRONMENT_ID_KEY]
            environmentResetLink.text = texts[RESET_ENVIRONMENT_KEY]
            environmentIdInputField.hint = texts[ENTER_ENVIRONMENT_ID_KEY]
            environmentIdHeader.text = texts[ENVIRONMENT_ID_KEY]
            environmentConfirmationButton.text = texts[SWITCH_ENVIRONMENT_KEY]
        }
    }

    /**
     * Lists every key this view reads, including the error keys that are used only later in
     * showError and showEnvironmentNotFound.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            SWITCH_ENVIRONMENT_KEY,
            SWITCH_BY_ENTERING_ENVIRONMENT_ID_KEY,
            RESET_ENVIRONMENT_KEY,
            ENVIRONMENT_ID_KEY,
            ENTER_VALID_ID_KEY,
            ENTER_ENVIRONMENT_ID_KEY,
            ERROR,
            TRY_AGAIN,
            SUPPORT,
            BACK_TO_SELECTION
        )
    }
}
