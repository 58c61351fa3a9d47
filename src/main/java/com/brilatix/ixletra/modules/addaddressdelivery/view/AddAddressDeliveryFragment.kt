/*
 * Collects a delivery address through a form of text fields plus a country chosen from a
 * bottom-sheet picker, and hands the trimmed values to the presenter. Edits to the street, city
 * and zip fields and each country pick re-run validation with submission turned off, so the
 * warnings update live. A full submit happens only when validateAndSubmit is called with its
 * default argument. The localization keys requested here are the same keys setLocalization reads
 * back, so a key added to one list must be added to the other.
 */
package com.brilatix.ixletra.modules.addaddressdelivery.view

import app.ixletra.listeners.AddAddressDeliveryClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.ixletra.databinding.FragmentAddAddressDeliveryBinding
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.modules.addaddressdelivery.contract.AddAddressDeliveryContract
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryComponent
import com.brilatix.ixletra.modules.addaddressdelivery.di.AddAddressDeliveryComponentProvider
import com.brilatix.ixletra.modules.addaddressdelivery.presenter.AddAddressDeliveryPresenter
import com.brilatix.ixletra.modules.countrypicker.view.CountryPickerBottomSheet

class AddAddressDeliveryFragment(

) : BaseFragment<AddAddressDeliveryPresenter, AddAddressDeliveryContract.View, FragmentAddAddressDeliveryBinding>(),
    AddAddressDeliveryContract.View,
    CountryPickerBottomSheet.CountryPickerListener {

    /**
     * Stays null until onCountrySelected runs; validation needs it as well as non-blank field
     * text, and its code, not its name, is what gets submitted.
     */
    internal var selectedCountry: CountryEntity? = null

    companion object {}

    /**
     * A key missing from the returned map makes the matching lookup in setLocalization yield null,
     * which leaves that view without text.
     */
    override fun getLocalizationKeys(): List<String> =
        listOf(
            "Order_Ahead_Apply",
            "Order_Ahead_Delivery_Details",
            "Order_Ahead_Street_1",
            "Order_Ahead_City",
            "Order_Ahead_Country",
            "Order_Ahead_State",
            "Order_Ahead_Suite_Apartment",
            "Order_Ahead_Floor",
            "Order_Ahead_Zip",
            "Order_Ahead_Delivery_Notes",
            "Valid_input"
        )

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddAddressDeliveryBinding
        get() = FragmentAddAddressDeliveryBinding::inflate

    override val viewForBind get() = this

    /**
     * Built on first access, which injectDependencies triggers; the application context must
     * implement AddAddressDeliveryComponentProvider, or the cast throws ClassCastException.
     */
    private val component: AddAddressDeliveryComponent by lazy {
        // Despite its name, this value is the application context, not the activity.
        val activity = requireActivity().applicationContext as AddAddressDeliveryComponentProvider
        activity.createComponent(this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets this fragment plus an integer index, so the close and apply buttons
        // and the country field share one listener type.
        binding.close.setOnClickListener(AddAddressDeliveryClickListener(this, 0))
        binding.apply.setOnClickListener(AddAddressDeliveryClickListener(this, 1))
        // Passing false refreshes the warnings without submitting; the floor, apartment, state and
        // notes fields are optional and get no watcher.
        binding.streetAddressInputField.doAfterTextChanged {
            validateAndSubmit(false)
        }
        binding.cityInputField.doAfterTextChanged {
            validateAndSubmit(false)
        }
        binding.zipCodeInputField.doAfterTextChanged {
            validateAndSubmit(false)
        }
        // The country is not typed; its text arrives through onCountrySelected.
        binding.countryInputField.setOnClickListener(AddAddressDeliveryClickListener(this, 2))

        // The local copy lets the is-check smart-cast the activity so supportActionBar can be
        // reached.
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    // Shows a warning under each blank required field; submits only when all of them are filled.
    internal fun validateAndSubmit(submittingSuccessLocation: Boolean = true) {
        // Every check below runs even after an earlier one fails, so all warnings are updated in a
        // single pass.
        var validForm = true

        // Trimming makes whitespace-only input count as blank; for example "   " shows the street
        // warning.
        if (binding.streetAddressInputField.text.trim().isEmpty()) {
            binding.streetAddressInputWarn.visibility = View.VISIBLE
            validForm = false
        } else {
            binding.streetAddressInputWarn.visibility = View.GONE
        }

        if (binding.cityInputField.text.trim().isEmpty()) {
            binding.cityInputWarn.visibility = View.VISIBLE
            validForm = false
        } else {
            binding.cityInputWarn.visibility = View.GONE
        }

        if (binding.zipCodeInputField.text.trim().isEmpty()) {
            binding.zipCodeInputWarn.visibility = View.VISIBLE
            validForm = false
        } else {
            binding.zipCodeInputWarn.visibility = View.GONE
        }

        // Text alone is not enough; a country must also have come from the picker.
        if (binding.countryInputField.text.trim().isEmpty() || selectedCountry == null) {
            binding.countryInputWarn.visibility = View.VISIBLE
            validForm = false
        } else {
            binding.countryInputWarn.visibility = View.GONE
        }

        // Example: street "Main", city "", zip "1000" and a picked country leave the city warning
        // visible and validForm false, so the presenter is not called.
        if (validForm && submittingSuccessLocation) {
            // Optional fields become null only when their text is null; an empty field sends ""
            // after trim. Required fields pass through orEmpty, so they are never null.
            presenter.handleAddAddressClick(
                street1 = binding.streetAddressInputField.text?.trim()?.toString().orEmpty(),
                street2 = binding.floorInputField.text?.trim()?.toString(),
                street3 = binding.apartmentInputField.text?.trim()?.toString(),
                city = binding.cityInputField.text?.trim()?.toString().orEmpty(),
                state = binding.stateInputField.text?.trim()?.toString(),
                zipCode = binding.zipCodeInputField.text?.trim()?.toString().orEmpty(),
                country = selectedCountry?.code.orEmpty(),
                deliveryInstructions = binding.deliveryNotesInputField.text?.trim()?.toString()
            )
        }
    }

    override fun onCountrySelected(country: CountryEntity) {
        selectedCountry = country
        // The country field has no text watcher, so validation is re-run explicitly on the next
        // line to hide its warning.
        binding.countryInputField.setText(selectedCountry?.name)
        validateAndSubmit(false)
    }

    /**
     * Warning texts are also set for the optional fields, although validateAndSubmit never shows
     * those warnings.
     */
    override fun setLocalization(texts: Map<String, String>) {
        binding.apply.text = texts["Order_Ahead_Apply"]
        binding.title.text = texts["Order_Ahead_Delivery_Details"]

        binding.streetAddress.text = texts["Order_Ahead_Street_1"]
        binding.streetAddressInputField.hint = texts["Order_Ahead_Street_1"]
        binding.streetAddressInputWarn.text = texts["Valid_input"]

        binding.floor.text = texts["Order_Ahead_Floor"]
        binding.floorInputField.hint = texts["Order_Ahead_Floor"]
        binding.floorInputWarn.text = texts["Valid_input"]

        binding.apartment.text = texts["Order_Ahead_Suite_Apartment"]
        binding.apartmentInputField.hint = texts["Order_Ahead_Suite_Apartment"]
        binding.apartmentInputWarn.text = texts["Valid_input"]

        binding.city.text = texts["Order_Ahead_City"]
        binding.cityInputField.hint = texts["Order_Ahead_City"]
        binding.cityInputWarn.text = texts["Valid_input"]

        binding.state.text = texts["Order_Ahead_State"]
        binding.stateInputField.hint = texts["Order_Ahead_State"]
        binding.stateInputWarn.text = texts["Valid_input"]

        binding.zipCode.text = texts["Order_Ahead_Zip"]
        binding.zipCodeInputField.hint = texts["Order_Ahead_Zip"]
        binding.zipCodeInputWarn.text = texts["Valid_input"]

        binding.country.text = texts["Order_Ahead_Country"]
        binding.countryInputField.hint = texts["Order_Ahead_Country"]
        binding.countryInputWarn.text = texts["Valid_input"]

        binding.deliveryNotes.text =  texts["Order_Ahead_Delivery_Notes"]
        binding.deliveryNotesInputField.hint =  texts["Order_Ahead_Delivery_Notes"]
        binding.deliveryNotesInputWarn.text = texts["Valid_input"]
    }

    override fun applyColors() {
    }

    override fun applyFonts() {
        // Only the title gets the bold typeface; every other label, input and warning uses the
        // regular one.
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(
            fontsProvider.getRegularTypeface(), binding.apply, binding.streetAddress, binding.streetAddressInputField,
            binding.streetAddressInputWarn, binding.floor, binding.floorInputField, binding.floorInputWarn,
            binding.apartment, binding.apartmentInputField, binding.apartmentInputWarn, binding.city,
            binding.cityInputField, binding.cityInputWarn, binding.state, binding.stateInputField,
            binding.stateInputWarn, binding.zipCode, binding.zipCodeInputField, binding.zipCodeInputWarn,
            binding.country, binding.countryInputField, binding.countryInputWarn, binding.deliveryNotes,
            binding.deliveryNotesInputField, binding.deliveryNotesInputWarn
        )
    }

    /**
     * Progress is shown by the host activity rather than by this fragment's own views.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Closes the form by popping this fragment off the parent's back stack; the host activity
     * stays open.
     */
    override fun finish() {
        parentFragmentManager.popBackStack()
    }
}
