/*
 * Shows a scrollable list of open-source licenses under a collapsing toolbar, and opens a license
 * when a row is tapped. bindingInflater supplies the layout binding, and injectDependencies builds
 * the Dagger component from the application's component and this view. The contract callbacks do
 * the rest: the loading pair toggles the activity's progress indicator, showLicenses fills the
 * adapter, and setLocalization fills the toolbar texts for the keys listed in getLocalizationKeys.
 * onViewCreated makes the toolbar the activity's action bar, sets its icons and back handling, and
 * attaches the adapter.
 */
package com.brilatix.modules.opensourcelicenses.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.brilatix.app.HqoApplication
import com.brilatix.core.R
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentOpenSourceLicensesBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity
import com.brilatix.modules.opensourcelicenses.adapter.OpenSourceLicensesAdapter
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.modules.opensourcelicenses.di.DaggerOpenSourceLicensesComponent
import com.brilatix.modules.opensourcelicenses.presenter.OpenSourceLicensesPresenter

class OpenSourceLicensesFragment : BaseFragment<OpenSourceLicensesPresenter, OpenSourceLicensesContract.View, FragmentOpenSourceLicensesBinding>(),
    OpenSourceLicensesContract.View {

    companion object

    /**
     * Clicks on a null entity are ignored.
     */
    private val adapter: OpenSourceLicensesAdapter by lazy {
        // A tapped row is passed to the presenter's router, which opens that license.
        OpenSourceLicensesAdapter(colorsProvider, fontsProvider) { entity ->
            if (entity != null) {
                presenter.router.openLicense(entity)
            }
        }
    }

    /**
     * The component is built on first use, from the app-wide component and this fragment as the
     * view.
     */
    private val component by lazy {
        DaggerOpenSourceLicensesComponent
            .factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override val viewForBind
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOpenSourceLicensesBinding
        get() = FragmentOpenSourceLicensesBinding::inflate

    /**
     * These keys must match the lookups in setLocalization, or the toolbar texts come out null.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Opensource_title_android",
            "Accessibility_back_button"
        )

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun setLocalization(texts: Map<String, String>) {
        // The {appBrand} placeholder in the title is replaced with a fixed brand name. A missing
        // key leaves the title null.
        binding.toolbar?.title = texts["Opensource_title_android"]
            ?.replace("{appBrand}", "EXAMPLEBRAND")

        binding.toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
    }

    override fun showLicenses(list: List<OpenSourceLicenseEntity>) {
        // submitList hands the adapter a new list, and the adapter updates its rows from it.
        adapter.submitList(list)
    }

    override fun applyColors() {
        // Not used
    }

    override fun applyFonts() {
        fontsProvider.applyToolbarFonts(binding.collapsing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.setupToolbar(binding.toolbar)

        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)!!,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)!!
            )
        // The navigation icon goes through the back-press dispatcher, so it acts the same as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.openSourceLicensesList.adapter = adapter
    }
}
