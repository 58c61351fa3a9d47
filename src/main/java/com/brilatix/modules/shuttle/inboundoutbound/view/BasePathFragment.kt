/*
 * Shows the stops of one shuttle route in one direction, with subclasses supplying the direction's
 * title and label. The route comes from the fragment arguments under "route_entity". Once the view
 * exists, its id and title go to the presenter, which answers through showStops, setLocalization
 * and the loading calls. Localized texts are kept in a field so the adapter and the no-connection
 * dialog can use them. Tapping a stop hands the route, title, label and stop id to the presenter's
 * router.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentPathBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.inboundoutbound.adapter.StopsAdapter
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.di.DaggerPathComponent
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter

abstract class BasePathFragment : BaseFragment<PathPresenter, PathContract.View, FragmentPathBinding>(), PathContract.View {

    /**
     * Stays null until setLocalization runs; every reader uses safe calls and passes null while it
     * is unset.
     */
    private var localization: Map<String, String>? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPathBinding =
        FragmentPathBinding::inflate

    override val viewForBind get() = this

    /**
     * Built on first use from the application's app component, so the fragment must be attached
     * and its application must be an HqoApplication, or the cast throws.
     */
    private val component by lazy {
        DaggerPathComponent.factory().create(
            component = (activity?.application as HqoApplication).getAppComponent(),
            fragment = this@BasePathFragment
        )
    }

    /**
     * Created on first access, so it keeps the map localization holds at that moment; a later
     * setLocalization call does not reach the adapter.
     */
    private val adapter by lazy {
        StopsAdapter(
            onStopClick = { stopEntity ->
                presenter.router.showRoute(getRouteEntity(), getRouteTitle(), getDirectionLabel(), stopEntity?.id)
            },
            onActionClick = { showConnectionAlert() },
            translations = localization,
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops are requested only when the arguments hold a route with a non-null id; otherwise
        // nothing is loaded.
        getRouteEntity()?.id?.let { presenter.loadStops(it, getRouteTitle()) }
    }

    override fun injectDependencies() = component.inject(this@BasePathFragment)

    override fun applyColors() {}

    override fun applyFonts() {
        applyFontToViews(
            fontsProvider.getRegularTypeface(),
            binding.notInService,
            binding.notInServiceDescription
        )
    }

    override fun setLocalization(texts: Map<String, String>) {
        localization = texts
        binding.notInService.text = texts["shuttle_screen_shuttle_inactive"]
        // Joins the route name and warning text with a space; a null name or text is printed as
        // "null" by the string template.
        binding.notInServiceDescription.text = "${getRouteEntity()?.name} ${texts["shuttle_screen_warning_text"]}"
    }

    override fun getLocalizationKeys(): List<String> = listOf(
        "notifications_page_pop_up_header_warning",
        "OK",
        "error_warning_no_connection",
        "shuttle_screen_min",
        "shuttle_screen_next_at",
        "shuttle_screen_not_active",
        "shuttle_screen_shuttle_inactive",
        "shuttle_screen_warning_text"
    )

    override fun showStops(list: List<StopEntity>) {
        // An empty list only reveals the empty view and leaves the adapter unattached.
        if (list.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
        } else {
            binding.recyclerView.adapter = adapter.apply { submitList(list) }
        }
    }

    override fun showLoading() = showActivityProgress(true, null)

    override fun hideLoading() = showActivityProgress(false, null)

    fun getRouteEntity() = arguments?.getSerializableByKey("route_entity", RouteEntity::class.java)

    abstract fun getRouteTitle(): String

    abstract fun getDirectionLabel(): String

    private fun showConnectionAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(localization?.get("notifications_page_pop_up_header_warning"))
            .setMessage(localization?.get("error_warning_no_connection"))
            .setPositiveButton(localization?.get("OK")) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }
}
