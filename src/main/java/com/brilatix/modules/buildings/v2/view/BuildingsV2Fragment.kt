/*
 * Shows a list of buildings in a collapsing-toolbar screen and lets the user pick and save one as
 * their primary building. The presenter drives the screen through the contract methods: it
 * supplies localized text, the building list, the current building and the loading state. The
 * fragment sorts the list and passes it to the adapter. It records taps in selectedBuilding and
 * sends the choice back through handleSavePrimaryBuildingButtonClick when Save is pressed. Theme
 * loading always ends in presenter.onBitmapsLoaded, whether or not an image was loaded.
 */
package com.brilatix.modules.buildings.v2.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.ui.components.CustomViewOutlineProvider
import com.brilatix.core.utils.extensions.applyDialogFont
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyRoundedOutline
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.ifNotEmpty
import com.brilatix.core.utils.extensions.loadImageAsBitmap
import com.brilatix.core.utils.extensions.saveBitmapToFile
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentBuildingsV2Binding
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.modules.buildings.v2.adapter.BuildingsV2Adapter
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.di.BuildingsV2Component
import com.brilatix.modules.buildings.v2.di.DaggerBuildingsV2Component
import com.brilatix.modules.buildings.v2.presenter.BuildingsV2Presenter
import com.brilatix.utils.extensions.getActionBarSize
import com.brilatix.utils.themeprovider.ThemeProviderFactory

class BuildingsV2Fragment : BaseFragment<BuildingsV2Presenter, BuildingsV2Contract.View, FragmentBuildingsV2Binding>(),
    BuildingsV2Contract.View {

    /**
     * Built on first access, either when the list is attached in onViewCreated or by
     * showBuildings. A tap on a building only records the selection, and buildings without a uuid
     * are ignored. Nothing is saved until the Save button is pressed.
     */
    private val buildingsAdapter by lazy {
        BuildingsV2Adapter(
            onBuildingClick = { building ->
                if (building.uuid != null)
                    selectedBuilding = building
            },
            onMoreClick = {
                AlertDialog.Builder(requireContext())
                    .setTitle(localization?.get("notifications_page_pop_up_header_warning"))
                    .setMessage(localization?.get("error_warning_no_connection"))
                    .setPositiveButton(localization?.get("OK")) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(true)
                    .create()
                    .also {
                        // Falls back to the dialog's default font when no bold typeface is
                        // provided. The texts above read localization with ?., so they are null
                        // until setLocalization has run.
                        it.applyDialogFont(fontsProvider.getBoldTypeface())
                        it.show()
                    }
            },
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )
    }

    /**
     * Null until the presenter calls setLocalization.
     */
    private var localization: Map<String, String>? = null
    override val viewForBind
        get() = this

    var selectedBuilding: BuildingEntity? = null

    /**
     * Requires an attached activity whose application is an HqoApplication. The fragment is passed
     * in as the component's view, so injectDependencies must not run before the fragment is
     * attached.
     */
    private val component: BuildingsV2Component by lazy {
        DaggerBuildingsV2Component.factory()
            .create(
                (activity?.application as HqoApplication).getAppComponent(),
                this@BuildingsV2Fragment
            )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBuildingsV2Binding
        get() = FragmentBuildingsV2Binding::inflate

    companion object {}

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Despite its name, colorPrimary holds the action bar height. For example, a 56px bar
            // plus a 4px quarter margin gives a margin of 60, which is the top offset of the
            // expanded title.
            val colorPrimary = requireContext().getActionBarSize()
            val margin = resources.getDimensionPixelSize(R.dimen.default_quarter_margin) +
                    colorPrimary
            collapsing.expandedTitleMarginTop = margin
            appbar.apply {
                layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Makes the app bar tall enough for the offset, a 28-size title line and a
                    // half margin, so the expanded title fits under the toolbar.
                    height = margin + resources.getDimensionPixelSize(R.dimen.text_size_28) +
                            resources.getDimensionPixelSize(R.dimen.default_half_margin)

                }
            }

            (requireActivity() as? AppCompatActivity)?.setupToolbar(toolbar)
            (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_back_arrow_black,
                    null
                )!!
            )
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            buildingsList.adapter = buildingsAdapter
            buildingSelectionButton.setOnClickListener {
                // The save request uses only the name and uuid of the selection. Nothing happens
                // if no building is selected or if the selection has no uuid.
                selectedBuilding?.uuid?.let { uuid ->
                    presenter.handleSavePrimaryBuildingButtonClick(
                        BuildingEntity(name = selectedBuilding!!.name, uuid = uuid))
                }
            }

            // The ripple is tinted with the primary color from BaseFragment.
            buildingSelectionButton.background =
                createRippleDrawable(getPrimaryColor(), requireContext())

            buildingSelectionToast.applyRoundedOutline(
                roundArea = CustomViewOutlineProvider.RoundedArea.DEFAULT,
                radius = resources.getDimensionPixelSize(R.dimen.new_language_picker_toast_radius)
            )

            buildingSelectionToastCloseButton.setOnClickListener {
                buildingSelectionToast.setVisible(false)
            }
        }
    }

    /**
     * Applies the same provider color to both the expanded and the collapsed title.
     */
    override fun applyColors() {
        with(binding) {
            val textColor = colorsProvider.getColor()

            collapsing.setExpandedTitleColor(textColor)
            collapsing.setCollapsedTitleTextColor(textColor)
        }
    }

    override fun showTheme(themeEntity: ThemeEntity?) {
        // The progress shown here is expected to be cleared by the presenter through hideLoading
        // once onBitmapsLoaded has been called.
        showLoading()
        val themeControlledByAdmin = sharedPreferences.getBoolean("admin-theme-control", false)
        // Every branch reports to presenter.onBitmapsLoaded. If there is no theme, no background
        // image, or ifNotEmpty yields null, both arguments are null. A failed download passes only
        // the logo background.
        themeEntity?.let { theme ->
            val context = requireContext()
            theme.backgroundImage?.ifNotEmpty { url ->
                ThemeProviderFactory(
                    context = context,
                    themeEntity = theme,
                    overlayEnabled = false,
                    isAdminControlled = themeControlledByAdmin
                ).apply {
                    // The stored backgroundImage value is a path that gets formatted into the
                    // image host URL template.
                    val imageUrl = "https://images.example/%s".format(url)
                    context.loadImageAsBitmap(
                        url = imageUrl,
                        onLoadStarted = {},
                        onBitmapLoaded = { resource ->
                            getLogoBitmap({ background ->
                                resource?.let {
                                    // The downloaded bitmap is written to file before the
                                    // presenter is notified, so it exists by the time
                                    // onBitmapsLoaded runs.
                                    saveBitmapToFile(requireContext(), it, "default_app_background.png")
                                }
                                presenter.onBitmapsLoaded(resource, background)
                            }, false)
                        },
                        onImageFailed = {
                            getLogoBitmap({ background -> presenter.onBitmapsLoaded(null, background) }, false)
                        }
                    )
                }
            } ?: presenter.onBitmapsLoaded(null, null)
        } ?: run {
            presenter.onBitmapsLoaded(null, null)
        }
    }

    override fun applyFonts() {
        with(binding) {
            // If no bold typeface is provided, falls back to the default family at weight 500, not
            // italic.
            val titleFont = fontsProvider.getBoldTypeface() ?: Typeface.create(Typeface.DEFAULT, 500, false)
            collapsing?.setCollapsedTitleTypeface(titleFont)
            collapsing?.setExpandedTitleTypeface(titleFont)

            applyFontToViews(fontsProvider.getRegularTypeface(), buildingSelectionToastTitle)
        }
    }

    /**
     * Keeps the map for the warning dialog and sets every visible text on the screen at once.
     */
    override fun setLocalization(localization: Map<String, String>) {
        this.localization = localization
        (requireActivity() as? AppCompatActivity)?.title = localization["profile_primary_building"]
        binding.apply {
            buildingSelectionButton.text = localization["Save"]
            toolbar.navigationContentDescription =
                localization["Accessibility_back_button"]
            buildingSelectionToastTitle.text =
                localization["profile_primary_building_saved"]
        }
    }

    /**
     * Every key this class reads from localization appears in this list.
     */
    override fun getLocalizationKeys(): MutableList<String> {
        return mutableListOf(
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
            "Accessibility_back_button",
            "Save",
            "profile_primary_building_saved"
        )
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    /**
     * The saved-confirmation toast is visible exactly while isLoading is true. The user can also
     * close it early with its close button.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.buildingSelectionToast.setVisible(isLoading)
    }

    override fun showBuildings(buildings: List<BuildingEntity>?) {
        // Sorts case-insensitively by displayName when it is non-empty, otherwise by name. For
        // example, displayName "alpha" and a building named "Beta" with no displayName sort as
        // "alpha" then "beta". Entries whose key is null come first, and a null list is passed on
        // to the adapter as null.
        val sortedBuildings = buildings?.sortedBy {
            if(!it.displayName.isNullOrEmpty()) {
                it.displayName?.lowercase()
            } else {
                it.name?.lowercase()
            }
        }
        buildingsAdapter.submitList(sortedBuildings)
    }

    override fun showBuilding(building: BuildingEntity) {
        // Stores the presenter's current building so that Save works without a tap, and highlights
        // it in the adapter by uuid.
        selectedBuilding = building
        buildingsAdapter.selectBuilding(building.uuid)
    }

    override fun showSelectedBuilding(building: BuildingEntity?) {
        // A null building or a null uuid becomes an empty string before reaching the presenter.
        presenter.loadDefaultBuildingConfig(building?.uuid.orEmpty())
    }
}
