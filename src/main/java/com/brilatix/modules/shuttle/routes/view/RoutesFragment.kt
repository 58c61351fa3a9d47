/*
 * Shows the shuttle routes in a recycler view and connects the list to the presenter's router.
 * injectDependencies builds a Dagger component from the application's app component with this
 * fragment. Localized strings are requested by the keys in getLocalizationKeys and arrive through
 * setLocalization. showRoutes then fills the list. Tapping a route asks the router to open it, and
 * the adapter's second callback shows a warning dialog built from those strings.
 */
package com.brilatix.modules.shuttle.routes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.app.HqoApplication
import com.brilatix.core.R
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.applyToolbarFonts
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.databinding.FragmentAmenitiesBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.routes.adapter.RoutesAdapter
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.di.DaggerRoutesComponent
import com.brilatix.modules.shuttle.routes.di.RoutesComponent
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter

class RoutesFragment : BaseFragment<RoutesPresenter, RoutesContract.View, FragmentAmenitiesBinding>(),
    RoutesContract.View {

    companion object {
        fun getInstance(extras: Bundle?): RoutesFragment {
            return RoutesFragment().apply { arguments = extras }
        }
    }

    /**
     * Built on first access, in showRoutes, so it receives the localization map as it is at that
     * moment: null if setLocalization has not run yet, and it does not see a map set afterwards.
     */
    private val adapter: RoutesAdapter by lazy {
        RoutesAdapter(
            { entity ->
                presenter.router.openRoute(entity)
            },
            {
                // Unlike the adapter argument, this lambda reads the localization field each time
                // the dialog is shown. While the field is still null, the title, message and
                // button text are all null.
                AlertDialog.Builder(requireContext())
                    .setTitle(localization?.get("notifications_page_pop_up_header_warning"))
                    .setMessage(localization?.get("error_warning_no_connection"))
                    .setPositiveButton(
                        localization?.get("OK")
                    ) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(true)
                    .show()
            },
            getPrimaryColor(),
            localization,
            fontsProvider,
            colorsProvider,
        )
    }

    /**
     * Null until setLocalization stores the map.
     */
    private var localization: Map<String, String>? = null

    private val component: RoutesComponent by lazy {
        // The cast requires an attached activity whose application is HqoApplication; a null
        // activity or a different application class makes it throw.
        DaggerRoutesComponent.factory().create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    /**
     * Every key that this class looks up in the localization map is listed here.
     */
    override fun getLocalizationKeys(): MutableList<String> {
        return mutableListOf(
            "notifications_page_pop_up_header_warning",
            "OK",
            "error_warning_no_connection",
            "shuttle_screen_animated_text",
            "shuttle_screen_shuttle_active",
            "Accessibility_back_button",
        )
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Reuses the amenities layout binding, whose toolbar, recycler view and text views this
     * fragment addresses.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmenitiesBinding
        get() = FragmentAmenitiesBinding::inflate

    override val viewForBind
        get() = this

    override fun applyColors() {
        // no-op
    }

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.noContentTitleText,
            binding.loadingText,
        )
        // collapsingToolbar is nullable in this binding, so toolbar fonts are applied only when
        // the inflated layout contains that view.
        binding.collapsingToolbar?.let { fontsProvider.applyToolbarFonts(it) }
    }

    override fun showLoading() {
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        showActivityProgress(false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.apply { setupToolbar(binding.toolbar) }
        (requireActivity() as? AppCompatActivity)?.apply {
            // Both drawables are non-null asserted, so a resource that fails to load throws here.
            setHomeAsUpIcon(
                ResourcesCompat.getDrawable(resources, R.drawable.bg_toolbar_icon, null)!!,
                ResourcesCompat.getDrawable(resources, R.drawable.ic_toolbar_close, null)!!
            )
        }
        // Navigation closes the whole host activity rather than popping a fragment.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun showRoutes(routes: List<RouteEntity>?) {
        with(binding) {
            // The layout manager and adapter are assigned on every call, but the lazy adapter is
            // the same instance each time; routes may be null and are handed to submitList
            // unchanged.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter.apply { submitList(routes) }
        }
    }

    override fun setLocalization(localization: Map<String, String>) {
        // Stored first so that a dialog opened later uses these strings. A missing key leaves the
        // activity title or the navigation content description null.
        this.localization = localization
        (requireActivity() as? AppCompatActivity)?.title = localization["shuttle_screen_animated_text"]
        binding.toolbar.navigationContentDescription = localization["Accessibility_back_button"]
    }
}
