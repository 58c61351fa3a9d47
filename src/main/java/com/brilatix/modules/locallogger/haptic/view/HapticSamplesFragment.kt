/*
 * Shows a debug screen that lists haptic samples and plays the matching vibration when a row is
 * tapped. Dagger injects the presenter through the lazy component, and `onViewCreated` sizes the
 * collapsing app bar and wires the toolbar. The presenter then calls `showEffects` with the
 * entries, and each tap is mapped by the entry's ordinal to one of four kinds of call on the
 * presenter's `hapticEngine`: view-based feedback constants, predefined effects, raw waveforms or
 * a primitive composition.
 */
package com.brilatix.modules.locallogger.haptic.view

import android.os.Bundle
import android.os.VibrationEffect
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentHapticFeedbackSamplesBinding
import com.brilatix.modules.locallogger.haptic.adapter.HapticFeedbackEffects
import com.brilatix.modules.locallogger.haptic.adapter.HapticSamplesAdapter
import com.brilatix.modules.locallogger.haptic.contract.HapticSamplesContract
import com.brilatix.modules.locallogger.haptic.di.DaggerHapticSamplesComponent
import com.brilatix.modules.locallogger.haptic.di.HapticSamplesComponent
import com.brilatix.modules.locallogger.haptic.presenter.HapticSamplesPresenter
import com.brilatix.utils.extensions.getActionBarSize

class HapticSamplesFragment : BaseFragment<HapticSamplesPresenter, HapticSamplesContract.View, FragmentHapticFeedbackSamplesBinding>(), HapticSamplesContract.View {

    companion object {

        /**
         * The platform treats a repeat index of -1 as "play once", so both waveforms stop after
         * their last segment instead of looping.
         */
        private const val WAVEFORM_REPEAT_INDEX = -1

        fun newInstance() = HapticSamplesFragment()
    }

    /**
     * Built on first access, normally from `injectDependencies`; the fragment must be attached and
     * its application must be an `HqoApplication`, otherwise the cast throws.
     */
    private val component: HapticSamplesComponent by lazy {
        DaggerHapticSamplesComponent.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHapticFeedbackSamplesBinding = FragmentHapticFeedbackSamplesBinding::inflate
    /**
     * No localized texts are requested, so the no-op `setLocalization` below never has anything to
     * apply.
     */
    override fun getLocalizationKeys() = emptyList<String>()

    override fun setLocalization(texts: Map<String, String>) {}
    override val viewForBind: HapticSamplesContract.View get() = this

    override fun injectDependencies() = component.inject(this)

    override fun applyColors() {
        //no op
    }

    override fun applyFonts() {
        //no op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        val actionBarHeight = context.getActionBarSize()
        // The expanded title is pushed below the toolbar: its top margin is the action bar height
        // plus a quarter margin, so with a 56 px bar and a 4 px margin it starts 60 px down.
        val marginTop = resources.getDimensionPixelSize(R.dimen.default_quarter_margin) + actionBarHeight
        binding.collapsing.expandedTitleMarginTop = marginTop

        val appBar = binding.appbar
        val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val availableSpace = resources.getDimensionPixelSize(R.dimen.text_size_28)
        // The app bar height is the title offset plus room for one line of 28-size text plus a
        // half margin of bottom padding; with the figures above and 28 px text and 8 px margin it
        // would be 96 px.
        layoutParams.height = marginTop + availableSpace + resources.getDimensionPixelSize(R.dimen.default_half_margin)
        appBar.layoutParams = layoutParams

        // Both toolbar steps run only when the host is an `AppCompatActivity`; the up icon is
        // applied in a second pass, after the toolbar has been installed.
        requireActivity().run {
            if (this is AppCompatActivity) {
                setupToolbar(binding.toolbar)
            }
        }
        requireActivity().run {
            if (this is AppCompatActivity) {
                // Each `!!` throws if the drawable resource cannot be loaded, so both core
                // drawables must exist.
                setHomeAsUpIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.brilatix.core.R.drawable.bg_toolbar_icon,
                        null
                    )!!,
                    ResourcesCompat.getDrawable(
                        resources,
                        com.brilatix.core.R.drawable.ic_toolbar_back,
                        null
                    )!!
                )
            }
        }
        // Back pops this fragment from the parent manager, as on the A/B tests screen.
        binding.toolbar.setNavigationOnClickListener {
            // This listener is attached after the toolbar setup, so it is the one in place when
            // the back arrow is tapped.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * A new adapter is created on every call, and its click lambda receives the tapped entry;
     * `with(presenter)` gives it access to `hapticEngine`.
     */
    override fun showEffects(effects: ArrayList<HapticFeedbackEffects>) {
        val adapter = HapticSamplesAdapter {
            with(presenter) {
                // Entries are matched by their position in HapticFeedbackEffects
                when (it.ordinal) {
                    // Ordinals 0 through 15 use view haptic feedback constants, performed on the
                    // samples list view rather than through a vibration effect.
                    0 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.CLOCK_TICK, binding.hapticSamplesList)
                    }
                    1 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.CONFIRM, binding.hapticSamplesList)
                    }
                    2 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.CONTEXT_CLICK, binding.hapticSamplesList)
                    }
                    3 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.DRAG_START, binding.hapticSamplesList)
                    }
                    4 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.GESTURE_END, binding.hapticSamplesList)
                    }
                    5 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.GESTURE_START, binding.hapticSamplesList)
                    }
                    6 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.KEYBOARD_PRESS, binding.hapticSamplesList)
                    }
                    7 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.KEYBOARD_RELEASE, binding.hapticSamplesList)
                    }
                    8 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.KEYBOARD_TAP, binding.hapticSamplesList)
                    }
                    9 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.LONG_PRESS, binding.hapticSamplesList)
                    }
                    10 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.REJECT, binding.hapticSamplesList)
                    }
                    11 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.TEXT_HANDLE_MOVE, binding.hapticSamplesList)
                    }
                    12 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.TOGGLE_OFF, binding.hapticSamplesList)
                    }
                    13 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.TOGGLE_ON, binding.hapticSamplesList)
                    }
                    14 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.VIRTUAL_KEY, binding.hapticSamplesList)
                    }
                    15 -> {
                        hapticEngine.performItemHaptic(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE, binding.hapticSamplesList)
                    }
                    16 -> {
                        // Ordinals 16 through 19 play the platform's predefined vibration effects
                        // directly through the engine.
                        val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
                        hapticEngine.playEffect(effect)
                    }
                    17 -> {
                        val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
                        hapticEngine.playEffect(effect)
                    }
                    18 -> {
                        val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
                        hapticEngine.playEffect(effect)
                    }
                    19 -> {
                        val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)
                        hapticEngine.playEffect(effect)
                    }
                    // Ordinal 22 is listed before 20 and 21, which does not change the result
                    // because `when` matches by value. It chains two spin primitives at 0.8 and
                    // 0.6 scale, then a full-scale thud that starts 100 ms after the previous
                    // primitive.
                    22 -> {
                        val effect = VibrationEffect.startComposition()
                            .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.8f)
                            .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.6f)
                            .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD,1f, 100)
                            .compose()
                        hapticEngine.playEffect(effect)
                    }
                    20 -> {
                        // Each timing in milliseconds pairs with the amplitude at the same index,
                        // on the platform's 0 to 255 scale where 0 means the motor is off. Both
                        // arrays hold 20 values, and the timings add up to 975 ms.
                        val timings = longArrayOf(25, 25, 50, 25, 25, 25, 25, 25, 25, 25, 75, 25, 25, 300, 25, 25, 150, 25, 25, 25)
                        val amplitudes = intArrayOf(38, 77, 79, 84, 92, 99, 121, 143, 180, 217, 255, 170, 85, 0, 85, 170, 255, 170, 85, 0)
                        val effect = VibrationEffect.createWaveform(timings, amplitudes, WAVEFORM_REPEAT_INDEX)
                        hapticEngine.playEffect(effect)
                    }
                    21 -> {
                        // Twelve timings pair with twelve amplitudes; the segments add up to 1000
                        // ms, including the 350 ms segment at amplitude 0.
                        val timings = longArrayOf(50, 50, 50, 50, 50, 100, 350, 25, 25, 25, 25, 200)
                        val amplitudes = intArrayOf(33, 51, 75, 113, 170, 255, 0, 38, 62, 100, 160, 255)
                        val effect = VibrationEffect.createWaveform(timings, amplitudes, WAVEFORM_REPEAT_INDEX)
                        hapticEngine.playEffect(effect)
                    }
                    else -> {}
                }
            }
        }
        // The list is submitted before the adapter is attached, so the RecyclerView gets its first
        // rows from an adapter that already holds data.
        adapter.submitList(effects)
        binding.hapticSamplesList.adapter = adapter
    }

    /**
     * Loading is shown through the host activity's progress indicator, with no message passed.
     */
    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)
}
