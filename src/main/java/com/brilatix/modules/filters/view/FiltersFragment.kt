/*
 * Shows the filter categories in a flex list laid out in wrapping rows, and keeps the chosen ones
 * in the presenter's selectedCategories collection. The presenter pushes data in through
 * showCategories, setLocalization and the loading hooks. Each item click toggles membership in
 * that collection. Preselected categories from the fragment arguments are copied into both the
 * presenter and the adapter. The toolbar back arrow, back requests routed through tryPopBackStack
 * and the show-results button all call presenter.submitSelection.
 */
package com.brilatix.modules.filters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brilatix.R
import filters.FiltersClickListener
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRippleDrawable
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentFiltersBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.modules.filters.adapter.FiltersAdapter
import com.brilatix.modules.filters.contract.FiltersContract
import com.brilatix.modules.filters.di.DaggerFiltersComponent
import com.brilatix.modules.filters.di.FiltersComponent
import com.brilatix.modules.filters.presenter.FiltersPresenter

class FiltersFragment : BaseToolbarFragment<FiltersPresenter, FiltersContract.View, FragmentFiltersBinding>(), FiltersContract.View {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFiltersBinding
        get() = FragmentFiltersBinding::inflate
    override fun getToolbarId(): Int = R.id.toolbar
    override val viewForBind
        get() = this
    /**
     * Assigned only in showCategories, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var items: List<CategoryDataEntity>
    internal lateinit var localizedTexts: Map<String, String>
    /**
     * Built on first access, which must come after attachment: with a null activity or an
     * application that is not HqoApplication, the cast throws.
     */
    private val component: FiltersComponent by lazy {
        DaggerFiltersComponent.factory().create(
            (activity?.application as HqoApplication).getAppComponent(),
            this
        )
    }

    /**
     * Every back request submits the current selection instead of popping, and returning true
     * reports the back event as handled.
     */
    override fun tryPopBackStack(setUp: Boolean): Boolean {
        presenter.submitSelection()
        return true
    }

    override fun injectDependencies() = component.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // as? yields null for any other activity type, and toolbar setup is then skipped.
        val appCompatActivity = requireActivity() as? AppCompatActivity
        appCompatActivity?.apply {

            setupToolbar(binding.toolbar)
        }
        binding.toolbar.setNavigationOnClickListener {
            tryPopBackStack(true)
        }
        binding.clearAll.setOnClickListener(FiltersClickListener(this, 1))
        binding.showResults.background = createRippleDrawable(getPrimaryColor(), requireContext())
        binding.showResults.setOnClickListener {
            presenter.submitSelection()
        }
    }

    /**
     * Each call replaces both the layout manager and the adapter, so a repeated call rebuilds the
     * list from the new items.
     */
    override fun showCategories(items: List<CategoryDataEntity>) {
        this.items = items
        val layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        binding.filtersList.apply {
            this@apply.layoutManager = layoutManager
            // On each click the item is removed from the presenter's selection if it is already
            // there, and added otherwise.
            val adapter = FiltersAdapter(
                { item ->
                    if (presenter.selectedCategories.contains(item)) {
                        presenter.selectedCategories.remove(item)
                    } else {
                        presenter.selectedCategories.add(item)
                    }
                },
                fontsProvider
            )
                .apply {
                    submitList(this@FiltersFragment.items)
                }
            this@apply.adapter = adapter
        }

        // Preselection is skipped when the arguments or the list are absent. Otherwise it is
        // written to the adapter's own selectedCategories, and notifyDataSetChanged redraws every
        // row so the preselected items appear chosen.
        arguments?.getParcelableArrayList<CategoryDataEntity>("selected_filter_categories")?.let { selected ->
            presenter.selectedCategories.addAll(selected)
            val adapter = (binding.filtersList.adapter as? FiltersAdapter)?.apply {
                selectedCategories.addAll(selected)
            }
            adapter?.notifyDataSetChanged()
            presenter.selectedCategories.addAll(selected)
        }
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getRegularTypeface(),
            binding.clearAll,
            binding.filtersTitle)
        fontsProvider.getBoldTypeface().apply {
            binding.collapsing.setCollapsedTitleTypeface(this)
            applyFontToViews(this,
                binding.showResults)
        }
        // The nullable result goes through let, so the expanded title keeps its current typeface
        // when none is returned.
        fontsProvider.getBoldTypeface()?.let {
            binding.collapsing.setExpandedTitleTypeface(it)
        }
    }

    override fun applyColors() {
        val primaryColor = colorsProvider.getColor()
        binding.collapsing.apply {
            setExpandedTitleColor(primaryColor)
            setCollapsedTitleTextColor(primaryColor)
        }
    }

    override fun setLocalization(texts: Map<String, String>) {
        localizedTexts = texts
        binding.collapsing.title = texts["Filter"]
        binding.filtersTitle.text = texts["Filter_section_title"]
        binding.clearAll.text = texts["Clear_all"]
        binding.showResults.text = texts["Filter_Show_results"]
        binding.toolbar.navigationContentDescription = texts["Accessibility_back_button"]
        // Passing 0 means UNSPECIFIED in both axes, so the footer reports its natural height with
        // the new texts. The list's bottom padding is then set to that height to leave room for
        // the footer.
        binding.footer.measure(0, 0)
        binding.contentList.updatePadding(bottom = binding.footer.measuredHeight)
    }

    /**
     * These keys are requested for setLocalization. A key that is read there but missing here
     * gives null, which blanks that text.
     */
    override fun getLocalizationKeys() = listOf(
        "Filter",
        "Clear_all",
        "Filter_section_title",
        "Filter_Show_results",
        "Accessibility_back_button"
    )

    /**
     * Loading state is shown through the activity's progress indicator, not a view inside this
     * fragment.
     */
    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    companion object

}
