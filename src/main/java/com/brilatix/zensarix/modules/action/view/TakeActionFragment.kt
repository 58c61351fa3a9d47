/*
 * Builds a safety screen with two tappable option groups (emergency options and report incident)
 * and a contact-us control. It colors and fonts their text from the providers, and fills it from
 * localized strings looked up by the keys it lists. Dependencies come from a component that the
 * application context provides. Taps lead to in-app navigation, to the parent fragment's callback,
 * or to the presenter. On every resume a LaunchDarkly flag decides whether the emergency group is
 * shown.
 */
package com.brilatix.zensarix.modules.action.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.zensarix.databinding.FragmentTakeActionBinding
import com.brilatix.zensarix.modules.action.contract.TakeActionContract
import com.brilatix.zensarix.modules.action.di.TakeActionComponent
import com.brilatix.zensarix.modules.action.di.TakeActionComponentProvider
import com.brilatix.zensarix.modules.action.presenter.TakeActionPresenter
import com.brilatix.zensarix.modules.action.router.TakeActionRouter
import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment
import com.brilatix.zensarix.modules.parent.ZensarixParentCallback
import com.launchdarkly.sdk.android.LDClient

class TakeActionFragment : BaseFragment<TakeActionPresenter, TakeActionContract.View, FragmentTakeActionBinding>(), TakeActionContract.View {

    /**
     * Lazy, so the activity is only needed when injectDependencies first reads the value. The cast
     * throws if the application class does not implement TakeActionComponentProvider.
     */
    private val component: Lazy<TakeActionComponent> = lazy {
        val injectionsProvider = requireActivity().applicationContext as TakeActionComponentProvider
        injectionsProvider.provideTakeActionComponent(this)
    }

    override fun launchIntent(intent: Intent) {
        // When no installed activity can handle the intent, the call is skipped silently instead
        // of letting startActivity throw ActivityNotFoundException.
        if(intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    override fun injectDependencies() {
        component.value.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTakeActionBinding
        get() = FragmentTakeActionBinding::inflate

    override val viewForBind: TakeActionContract.View get() = this

    override fun applyColors() {
        binding.run {
            // Only titles and descriptions get the provider color; contactUs is left out here but
            // does get the regular typeface below.
            setTextViewColors(
                colorsProvider.getColor(),
                emergencyOptionsTitle,
                emergencyOptionsDescription,
                reportIncidentTitle,
                reportIncidentDescription,
                otherQuestionsTitle
            )
        }
    }

    override fun applyFonts() {
        binding.run {
            applyFontToViews(
                fontsProvider.getRegularTypeface(),
                emergencyOptionsTitle,
                emergencyOptionsDescription,
                reportIncidentTitle,
                reportIncidentDescription,
                otherQuestionsTitle,
                contactUs
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Both icons are Font Awesome glyphs tinted white, created from their glyph names.
            emergencyOptionsImage.setImageDrawable(
                createFontAwesomeDrawable(
                    requireContext(),
                    Color.WHITE,
                    "fas_exclamation_triangle"
                )
            )
            reportIncidentImage.setImageDrawable(
                createFontAwesomeDrawable(
                    requireContext(),
                    Color.WHITE,
                    "fas_flag"
                )
            )
            // This cast relies on TakeActionModule binding exactly TakeActionRouter. Any other
            // binding would throw here.
            setGroupClickListeners(emergencyOptionsGroup) {
                (presenter.router as TakeActionRouter).fragment
                    .navigateTo(EmergencyOptionsFragment(), addToBackStack = true)
            }

            // Does nothing when the parent fragment does not implement ZensarixParentCallback.
            setGroupClickListeners(reportIncidentGroup) {
                (parentFragment as? ZensarixParentCallback)?.openReportIncident()
            }

            // The contact-us action is delegated entirely to the presenter rather than handled in
            // the view.
            contactUs.setOnClickListener {
                presenter.handleContactUsClick()
            }
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        binding.run {
            // A key missing from the map yields null, which clears the text instead of keeping any
            // layout default.
            emergencyOptionsTitle.text = texts["safety_screen_emergency_options"]
            emergencyOptionsDescription.text = texts["safety_screen_call_or_message"]

            reportIncidentTitle.text = texts["safety_screen_report_incident"]
            reportIncidentDescription.text = texts["safety_screen_did_something_happen"]

            otherQuestionsTitle.text = texts["safety_screen_other_questions"]
            contactUs.text = texts["service_provider_Contact_Us"]
        }
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun onResume() {
        super.onResume()
        // The generic cast is unchecked and erased at runtime, so it does not fail here. When no
        // client is returned, the group keeps whatever visibility it already had.
        darklyListener.getLdClient(this as BaseFragment<BasePresenter, BaseView, ViewBinding>)?.let { client: LDClient ->
            val isDisabled = client.boolVariation("disable_emergency_options", false)
            binding.emergencyOptionsGroup.isVisible = !isDisabled
        }
    }

    /**
     * These keys mirror the ones setLocalization reads. A key used there but absent here would
     * most likely never be supplied in the map.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "safety_screen_emergency_options",
        "safety_screen_call_or_message",
        "safety_screen_report_incident",
        "safety_screen_did_something_happen",
        "safety_screen_other_questions",
        "service_provider_Contact_Us"
    )

    companion object {
        // Sets the same click listener on every view referenced by the group
        private fun setGroupClickListeners(group: Group, clickListener: (view: View) -> Unit) {
            // A Group has no click target of its own, so each referenced view gets the listener
            // and the whole visual area responds to taps. Views are looked up from the root view
            // by id.
            group.referencedIds.forEach { id ->
                group.rootView.findViewById<View>(id).setOnClickListener { clickListener(it) }
            }
        }
    }
}
