/*
 * Shows amenity categories in a list that loads page by page and opens an amenity's details when a
 * row is tapped or when a uuid argument names one. onViewCreated sets up the toolbar and the
 * RecyclerView, whose scroll listener asks the presenter for the next page. The presenter then
 * calls showLoading, hideLoading and showCategories. Each page is merged into what the adapter
 * already holds, so one adapter instance carries the whole list. Taps and the uuid lookup both go
 * through presenter.router.openAmenity.
 */
package com.brilatix.modules.amenities.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.app.HqoApplication
import com.brilatix.core.R
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentAmenitiesBinding
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.modules.amenities.adapter.AmenitiesAdapter
import com.brilatix.modules.amenities.adapter.RecyclerOnScrollListenerAdapter
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.di.AmenitiesComponent
import com.brilatix.modules.amenities.di.DaggerAmenitiesComponent
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter

@StabilityInferred(parameters = 0)
class AmenitiesFragment : BaseFragment<AmenitiesPresenter, AmenitiesContract.View, FragmentAmenitiesBinding>(), AmenitiesContract.View {

    /**
     * Assigned only in onViewCreated. An empty page in showCategories reads it, so that call must
     * not come before the view is created, or the lateinit access throws.
     */
    private lateinit var onScrollListener: RecyclerOnScrollListenerAdapter

    /**
     * setLocalization reads the texts map by these same two keys.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            TITLE,
            ACCESSIBILITY_BACK_BUTTON,
        )

    override fun setLocalization(texts: Map<String, String>) {
        val binding = binding as FragmentAmenitiesBinding
        (requireActivity() as? AppCompatActivity)?.run {
            // A passed title wins over the localized text, which falls back to the string
            // resource.
            title = arguments?.getString(ARGUMENT_TITLE)
                ?: texts[TITLE] ?: `$InternalALPlugin`.getFormattedString(com.brilatix.R.string.title_amenities, this@AmenitiesFragment)
        }
        // A missing key sets the content description to null.
        binding.toolbar.navigationContentDescription = texts[ACCESSIBILITY_BACK_BUTTON]
    }

    /**
     * Built once, on first access, and the preference flag is read at that moment only. Later
     * changes to the preference do not reach an adapter that already exists.
     */
    private val adapter by lazy {
        val homescreenUiRefresh = sharedPreferences.getBoolean(HOMESCREEN_UI_REFRESH, false)
        AmenitiesAdapter(
            { amenity, view ->
                val sharedElementPairs = view?.let {
                    // A tapped view yields a single shared-element pair. A null view navigates
                    // with no shared elements.
                    mapOf(it.getTransitionPair())
                } ?: emptyMap()
                presenter.router.openAmenity(amenity, sharedElementPairs)
            },
            fontsProvider, colorsProvider, homescreenUiRefresh
        )
    }

    /**
     * Created once and cached. The cast fails if the fragment has no activity or if the
     * application is not an HqoApplication.
     */
    private val component: AmenitiesComponent by lazy {
        DaggerAmenitiesComponent.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenitiesBinding
        get() = FragmentAmenitiesBinding::inflate
    override val viewForBind
        get() = this

    override fun injectDependencies() {
        component.inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentAmenitiesBinding
        (requireActivity() as? AppCompatActivity)?.run {
            setupToolbar(binding.toolbar)
        }
        (requireActivity() as? AppCompatActivity)?.setHomeAsUpIcon(
            ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)!!,
            ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_back, null)!!,
        )
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.run {
            binding.recyclerView.apply {
                val manager = LinearLayoutManager(requireContext())
                layoutManager = manager

                // The listener is built with the same layout manager that is set on the list, and
                // each page it reports is passed straight to the presenter.
                onScrollListener = object : RecyclerOnScrollListenerAdapter(manager) {
                    override fun onLoadMore(page: Int) {
                        presenter.loadCategories(page)
                    }
                }
                addOnScrollListener(onScrollListener)
                // The qualifier is needed because, inside apply, a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@AmenitiesFragment.adapter
            }
        }
    }

    override fun showLoading() {
        val binding = binding as FragmentAmenitiesBinding
        // Loading hides both the list and the empty text. hideLoading only removes the progress
        // view, and showCategories decides which of the other two comes back.
        binding.recyclerView?.setVisibility(View.GONE)
        binding.noContentTitleText?.setVisibility(View.GONE)
        binding.progressLayout?.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        val binding = binding as FragmentAmenitiesBinding
        binding.progressLayout?.setVisibility(View.GONE)
    }

    override fun showCategories(categories: List<AmenityCategoryEntity>) {
        val binding = binding as FragmentAmenitiesBinding
        // A copy, so the new page is appended without changing the list the adapter holds.
        val list = adapter.currentList.toMutableList()

        categories?.let { newCategories ->
            list.addAll(newCategories)

            if (newCategories.isEmpty()) {
                onScrollListener.resetLoading()
            }

            // distinctBy keeps the first occurrence. With [A(1), B(2)] already shown and a page of
            // [B'(2), C(3)], the result is [A, B, C], and B' is dropped.
            val items = list
                    .distinctBy { it.uuid }
                    .toMutableList()
            if (items.size > 1) {
                // sortBy is stable, so categories with equal weight keep their arrival order.
                items.sortBy { it.categoryWeight }
            }
            adapter.submitList(items)

            // This runs only when a non-blank uuid was passed in the arguments.
            val amenityUuid = arguments?.getString(ARGUMENT_AMENITY_UUID, "") ?: ""
            if (amenityUuid.isNotBlank()) {
                // Searches the amenities of every category loaded so far. The argument is removed
                // whether or not a match is found, so this lookup runs once.
                val amenity = items
                        .flatMap { it.amenities.orEmpty() }
                        .firstOrNull { it.uuid == (arguments?.getString(ARGUMENT_AMENITY_UUID, "") ?: "") }
                amenity?.let {
                    presenter.router.openAmenity(it, emptyMap())
                }
                arguments?.remove(ARGUMENT_AMENITY_UUID)
            }
        }

        // Visibility follows what the adapter holds, so an empty adapter shows the no-content text
        // instead of the list.
        binding.recyclerView.setVisible(adapter.currentList.isNotEmpty())
        binding.noContentTitleText?.setVisibility(
            if (adapter.currentList.isEmpty()) View.VISIBLE else View.GONE
        )
    }

    override fun applyFonts() {
        val binding = binding as FragmentAmenitiesBinding
        applyFontToViews(
            fontsProvider.getDuotoneTypeface(),
            binding.noContentTitleText,
            binding.loadingText
        )
        binding.run {
            val duotoneTypeface = fontsProvider.getDuotoneTypeface()
            applyFontToViews(duotoneTypeface, noContentTitleText, loadingText)
            // The collapsed title always uses the duotone typeface. The expanded title changes
            // only when a brands typeface is available.
            collapsingToolbar?.setCollapsedTitleTypeface(duotoneTypeface)
            fontsProvider.getBrandsTypeface()?.run {
                collapsingToolbar?.setExpandedTitleTypeface(this)
            }
        }
    }

    override fun applyColors() {
        val binding = binding as FragmentAmenitiesBinding
        // Only the loading text is recoloured here.
        setTextViewColors(
            colorsProvider.getColor(),
            binding.loadingText,
        )
    }

    /**
     * TITLE and ACCESSIBILITY_BACK_BUTTON key the localization map. The ARGUMENT_ keys are read
     * from the fragment arguments, and HOMESCREEN_UI_REFRESH from sharedPreferences.
     */
    companion object {

        private const val TITLE = "Amenities_title"
        private const val ARGUMENT_TITLE = "title"
        private const val ARGUMENT_AMENITY_UUID = "amenity_uuid"

        private const val ACCESSIBILITY_BACK_BUTTON = "Accessibility_back_button"

        private const val HOMESCREEN_UI_REFRESH = "homescreen-ui-refresh"

    }

}
