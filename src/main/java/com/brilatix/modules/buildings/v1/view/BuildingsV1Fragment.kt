/*
 * Shows a list of buildings, lets the user confirm a new primary building, and reports the result
 * in dialogs. The fragment builds its Dagger component from the application's app component and
 * injects itself. The presenter then pushes localized texts, building lists, selection results and
 * theme data through the contract's view methods. The texts saved by setLocalization fill every
 * dialog, so a dialog opened before that call has no title or message text.
 */
package com.brilatix.modules.buildings.v1.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.dialogs.BuildingDismissListener
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentBuildingsV1Binding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.buildings.v1.adapter.BuildingsAdapter
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.di.BuildingsV1Component
import com.brilatix.modules.buildings.v1.di.DaggerBuildingsV1Component
import com.brilatix.modules.buildings.v1.presenter.BuildingsV1Presenter
import com.brilatix.utils.extensions.loadThemeImages
import com.brilatix.utils.extensions.setupRecyclerView

class BuildingsV1Fragment : BaseToolbarFragment<BuildingsV1Presenter, BuildingsV1Contract.View, FragmentBuildingsV1Binding>(), BuildingsV1Contract.View {

    companion object

    /**
     * Built on first use, which requires the fragment to be attached to an activity whose
     * application is an HqoApplication; otherwise the cast throws.
     */
    private val component: BuildingsV1Component by lazy {
        DaggerBuildingsV1Component.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuildingsV1Binding
        get() = FragmentBuildingsV1Binding::inflate

    private val toolbarId = R.id.toolbar

    override fun getToolbarId() = toolbarId

    override val viewForBind
        get() = this

    override fun getLocalizationKeys(): List<String> = listOf(
            "profile_primary_building",
            "notifications_page_pop_up_header_warning",
            "auth_Are_you_sure",
            "profile_set_building_to",
            "auth_Cancel",
            "Confirm",
            "OK",
            "Success",
            "profile_successfully_update",
            "Profile",
            "error_warning_no_connection",
            "Accessibility_back_button"
        )

    /**
     * Stays null until setLocalization stores the values for the keys listed above.
     */
    private var texts: Map<String, String>? = null

    val buildingsAdapter: BuildingsAdapter by lazy {
        // A click does nothing when the entity or its uuid is null. Otherwise it opens a
        // confirmation whose message joins the "profile_set_building_to" text and the name with a
        // space, e.g. "Set building to" and "North" give "Set building to North".
        BuildingsAdapter(onBuildingClick = {
            it?.let { entity ->
                it.uuid?.let { uuid ->
                    val context = requireContext()
                    val dialog = AlertDialog.Builder(context)
                        .setTitle(texts?.get("auth_Are_you_sure"))
                        .setMessage("${texts?.get("profile_set_building_to")} ${entity.name}")
                        .setPositiveButton(texts?.get("Confirm")) { _, _ ->
                            presenter.selectBuilding(uuid)
                            // Moves the highlight in the list at once, without waiting for the
                            // presenter's result.
                            buildingsAdapter.selectBuilding(uuid)
                        }
                        .setNegativeButton(texts?.get("auth_Cancel")) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }.create()
                    // The font is applied after create() and before show().
                    dialog.applyDialogFont(fontsProvider.getBoldTypeface())
                    dialog.show()
                }
            }
        }, onEmptyAction = {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(texts?.get("notifications_page_pop_up_header_warning"))
                .setMessage(texts?.get("error_warning_no_connection"))
                .setPositiveButton(texts?.get("OK")) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setCancelable(true)
                .create()
            dialog.applyDialogFont(fontsProvider.getBoldTypeface())
            dialog.show()
        },
            fontsProvider = fontsProvider, colorsProvider = colorsProvider
        )
    }

    /**
     * Reading the lazy component here creates it with this fragment instance as the bound view.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    override fun setLocalization(texts: Map<String, String>) {
        this.texts = texts
        with(binding) {
            // The title and previous-screen views are reached with safe calls, while the toolbar
            // is used directly.
            title?.text = texts["profile_primary_building"]
            previousScreenName?.text = texts["Profile"]
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun showBuildings(list: List<BuildingEntity>?) {
        buildingsAdapter.submitList(list)
    }

    override fun showBuildingDetails(entity: BuildingEntity) {
        // Only highlights the building in the list; an entity without a uuid changes nothing.
        entity.uuid?.let { buildingsAdapter.selectBuilding(it) }
    }

    override fun showSelectedBuilding(buildingUuid: String) {
        val context = requireContext()
        // The dismiss listener gets this fragment and the selected uuid, and runs whether the user
        // taps OK or dismisses the dialog another way.
        AlertDialog.Builder(context)
            .setTitle(texts?.get("Success"))
            .setMessage(texts?.get("profile_successfully_update"))
            .setNeutralButton(texts?.get("OK")) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setOnDismissListener(BuildingDismissListener(this, buildingUuid))
            .show()
    }

    override fun showTheme(entity: ThemeEntity?) {
        // Loading is shown here, and the presenter is told through onImagesLoaded when the images
        // are ready. A null theme reports no background and no logo straight away.
        showLoading()
        // Read from shared preferences with false as the default, and passed on to the image
        // loading.
        val isAdminCustomizable = sharedPreferences.getBoolean("admin-theme-control", false)
        entity?.let {
            it.loadThemeImages(requireContext(), isAdminCustomizable) { background, logo ->
                presenter.onImagesLoaded(background, logo)
            }
        } ?: presenter.onImagesLoaded(null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached once the view exists, because the binding is not available
        // before this point.
        with(binding.buildingsList) {
            adapter = buildingsAdapter
            setupRecyclerView()
        }
    }

    override fun applyColors() {
        val primaryColor = colorsProvider.getColor()
        setTextViewColors(
            primaryColor,
            binding.title,
            binding.previousScreenName
        )
        // The toolbar icon uses the same primary color as the two text views.
        iconTint = colorsProvider.getColor()
    }

    override fun applyFonts() {
        // The title uses the bold typeface, while the back label and subtitle use the regular one.
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.previousScreenName,
            binding.subTitle
        )
    }
}
