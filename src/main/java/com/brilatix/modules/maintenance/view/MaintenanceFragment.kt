/*
 * Hosts the maintenance (outage) screen: a title, a description and a list of trait buttons
 * supplied by the presenter through the MaintenanceContract.View callbacks. Dependencies come from
 * a Dagger component built on the application's app component, and localized texts arrive through
 * setLocalization before showUtilityButtons reads them for the empty-list message. Tapping a trait
 * forwards it, together with the fragment arguments, to MaintenancePresenter.openModule.
 */
package com.brilatix.modules.maintenance.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.getStatusBarHeight
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentMaintenanceBinding
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.maintenance.adapter.MaintenanceModuleAdapter
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.modules.maintenance.di.DaggerMaintenanceComponent
import com.brilatix.modules.maintenance.presenter.MaintenancePresenter
import io.embrace.android.embracesdk.Embrace

class MaintenanceFragment : BaseFragment<MaintenanceContract.Presenter, MaintenanceContract.View, FragmentMaintenanceBinding>(), MaintenanceContract.View {

    /**
     * Created on first access in onViewCreated, so it captures whatever localizationTexts holds at
     * that moment. The click lambda casts presenter to MaintenancePresenter, which throws if a
     * different Presenter implementation is injected.
     */
    private val traitsAdapter: MaintenanceModuleAdapter by lazy {
        MaintenanceModuleAdapter(
            getPrimaryColor(),
            fontsProvider,
            localizationTexts
        ) {
            (presenter as MaintenancePresenter).openModule(it, arguments)
        }
    }

    /**
     * Requires an attached activity whose application is HqoApplication; otherwise the cast fails
     * when injectDependencies first touches it.
     */
    private val component by lazy {
        DaggerMaintenanceComponent
            .factory()
            .create((activity?.application as HqoApplication).appComponent, this)
    }
    /**
     * Filled by setLocalization and read by showUtilityButtons to choose the empty-state
     * description.
     */
    var localizationTexts: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMaintenanceBinding
        get() = FragmentMaintenanceBinding::inflate

    override val subscribeToConnectivityChanges: Boolean
        get() = false

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Marks the end of app startup for Embrace monitoring when this screen attaches.
        Embrace.getInstance().endAppStartup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Empties the argument bundle after base inflation; the adapter's click handler later
        // passes this same bundle object to openModule.
        arguments?.clear()

        return view
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter outlives view recreation because it is held lazily by the fragment, and
        // RecyclerView forbids changing stable ids once observers are registered, hence the guard.
        if (!traitsAdapter.hasStableIds()) traitsAdapter.setHasStableIds(true)
        binding.topModulesList.adapter = traitsAdapter

        // Push the toolbar below the status bar
        (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            // Adds the status bar height to the existing margin, and reassigning the params makes
            // the toolbar relayout.
            topMargin += requireContext().getStatusBarHeight()
            binding.toolbar.layoutParams = this
        }
    }

    override val viewForBind: MaintenanceContract.View get() = this

    /**
     * Only the title, description and back-button keys are applied in setLocalization; the two
     * alternate descriptions are used in showUtilityButtons.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
        "Outage_Page_title",
        "Outage_Page_description",
        "Outage_Page_vornado_description",
        "Outage_Page_proxy_description",
        "Outage_Page_Outage_Page_empty_description",
        "Accessibility_under_maintenance_image",
        "Accessibility_back_button"
    )

    override fun setLocalization(texts: Map<String, String>) {
        this.localizationTexts = texts

        with(texts) {
            binding.title?.text = get("Outage_Page_title")
            binding.description?.text = get("Outage_Page_description")
            binding.toolbar.setNavigationContentDescription(this["Accessibility_back_button"])
        }
    }

    override fun showUtilityButtons(list: ArrayList<TraitEntity>?, useAlternateDescription: Boolean) {
        // For a null or empty list the description is swapped: true selects the vornado text,
        // false the generic empty text. submitList(null) then clears the list.
        if (list.isNullOrEmpty()) {
            binding.description.text = if (useAlternateDescription)
                localizationTexts?.get("Outage_Page_vornado_description")
            else localizationTexts?.get("Outage_Page_Outage_Page_empty_description")
        }
        traitsAdapter.submitList(list)
    }

    override fun applyColors() {
        setTextViewColors(colorsProvider.getColor(), binding.title)
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.title)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.description)

        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun showLoading() {
        // Loading hides content and shows the activity-level progress; hideLoading reverses both.
        binding.description?.isGone = true
        binding.topModulesList?.isGone = true
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        binding.description?.isVisible = true
        binding.topModulesList?.isVisible = true
        showActivityProgress(false, null)
    }

    override fun showBuilding(buildingEntity: BuildingEntity) {
        // Falls back to the app name when the building has no name.
        binding.toolbar?.title = buildingEntity.name ?: requireContext().getString(R.string.app_name)
    }

    companion object
}
