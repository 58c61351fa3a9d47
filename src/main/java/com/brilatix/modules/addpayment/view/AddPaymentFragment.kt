/*
 * Collects a card name, number, security code, expiry and ZIP for a new payment method, formats
 * the number and expiry as the user types, and validates each field on focus loss and on save.
 * Field text passes through FieldFormattingTextWatcher, which rewrites it in place, and then
 * through the validate functions, which set per-field validity flags and toggle the matching
 * warning views. The country spinner only maps its selected position to a country code kept in
 * selectedCountry. Back navigation is intercepted with a confirmation dialog, while
 * showPaymentAdded leaves without asking.
 */
package com.brilatix.modules.addpayment.view

import com.brilatix.modules.addpayment.presenter.AddPaymentPresenter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentAddPaymentBinding
import com.brilatix.modules.addpayment.contract.AddPaymentContract
import com.brilatix.modules.addpayment.di.AddPaymentComponent
import com.brilatix.modules.addpayment.di.DaggerAddPaymentComponent
import com.brilatix.utils.extensions.disableCopyPaste

class AddPaymentFragment : BaseToolbarFragment<AddPaymentPresenter, AddPaymentContract.View, FragmentAddPaymentBinding>(),
    AddPaymentContract.View,
    View.OnFocusChangeListener {

    /**
     * Written by the matching validate function; false until that field has been checked.
     */
    private var cardNumValid: Boolean = false
    private var csvValid: Boolean = false
    private var expDateValid: Boolean = false
    private var zipValid: Boolean = false

    /**
     * Country code used until the spinner reports a selection.
     */
    private var selectedCountry: String? = "US"

    override fun getToolbarId(): Int = R.id.toolbar

    /**
     * Lazily built, so it is created on first use; needs the fragment attached to an activity
     * whose application is HqoApplication, since the cast throws otherwise.
     */
    private val component: AddPaymentComponent by lazy {
        DaggerAddPaymentComponent
            .factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaymentBinding get() =
        FragmentAddPaymentBinding::inflate

    override val viewForBind get() = this

    override fun getLocalizationKeys(): List<String>? =
        listOf(
            "Accessibility_back_button",
        )

    override fun setLocalization(texts: Map<String, String>) {
        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sharing one listener lets onFocusChange route by view id to the right validator.
        binding.cardNum.onFocusChangeListener = this
        binding.csv.onFocusChangeListener = this
        binding.exp.onFocusChangeListener = this
        binding.zip.onFocusChangeListener = this

        // Up to sixteen digits are regrouped in fours, e.g. 1234567812345678 becomes "1234 5678
        // 1234 5678".
        binding.cardNum.addTextChangedListener(
            FieldFormattingTextWatcher(maxLength = 16) { str -> str.chunked(4).joinToString(separator = " ") },
        )

        // Four digits become month/year, e.g. 1225 becomes 12/25, which the expiry check accepts.
        binding.exp.addTextChangedListener(
            FieldFormattingTextWatcher(maxLength = 4) { str -> str.chunked(2).joinToString(separator = "/") },
        )

        val context = requireContext()
        // Entries may hold HTML markup; it is rendered and flattened to plain text for the
        // adapter.
        val items =
            requireContext()
                .resources
                .getStringArray(R.array.payment_countries)
                .map { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }

        val adapter =
            ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_item,
                items,
            ).apply {
                setDropDownViewResource(R.layout.dropdown_item_country)
            }

        binding.spinner.apply {
            this.adapter = adapter
            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Only the position is read, so the order of R.array.payment_countries
                        // must line up: position 1 gives CA, 2 gives GB, and any other position
                        // gives US.
                        selectedCountry =
                            when (position) {
                                1 -> "CA"
                                2 -> "GB"
                                else -> "US"
                            }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) = Unit
                }
        }

        // Runs every check so all invalid fields show their warnings at once.
        binding.save.setOnClickListener {
            validateCardNumber()
            validateCsv()
            validateExpDate()
            validateZip()
        }

        disableCopyPaste(binding.nameCard, binding.cardNum, binding.exp, binding.csv, binding.zip)
    }

    /**
     * Always reports the back press as handled; the real pop happens only when the user confirms,
     * through the base implementation. With no context, no dialog is shown and the press is still
     * consumed.
     */
    override fun tryPopBackStack(setUp: Boolean): Boolean {
        context
            ?.let { AlertDialog.Builder(it) }
            ?.apply {
                setTitle(getString(R.string.are_you_sure))
                setMessage(getString(R.string.back_add_payment_mess))
                setPositiveButton(getString(R.string.yes_go_back)) { dialog, _ ->
                    dialog.dismiss()
                    // Calls the superclass directly, since calling this override again would
                    // reopen the dialog.
                    super@AddPaymentFragment.tryPopBackStack(false)
                }
                setNeutralButton(getString(R.string.stay_here)) { dialog, _ ->
                    dialog.dismiss()
                }
            }?.create()
            ?.show()
        return true
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        // Validation fires only when a field loses focus, not while typing.
        if (!hasFocus) {
            when (v?.id) {
                R.id.card_num -> validateCardNumber()
                R.id.csv -> validateCsv()
                R.id.exp -> validateExpDate()
                R.id.zip -> validateZip()
            }
        }
    }

    fun validateCardNumber() {
        // Whitespace added by the formatter is stripped first; e.g. "4111 1111 1111 1111" becomes
        // 16 digits starting with 4, which the first alternative accepts as 4, then 12 digits,
        // then the optional 3.
        val cardNum = binding.cardNum.text.toString().replace("\\s".toRegex(), "")
        cardNumValid =
            cardNum.matches("(?:4[0-9]{12}(?:[0-9]{3})?|[25][1-7][0-9]{14}|6(?:011|5[0-9][0-9])[0-9]{12}|3[47][0-9]{13}|3(?:0[0-5]|[68][0-9])[0-9]{11}|(?:2131|1800|35\\d{3})\\d{11})".toRegex())
        binding.cardNumWarn.setVisible(!cardNumValid)
    }

    fun validateCsv() {
        val csv = binding.csv.text.toString()
        csvValid = csv.matches("[0-9]{3,4}".toRegex())
        binding.csvWarn.setVisible(!csvValid)
    }

    fun validateExpDate() {
        val exp = binding.exp.text.toString()
        // The slash is optional and the year may have two or four digits, so 12/25, 1225 and
        // 12/2025 all pass, while 13/25 fails on the month.
        expDateValid = exp.matches("(0[1-9]|1[0-2])\\/?([0-9]{4}|[0-9]{2})".toRegex())
        binding.expWarn.setVisible(!expDateValid)
    }

    fun validateZip() {
        val zip = binding.zip.text.toString()
        // Accepts five digits with an optional hyphen and four-digit suffix, e.g. 12345 or
        // 12345-6789.
        zipValid = zip.matches("[0-9]{5}(?:-[0-9]{4})?".toRegex())
        binding.zipWarn.setVisible(!zipValid)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Skips the confirmation dialog by going straight to the base pop.
     */
    override fun showPaymentAdded() {
        super.tryPopBackStack(false)
    }

    override fun applyColors() {
        with(binding) {
            setTextViewColors(
                colorsProvider.getColor(),
                previousScreenName,
                title,
                nameCardTitle,
                cardNumTitle,
                csvTitle,
                expDateTitle,
                zipTitle,
                countryTitle,
            )
        }
    }

    override fun applyFonts() {
        with(binding) {
            val textViews =
                arrayOf<TextView>(
                    previousScreenName,
                    nameCardTitle,
                    nameCard,
                    error,
                    cardNumTitle,
                    exp,
                    expWarnText,
                    cardNum,
                    cardNumWarnMessage,
                    expDateTitle,
                    csvTitle,
                    csv,
                    csvWarnText,
                    zipTitle,
                    zip,
                    zipWarnText,
                    countryTitle,
                    countryWarnText,
                    saveCard,
                )

            val semiBoldTextViews =
                arrayOf<TextView>(
                    title,
                )

            // Only the title gets the bold typeface; the rest get the regular one.
            applyFontToViews(fontsProvider.getBoldTypeface(), *semiBoldTextViews)
            applyFontToViews(fontsProvider.getRegularTypeface(), *textViews)
        }
    }

    // Keeps only digits and reformats them while their count stays within maxLength
    inner class FieldFormattingTextWatcher(
        private val maxLength: Int,
        private val formatter: (String) -> String,
    ) : TextWatcher {
        /**
         * Last text this watcher wrote. afterTextChanged compares against it, so the replace it
         * performs, which calls back into afterTextChanged, stops after one round.
         */
        private var text: String = ""

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        override fun afterTextChanged(s: Editable) {
            if (s.toString() != text) {
                val cleanString = s.toString().replace(NON_DIGITS_REGEX, "")
                // More digits than maxLength leaves text unchanged, so the replace below restores
                // the previous value and drops the extra digit; e.g. a 17th card digit is
                // rejected.
                if (cleanString.length <= maxLength) {
                    text = formatter(cleanString)
                    // Clearing the Editable's input filters keeps them from altering the formatted
                    // text written next.
                    s.filters = emptyArray()
                }
                s.replace(0, s.length, text, 0, text.length)
            }
        }
    }

    companion object {
        /**
         * Removes every non-digit, including separators the formatter added, so reformatting
         * always starts from the raw digits.
         */
        val NON_DIGITS_REGEX = Regex("[^\\d]")
    }
}
