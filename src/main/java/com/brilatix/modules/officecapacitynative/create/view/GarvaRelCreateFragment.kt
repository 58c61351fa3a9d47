/*
 * Runs the screen where a user files an office attendance request for one date, choosing an
 * arrival time and a priority and accepting terms before submitting. Dagger injects the presenter,
 * which feeds localized texts into setLocalization and the lists into showPrioritiesAndAgreements.
 * Two adapters report choices back through callbacks that update the selection, the accepted flag
 * and the submit button's alpha. Submit and arrival-time taps go to ClickHandler, and errors show
 * only once submit has been tapped. A successful create ends in a non-cancelable dialog that
 * navigates back.
 */
package com.brilatix.modules.officecapacitynative.create.view

import com.brilatix.modules.officecapacitynative.create.presenter.GarvaRelCreatePresenter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentGarvaRelCreateBinding
import com.brilatix.entities.garvarel.OfficeAgreementEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.entities.garvarel.OfficePriorityEntity
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelPriorityAdapter
import com.brilatix.modules.officecapacitynative.create.adapter.GarvaRelTermsAdapter
import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.di.DaggerGarvaRelCreateComponent
import com.brilatix.modules.officecapacitynative.create.di.GarvaRelCreateComponent
import com.brilatix.utils.extensions.disableCopyPaste
import garvarel.clicks.ClickHandler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

class GarvaRelCreateFragment : BaseToolbarFragment<GarvaRelCreatePresenter, GarvaRelCreateContract.View, FragmentGarvaRelCreateBinding>(),
    GarvaRelCreateContract.View {

    /**
     * Argument keys read from the fragment arguments: the date shown in the date row and the title
     * put on the hosting activity.
     */
    companion object {
        private const val ARGUMENT_DATE = "argument_date"
        private const val ARGUMENT_TOOLBAR_TITLE = "toolbar_title"
    }

    override fun getToolbarId(): Int = R.id.toolbar

    var date = Date()

    /**
     * Built on first use from the hosting activity's application, so it needs an attached activity
     * whose application is an HqoApplication, or the cast throws.
     */
    private val component: GarvaRelCreateComponent by lazy {
        DaggerGarvaRelCreateComponent
            .factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    private var localization: Map<String, String>? = null

    /**
     * Created lazily, so it captures getPrimaryColor(), fontsProvider and colorsProvider on first
     * access, which must come after injectDependencies has run.
     */
    val priorityAdapter by lazy {
        GarvaRelPriorityAdapter(
            { priority ->
                selectedPriority = priority
                // Each new priority choice rechecks the whole form, so the button turns opaque as
                // soon as the last missing piece is filled.
                updateButtonAlpha()
                // Rechecks errors only while the priority error is showing, so picking a priority
                // hides that error once validation has begun.
                if (binding.priorityError?.visibility == View.VISIBLE) updateErrorVisibility()
            },
            getPrimaryColor(),
            fontsProvider,
            colorsProvider
        )
    }

    var selectedPriority: OfficePriorityEntity? = null
    private var termsAccepted = false
    var validationEnabled = false

    /**
     * Captures the localization map when first built; setLocalization assigns the map before it
     * sets this adapter on termsList, so the adapter gets the loaded texts rather than null.
     */
    val termsAdapter by lazy {
        GarvaRelTermsAdapter(
            { accepted ->
                termsAccepted = accepted
                updateButtonAlpha()
                // Always rechecks errors, but updateErrorVisibility does nothing until the first
                // submit tap.
                updateErrorVisibility()
            },
            localization,
            { url -> presenter.onClickAgreementTextLink(url, localization?.get("Office_Requests_Terms")) },
            { policy -> presenter.onClickPolicyTextLink(policy) },
            getPrimaryColor(),
            fontsProvider,
            colorsProvider
        )
    }

    /**
     * The priority comes from the adapter's own selection rather than selectedPriority, and the
     * time counts as set once its text field holds any text; the terms box is not checked by the
     * error views below.
     */
    internal fun isFormValid(): Boolean {
        val hasPriority = priorityAdapter.getSelectedItem() != null
        val hasTime = !binding.arrivalTimeValueEdit?.text.isNullOrEmpty()

        return termsAccepted && hasTime && hasPriority
    }

    /**
     * Alpha is 255 when valid; otherwise the average of 255 and 0 is 127.5, which roundToInt turns
     * into 128.
     */
    fun updateButtonAlpha() {
        val isValid = isFormValid()
        binding.submitRequestButton?.background?.alpha = when {
            // Half-transparent while the form is incomplete
            !isValid -> arrayOf(255, 0).average().roundToInt()
            else -> 255
        }
    }

    fun updateErrorVisibility() {
        // Stays false until submit is first tapped, so errors don't appear while the user is still
        // filling the form.
        if (!validationEnabled) return

        val hasPriority = priorityAdapter.getSelectedItem() != null
        val hasTime = !binding.arrivalTimeValueEdit?.text.isNullOrEmpty()

        binding.priorityError?.setVisible(!hasPriority)
        binding.arrivalTimeError?.setVisible(!hasTime)
    }
    
    override fun injectDependencies() {
        component.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelCreateBinding
        get() = FragmentGarvaRelCreateBinding::inflate

    override val viewForBind get() = this

    /**
     * Only these keys are requested, and they are the keys looked up by setLocalization, the terms
     * adapter and the success dialog.
     */
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "Done",
            "Office_Requests_Attendance_Request",
            "Office_Requests_Date",
            "Office_Requests_Arrival_time",
            "Office_Requests_Priority",
            "Office_Requests_Reason",
            "Office_Requests_Tap_to_enter",
            "Office_Requests_Department",
            "Office_Requests_Terms",
            "Office_Requests_Update",
            "Office_Requests_Submit",
            "Office_Requests_Request_sent",
            "Office_Requests_will_notify_you",
            "Office_Requests_I_agree",
            "Office_Requests_Agreement_expanded",
            "Office_Requests_attendance_terms",
            "Office_Requests_Tap_to_select",
            "Accessibility_back_button"
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        with(binding) {
            dateTitle?.text = texts["Office_Requests_Date"]
            // Falls back to the current time when no date argument was passed, and uses the device
            // locale for weekday and month names.
            dateValue?.text = SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault())
                .format(arguments?.getSerializableByKey(ARGUMENT_DATE, Date::class.java) ?: Date())
                
            arrivalTimeTitle?.text = texts["Office_Requests_Arrival_time"]
            arrivalTimeValueEdit?.hint = texts["Office_Requests_Tap_to_select"]
            priorityTitle?.text = texts["Office_Requests_Priority"]
            reasonTitle?.text = texts["Office_Requests_Reason"]
            reasonInputField?.hint = texts["Office_Requests_Tap_to_enter"]
            departmentTitle?.text = texts["Office_Requests_Department"]
            departmentInputField?.hint = texts["Office_Requests_Tap_to_enter"]
            termsTitle?.text = texts["Office_Requests_Terms"]
            submitRequestButton?.text = texts["Office_Requests_Submit"]

            // The adapters are attached here, after the localization map is stored, not in
            // onViewCreated.
            priorityList?.adapter = priorityAdapter
            termsList?.adapter = termsAdapter
        }

        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun showPrioritiesAndAgreements(
        priorities: List<OfficePriorityEntity>,
        agreements: List<OfficeAgreementEntity>
    ) {
        // Create a mutable list to add items
        val allTermsList = mutableListOf<OfficeAgreementEntity>()

        // Copies the first agreement whose type is "policy" into a policy entity that goes inside
        // the leading terms row; when there is none, that row gets null.
        val agreement = agreements?.find { it.type == "policy" }?.let {
            OfficeAgreementPolicyEntity(
                uuid = it.uuid,
                description = it.description,
                isRequired = it.isRequired,
                type = it.type
            )
        }

        // Puts a fixed agreement row, built from localized texts, first in the terms list, ahead
        // of all backend items.
        allTermsList.add(
            OfficeAgreementEntity(
                null,
                localization?.get("Office_Requests_Agreement_expanded"),
                true,
                null,
                "{link}",
                localization?.get("Office_Requests_attendance_terms"),
                "https://docs.google.com/gview?embedded=true&url=https://files.example/office-policy.pdf",
                agreement
            )
        )

        // Add remaining items from backend except "policy" type
        if (agreements != null) {
            // Drops every policy-type item, so policy text shows only inside the leading row and
            // never as its own row.
            val filteredAgreements = agreements.filter { it.type != "policy" }
            allTermsList.addAll(filteredAgreements)
        }

        // Submit the lists to the adapters
        priorityAdapter.submitList(priorities)
        // Terms list order is the built row first, then the backend items in their received order.
        termsAdapter.submitList(allTermsList)
    }

    override fun hideLoading() = showActivityProgress(false, null)

    override fun showLoading() = showActivityProgress(true, null)


    override fun applyFonts() {
        with(binding) {
            applyFontToViews(
                fontsProvider.getSolidTypeface(),
                dateTitle,
                dateValue,
                arrivalTimeTitle,
                arrivalTimeValueEdit,
                priorityTitle,
                reasonTitle,
                reasonInputField,
                departmentTitle,
                departmentInputField,
                termsTitle,
                submitRequestButton
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            (requireActivity() as? AppCompatActivity)?.title = arguments?.getString(ARGUMENT_TOOLBAR_TITLE).orEmpty()

            (requireActivity() as? AppCompatActivity)?.setupToolbar(toolbar)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // Submit button
            submitRequestButton?.let { button ->
                val stateListDrawable = StateListDrawable().apply {
                    // Disabled state: the primary color at alpha 128, the same half value
                    // updateButtonAlpha uses.
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        createRoundedDrawable(
                            requireContext(),
                            R.dimen.default_corners_radius,
                            getPrimaryColor(),
                            arrayOf(255, 0).average().roundToInt()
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
                // Replaces the layout background, so later alpha changes act on this state
                // drawable.
                button.background = stateListDrawable

                button.setOnClickListener {
                    // Set before the error check so a first tap on an incomplete form shows its
                    // errors at once.
                    validationEnabled = true
                    updateErrorVisibility()
                    // The form is checked again by the submit handler: it sends the request or shows
                    // every validation error.
                    ClickHandler(this@GarvaRelCreateFragment, 1).onClick(it)
                }
            }
            
            // Set initial alpha
            updateButtonAlpha()

            // Arrival-time taps are handled by ClickHandler too, with a different number from the
            // submit button.
            arrivalTimeValueEdit?.setOnClickListener(ClickHandler(this@GarvaRelCreateFragment, 2))
            
            // Hide error views initially
            priorityError?.setVisible(false)
            arrivalTimeError?.setVisible(false)

            // Append red asterisks to required fields
            val redAsterisk = SpannableString(" *").apply {
                // The span covers the whole " *" text, space included; append copies the spans
                // into each title, so one object serves all three.
                setSpan(ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            priorityTitle?.append(redAsterisk)
            dateTitle?.append(redAsterisk)
            arrivalTimeTitle?.append(redAsterisk)

            // Disable copy/paste on inputs
            disableCopyPaste(arrivalTimeValueEdit, reasonInputField, departmentInputField)
        }
    }

    override fun applyColors() = with(binding) {
        // Titles take the provider's color, not the primary color used for the button and dialog.
        val primaryColor = colorsProvider.getColor()
        setTextViewColors(primaryColor, dateTitle, arrivalTimeTitle, priorityTitle, reasonTitle, departmentTitle, termsTitle)
    }

    override fun onCreateSuccess() {
        // Not cancelable, so only Done closes the dialog, and it also leaves the screen through
        // onBackPressed.
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("Office_Requests_Request_sent"))
            .setIcon(R.drawable.ic_card_action_done_mark)
            .setMessage(localization?.get("Office_Requests_will_notify_you"))
            .setPositiveButton(localization?.get("Done")) { _: DialogInterface?, _: Int ->
                requireActivity().onBackPressed()
            }
            .setCancelable(false)
            .show().run {
                // Icon and button are tinted after show() because the dialog builds its views only
                // when shown.
                val icon = findViewById<ImageView>(android.R.id.icon)
                icon?.setColorFilter(PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_IN))

                getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(getPrimaryColor())
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dark system bar comes back after returning from another
        // screen.
        setDarkSystemBar(true)
    }
}
