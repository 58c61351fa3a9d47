/*
 * Shows a wheel-style picker of country names in a bottom sheet and reports each selection to its
 * parent fragment. On attach it requires the parent fragment to be a CountryPickerListener. In
 * onViewCreated it injects dependencies, binds itself to the presenter, notifies it, then styles
 * the wheel. When showCountries receives the list, it shortens names too wide for the screen,
 * scrolls to the country passed in arguments or reports the first one, and then reports the
 * country under each new wheel position.
 */
package com.brilatix.ixletra.modules.countrypicker.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brilatix.core.R.color
import com.brilatix.core.R.dimen
import com.brilatix.core.R.font
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.ixletra.R.style
import com.brilatix.ixletra.databinding.BottomSheetCountryBinding
import com.brilatix.ixletra.entities.country.CountryEntity
import com.brilatix.ixletra.modules.countrypicker.contract.CountryPickerContract
import com.brilatix.ixletra.modules.countrypicker.di.CountryPickerComponentProvider
import com.brilatix.ixletra.modules.countrypicker.presenter.CountryPickerPresenter
import javax.inject.Inject

class CountryPickerBottomSheet : BottomSheetDialogFragment(), CountryPickerContract.View {

    companion object

    @Inject
    lateinit var presenter: CountryPickerPresenter

    @Inject
    lateinit var fontsProvider: FontsProvider

    @Inject
    lateinit var colorsProvider: ColorsProvider

    private var _binding: BottomSheetCountryBinding? = null

    /**
     * Casts the nullable backing field, so reading it before onCreateView assigns _binding throws
     * instead of returning null.
     */
    private val binding get() = _binding as BottomSheetCountryBinding

    var listener: CountryPickerListener? = null

    /**
     * Resolved on first use in onViewCreated; the application context must implement
     * CountryPickerComponentProvider or the cast throws.
     */
    private val component by lazy {
        (requireActivity().applicationContext as CountryPickerComponentProvider).provideComponent(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, so showing this sheet directly from an activity,
        // where parentFragment is null, throws.
        if (parentFragment is CountryPickerListener) {
            listener = parentFragment as CountryPickerListener
        } else {
            throw RuntimeException("$parentFragment must implement CountryPickerListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, style.CustomBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetCountryBinding.inflate(inflater, container, false).let {
        this._binding = it
        binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener on detach makes any later selection callback a no-op instead of
        // reaching a detached parent.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the presenter and providers are touched, because they are
        // lateinit and would throw if read first.
        component.inject(this)
        presenter.bindView(this)
        presenter.onViewCreated()

        binding.countryPicker.setIndicator(true)
        binding.countryPicker.setIndicatorColor(ContextCompat.getColor(requireContext(), color.default_secondary_text))
        binding.countryPicker.setSelectedItemTextColor(colorsProvider.getColor())
        binding.countryPicker.setAtmospheric(true)
        binding.countryPicker.setSameWidth(false)
        binding.countryPicker.visibleItemCount = 5
        binding.countryPicker.setTypeface(getTypeface())
        binding.countryPicker.itemSpace = resources.getDimension(dimen.default_double_padding).toInt()
        binding.countryPicker.setItemTextSize(resources.getDimension(dimen.text_size_18).toInt())
        binding.countryPicker.setItemTextColor(ContextCompat.getColor(requireContext(), color.default_secondary_text))
    }

    override fun showCountries(countries: ArrayList<CountryEntity>) {
        val names = ArrayList<String?>()

        countries.forEach {
            val paint = Paint().apply {
                typeface = this@CountryPickerBottomSheet.getTypeface()
                textSize = requireContext().resources.getDimension(dimen.text_size_18)
            }

            // Horizontal room for one name is the screen width minus three double paddings; for
            // example, 1080 px minus 3 × 32 px leaves 984 px.
            val maxTextWidth =
                (Resources.getSystem().displayMetrics.widthPixels - requireContext().resources.getDimension(dimen.default_double_padding) * 3).toFloat()

            val textWidth = paint.measureText(it.name)
            var shortenerText = it.name

            // Names wider than the screen are cut and end with an ellipsis
            if (textWidth > maxTextWidth) {
                val widthDiff = textWidth - maxTextWidth
                val symbolWidth = paint.measureText(shortenerText?.get(0)?.toString())
                // Uses the first character's width as an average to estimate the overflow in
                // characters. For example, a 1100 px name gives 116 px of overflow, and with a 29
                // px first character that is 4 characters. The last 3 + 4 characters are then
                // replaced by "...", which makes the name 4 characters shorter. If the name has
                // fewer characters than that total, the start index is negative and replaceRange
                // throws.
                val removedSymbolsSize = (widthDiff / symbolWidth).toInt()
                if (shortenerText != null) {
                    shortenerText = shortenerText.replaceRange(
                        shortenerText.length - 3 - removedSymbolsSize,
                        shortenerText.length,
                        "..."
                    ).toString()
                }
            }

            names.add(shortenerText)
        }

        binding.countryPicker.data = names

        // The selected index comes from indexOf, so it depends on CountryEntity equality and is -1
        // when the argument is not in the list.
        if (arguments?.getSerializableByKey("country_entity", CountryEntity::class.java) != null) {
            val selectedCountry = arguments?.getSerializableByKey("country_entity", CountryEntity::class.java)
            binding.countryPicker.setSelectedItemPosition(
                countries.indexOf(selectedCountry),
                false
            )
        } else {
            // With no preselected country, the first one is reported at once as the default
            // choice; an empty list makes countries[0] throw.
            listener?.let {
                listener?.onCountrySelected(countries[0])
            }
        }

        // Picker positions map directly onto countries because names was built from the list in
        // the same order, one entry per country.
        binding.countryPicker.setOnItemSelectedListener { picker, data, position ->
            listener?.onCountrySelected(countries[position])
        }
    }

    /**
     * Prefers the provider's solid typeface and falls back to the bundled Roboto Regular when the
     * provider returns null.
     */
    private fun getTypeface(): Typeface? {
        return if (fontsProvider.getSolidTypeface() != null) {
            fontsProvider.getSolidTypeface()
        } else {
            ResourcesCompat.getFont(requireContext(), font.roboto_regular)
        }
    }

    /**
     * The picker is set to INVISIBLE rather than GONE so it keeps its layout space while the
     * progress indicator shows.
     */
    override fun showLoading() {
        binding.progress?.visibility = View.VISIBLE
        binding.countryPicker?.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.progress?.visibility = View.GONE
        binding.countryPicker?.visibility = View.VISIBLE
    }

    /**
     * Requests no localization keys, and setLocalization ignores whatever texts it receives.
     */
    override fun getLocalizationKeys(): List<String> = listOf()

    override fun setLocalization(texts: Map<String, String>) {
    }
    interface CountryPickerListener {
        fun onCountrySelected(country: CountryEntity)
    }
}
