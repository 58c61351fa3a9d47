/*
 * Shows one office policy's description in a scrollable text view under a toolbar with a close
 * icon. The policy entity arrives through fragment arguments built by newInstance. onViewCreated
 * reads it back and routes it through the presenter's view to showPolicyDetails. A Dagger
 * component built from the application component supplies dependencies. setLocalization fills the
 * toolbar title and back-button description from the keys in getLocalizationKeys.
 */
package com.brilatix.modules.officecapacitynative.policies.view

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentGarvaRelPoliciesBinding
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.di.DaggerGarvaRelPoliciesComponent
import com.brilatix.modules.officecapacitynative.policies.di.GarvaRelPoliciesComponent
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter

class GarvaRelPoliciesFragment : BaseToolbarFragment<GarvaRelPoliciesPresenter, GarvaRelPoliciesContract.View, FragmentGarvaRelPoliciesBinding>(), GarvaRelPoliciesContract.View {
    companion object {
        /**
         * The entity is stored under "argument_policy_details", the same key onViewCreated reads,
         * so the two strings must stay identical.
         */
        fun newInstance(policyDetails: OfficeAgreementPolicyEntity): GarvaRelPoliciesFragment = GarvaRelPoliciesFragment().apply {
            arguments = bundleOf("argument_policy_details" to policyDetails)
        }
    }

    /**
     * lateinit, so reading it before setLocalization runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localization: Map<String, String>

    /**
     * Built lazily on first use in injectDependencies; the cast throws if no activity is attached
     * or its application is not HqoApplication.
     */
    private val component: GarvaRelPoliciesComponent by lazy {
        DaggerGarvaRelPoliciesComponent
                .factory()
                .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGarvaRelPoliciesBinding =
        GarvaRelPoliciesBindingInflater
    /**
     * The fragment itself serves as the contract view handed to the presenter.
     */
    override val viewForBind = this
    override fun getToolbarId(): Int = R.id.toolbar

    override fun getBackIconRes(): Int = com.brilatix.core.R.drawable.ic_toolbar_close

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyFonts() {
        // The title gets the bold typeface and the policy text the regular one.
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.policyDetails)
    }

    override fun applyColors() {
        binding.run {
            // Both text views get the same single color from colorsProvider.
            setTextViewColors(colorsProvider.getColor(),
                              title,
                              policyDetails)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets a long description scroll inside the TextView itself.
        binding.policyDetails.movementMethod = ScrollingMovementMethod()
        // Null when the fragment has no arguments.
        val description = arguments?.getSerializableByKey("argument_policy_details", OfficeAgreementPolicyEntity::class.java)

        // This goes through the presenter's bound view. If no view is bound, nothing is shown.
        if (description != null) {
            presenter.view?.showPolicyDetails(description)
        }
    }

    /**
     * Values for these keys come back in the map passed to setLocalization.
     */
    override fun getLocalizationKeys(): List<String?> = listOf(
        "Office_Requests_Policy",
        "Accessibility_back_button"
    )

    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)

    override fun showPolicyDetails(entity: OfficeAgreementPolicyEntity) {
        // Replaces any earlier text with the entity's description.
        binding.policyDetails.text = entity.description
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.localization = texts
        requireActivity().run {
            (this as? AppCompatActivity)?.title = texts["Office_Requests_Policy"]
            (this as? AppCompatActivity)?.setupToolbar(binding.toolbar)
            // Set after setupToolbar so the navigation button's accessibility label comes from the
            // localized map.
            binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }
}
