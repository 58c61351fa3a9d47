/*
 * Shows a screen listing A/B test flag values, each a string key paired with an LDValue, under a
 * collapsing toolbar titled by the entity string given to newInstance. The fragment builds its
 * Dagger component lazily from the application's app component and injects itself, and viewForBind
 * hands the base fragment this instance as the view contract. Search text changes and submissions
 * both go to the presenter's filterVariations. showVariations, called through the view contract,
 * replaces the list adapter with a new one holding the given map, and clicks on its rows go back
 * to the presenter.
 */
package com.brilatix.modules.locallogger.abtests.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat

import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentAbTestsLoggerBinding
import com.brilatix.modules.locallogger.abtests.adapter.AbTestsLoggerAdapter
import com.brilatix.modules.locallogger.abtests.contract.AbTestsLoggerContract
import com.brilatix.modules.locallogger.abtests.di.DaggerAbTestsLoggerComponent
import com.brilatix.modules.locallogger.abtests.presenter.AbTestsLoggerPresenter
import androidx.core.os.bundleOf
import com.brilatix.utils.extensions.getActionBarSize
import com.launchdarkly.sdk.LDValue

class AbTestsLoggerFragment : BaseFragment<AbTestsLoggerPresenter, AbTestsLoggerContract.View, FragmentAbTestsLoggerBinding>(),
    AbTestsLoggerContract.View {

    companion object {
        const val EXTRA_LOCAL_LOGGER_ENTITY = "local_logger_entity"

        /**
         * The title travels in the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(entity: String) = AbTestsLoggerFragment().apply {
            arguments = bundleOf(EXTRA_LOCAL_LOGGER_ENTITY to entity)
        }
    }

    override fun getLocalizationKeys(): List<String> = listOf()

    override fun setLocalization(texts: Map<String, String>) {}

    /**
     * Built on first access; the cast requires the fragment to be attached to an activity whose
     * application is HqoApplication, and throws otherwise.
     */
    private val componentLazy = lazy {
        DaggerAbTestsLoggerComponent.newFactory().create(
            (activity?.application as HqoApplication).appComponent,
            this
        )
    }

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun applyFonts() {}

    override fun applyColors() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The expanded title sits one action bar height plus a quarter margin below the top, for
        // example a 56px action bar and a 4px margin give 60px.
        val context = requireContext()
        val actionBarSize = context.getActionBarSize()
        val collapsedTitleTopMarginExtra = resources.getDimensionPixelSize(R.dimen.default_quarter_margin)
        val collapsedTitleTopMargin = collapsedTitleTopMarginExtra + actionBarSize
        val toolbar = binding.toolbar

        // Falls back to an empty title when no entity argument was passed.
        toolbar.title = arguments?.getString(EXTRA_LOCAL_LOGGER_ENTITY) ?: ""
        binding.collapsing.setExpandedTitleMarginTop(collapsedTitleTopMargin)

        val appBarLayout = binding.appbar
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The app bar height adds a 28-size text line and a half margin to the title offset, so
        // with the 60px above, 28px and 8px give 96px, just enough for the expanded title.
        layoutParams.height = collapsedTitleTopMargin + resources.getDimensionPixelSize(R.dimen.text_size_28) +
                resources.getDimensionPixelSize(R.dimen.default_half_margin)
        appBarLayout.layoutParams = layoutParams

        val activity = requireActivity()
        // Toolbar setup and the back icon need an AppCompatActivity, and on any other host both
        // steps are skipped.
        if (activity is AppCompatActivity) {
            activity.setupToolbar(toolbar)
        }
        if (activity is AppCompatActivity) {
            // The !! asserts that both drawables resolve; a missing resource throws here.
            activity.setHomeAsUpIcon(
                ResourcesCompat.getDrawable(resources, CoreR.drawable.bg_toolbar_icon, null)!!,
                ResourcesCompat.getDrawable(resources, CoreR.drawable.ic_toolbar_back, null)!!
            )
        }

        // Back navigation pops the parent fragment manager's back stack instead of finishing the
        // activity.
        toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // Filtering runs on every keystroke as well as on submit, and returning false lets the
        // SearchView also perform its default action.
        binding.abTestsSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.filterVariations(query)
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                presenter.filterVariations(query)
                return false
            }
        })
    }

    /**
     * Both loading methods drive the host's progress indicator through the base fragment, with no
     * message.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override val viewForBind: AbTestsLoggerContract.View
        get() = this

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAbTestsLoggerBinding
        get() = FragmentAbTestsLoggerBinding::inflate

    /**
     * Each call installs a fresh adapter, so nothing is diffed against the previous list. The map
     * becomes key-value pairs in its iteration order, and a row click reaches the presenter
     * without the clicked entry.
     */
    override fun showVariations(abTestVariationValues: Map<String, LDValue>) {
        binding.abTestsList.adapter = AbTestsLoggerAdapter(onVariationClick = {
            presenter.clickVariation()
        }).apply {
            submitList(abTestVariationValues.toList())
        }
    }
}
