/*
 * Shows a six-digit PIN entry screen with a 15-minute countdown, and leads on to
 * DallanexRegisterFragment. setLocalization stores the text map and fills the labels.
 * onViewCreated reads the same map again, so the later of the two calls decides the shown text.
 * onViewCreated also links the code-filled state to the Next button, styles that button by its
 * enabled state, and starts a timer. The timer rewrites the expiry label every second and opens
 * the register fragment when it runs out. onDestroyView cancels the timer.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.view

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSelectableItemBackground
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.databinding.FragmentDallanexPinBinding
import com.brilatix.mobileaccess.modules.dallanex.pin.DallanexCardCommunicator
import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponent
import com.brilatix.mobileaccess.modules.dallanex.pin.di.DallanexPinComponentProvider
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import com.brilatix.mobileaccess.utils.extentions.createCornerDrawable
import com.brilatix.mobileaccess.views.code.CodeView
import java.util.concurrent.TimeUnit

class DallanexPinFragment : BaseFragment<DallanexPinContract.Presenter, DallanexPinContract.View, FragmentDallanexPinBinding>(), DallanexPinContract.View {

    /**
     * Built on first use, which is injectDependencies. The cast throws ClassCastException if the
     * application does not implement DallanexPinComponentProvider.
     */
    private val component by lazy {
        (requireActivity().applicationContext as DallanexPinComponentProvider).createComponent(
            this
        )
    }

    companion object {}

    private var localization: Map<String, String>? = null
    /**
     * 15 minutes, which is 900000 ms: the countdown length passed to the timer.
     */
    private val timeoutMillis = TimeUnit.MINUTES.toMillis(15)
    private var timer: CountDownTimer? = null
    /**
     * Zero-padded minutes and seconds, for example 5 minutes 7 seconds becomes "05:07".
     */
    private val timeFormat = "%02d:%02d"
    /**
     * Stays null when the parent fragment does not implement DallanexCardCommunicator, and that
     * blocks navigation from the Next button.
     */
    private var cardCommunicator: DallanexCardCommunicator? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDallanexPinBinding
        get() = FragmentDallanexPinBinding::inflate

    override val viewForBind: DallanexPinContract.View
        get() = this

    /**
     * These keys must match exactly the keys read in onViewCreated, setLocalization and onTick, or
     * the lookups return null.
     */
    override fun getLocalizationKeys(): List<String>? = listOf(
            "dallanex_screen_dallanex_pin_screen_title",
            "dallanex_screen_dallanex_pin_screen_description",
            "dallanex_screen_dallanex_pin_screen_pin_exrire_in"
        )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun setCodeCount() {
        // update count view
        binding.codeView.setCount(CodeView.SIX_COUNT)
    }

    override fun applyColors() {
        setTextViewColors(
            getPrimaryColorValue(),
            binding.pinTitle,
            binding.description,
            binding.pinExpiresIn
        )
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.pinTitle
        )
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.description,
            binding.errorPinText,
            binding.pinExpiresIn,
            binding.next
        )
    }

    /**
     * Cancelling stops further onTick label updates and the onFinish navigation once the view is
     * gone. The safe call skips this if no timer was created.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast gives null instead of throwing when there is no parent or the parent is
        // another type.
        cardCommunicator = (parentFragment as? DallanexCardCommunicator)
        binding.run {
            binding.pinTitle.text = localization?.get("dallanex_screen_dallanex_pin_screen_title")
            binding.description.text =
                localization?.get("dallanex_screen_dallanex_pin_screen_description")
            // Next is enabled only while every code cell is filled. Emptying any cell also hides
            // the error text.
            codeView.setCodeFilledListener { isFilled ->
                next.isEnabled = isFilled
                if (!next.isEnabled) {
                    errorPinText.setVisible(false)
                }
            }

            // The disabled state is added first, so the button uses the inactive colour whenever
            // it is not enabled. Otherwise it uses the mobile_access colour, with the same corner
            // radius in both states.
            next.background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    createCornerDrawable(
                        com.brilatix.mobileaccess.R.dimen.default_corners_radius,
                        requireContext(),
                        ContextCompat.getColor(
                            requireContext(),
                            com.brilatix.mobileaccess.R.color.signin_next_button_inactive
                        )
                    )
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    createCornerDrawable(
                        com.brilatix.mobileaccess.R.dimen.default_corners_radius,
                        requireContext(),
                        ContextCompat.getColor(requireContext(), com.brilatix.mobileaccess.R.color.mobile_access)
                    )
                )
            }

            // Sets a touch-feedback foreground over the coloured background.
            next.foreground = getSelectableItemBackground(next.context)
            // The fragment is created on every click, but it is only shown when cardCommunicator
            // is non-null.
            next.setOnClickListener {
                val fragment = DallanexRegisterFragment()
                // Navigation happens only when the parent fragment implements
                // DallanexCardCommunicator.
                cardCommunicator?.let {
                    navigateToFragment(fragment)
                }
            }
        }

        // Ticks every 1000 ms, and the first tick comes right after start(), so the label updates
        // at once.
        timer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val bodyText = localization?.get("dallanex_screen_dallanex_pin_screen_pin_exrire_in").orEmpty()
                // Seconds are the leftover after whole minutes. For example, 754000 ms is 12
                // minutes, and 754 − 720 = 34 seconds, giving "12:34".
                val time = String.format(
                    timeFormat,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
                )
                // When the localized prefix is missing, bodyText is empty, and trimStart removes
                // the leading space.
                binding.pinExpiresIn.text = "$bodyText $time".trimStart()
            }

            // Unlike the Next button, this navigates even when the parent does not implement
            // DallanexCardCommunicator.
            override fun onFinish() {
                val fragment = DallanexRegisterFragment()
                navigateToFragment(fragment)
            }
        }.apply { start() }
    }


    /**
     * The map is kept so that onViewCreated and every timer tick can read it again later.
     */
    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        binding.run {
            pinTitle?.text = texts["dallanex_screen_dallanex_pin_screen_title"]
            description?.text = texts["dallanex_screen_dallanex_pin_screen_description"]
            pinExpiresIn?.text = texts["dallanex_screen_dallanex_pin_screen_pin_exrire_in"]
        }
    }

    /**
     * Hides the activity-level progress indicator, passing null as its second argument.
     */
    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * Shows the same activity-level indicator that hideLoading hides.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }
}
