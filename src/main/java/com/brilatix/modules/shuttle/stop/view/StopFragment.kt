/*
 * Shows one shuttle stop: on view creation it reads route, path and stop values from the fragment
 * arguments, asks the presenter to load the stop, and sets the toolbar title from the route name.
 * `showStop` then fills in the name and address, wires the maps button and fills the schedule
 * list. `showLoading` and `hideLoading` toggle the content group against the activity progress
 * indicator. Fonts, colours and localised texts are applied through the base fragment's hooks.
 */
package com.brilatix.modules.shuttle.stop.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentStopBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.stop.adapter.StopTimeAdapter
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.di.DaggerStopComponent
import com.brilatix.modules.shuttle.stop.di.StopComponent
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter
import com.brilatix.utils.extensions.setupRecyclerView

class StopFragment : BaseToolbarFragment<StopPresenter, StopContract.View, FragmentStopBinding>(), StopContract.View {

    /**
     * Built on first use, so the fragment must be attached to an activity whose application is
     * `HqoApplication`; otherwise the cast throws.
     */
    private val component: StopComponent by lazy {
        DaggerStopComponent
            .factory()
            .create(
                appComponent = (activity?.application as HqoApplication).getAppComponent(),
                stopFragment = this
            )
    }
    override val viewForBind
        get() = this
    /**
     * Created once and reused, so each `showStop` call sends its new list to the same adapter
     * instance.
     */
    private val adapter: StopTimeAdapter by lazy { StopTimeAdapter(fontsProvider) }

    override fun getToolbarId() = R.id.toolbar
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStopBinding
        get() = FragmentStopBinding::inflate
    override fun getLocalizationKeys(): List<String> = listOf(
            "shuttle_screen_open_map",
            "Accessibility_back_button"
        )

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun applyColors() {
        val primaryColor = colorsProvider.getColor()
        setTextViewColors(primaryColor, binding.name, binding.address)
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.name)
        applyFontToViews(fontsProvider.getRegularTypeface(), binding.address, binding.openInMaps)
    }

    override fun showLoading() {
        // Content stays hidden while the progress indicator runs, and `hideLoading` restores it.
        binding.contentGroup.setVisible(false)
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        binding.contentGroup.setVisible(true)
        showActivityProgress(false, null)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Any missing argument reaches `loadStop` as null rather than stopping the load here.
        presenter.loadStop(
            routeId = arguments?.getSerializableByKey<RouteEntity>("route_entity")?.id,
            pathId = arguments?.getString("path_id"),
            stopId = arguments?.getString("stop_id")
        )
        binding.title.text = arguments?.getSerializableByKey<RouteEntity>("route_entity")?.name
    }

    override fun showStop(stop: StopEntity) {
        // The stop name and the `path_name` argument are combined by the `stop_name_format` string
        // resource.
        binding.name.text = getString(R.string.stop_name_format, stop?.name, arguments?.getString("path_name"))
        binding.address.text = stop?.name
        binding.openInMaps.setOnClickListener {
            // Opens the stop in an external maps app
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(stop?.name.orEmpty()))))
        }
        binding.recyclerView?.apply {
            val schedules = stop?.customSchedule
            // Inside `apply`, a plain `adapter` would mean the RecyclerView's own property, so the
            // fragment's adapter needs the `this@StopFragment` label.
            this@StopFragment.adapter.submitList(schedules)
            adapter = this@StopFragment.adapter
        }
        binding.recyclerView.setupRecyclerView()
    }

    override fun setLocalization(textsMap: Map<String, String>) {
        // A key missing from the map sets the text to null.
        binding.openInMaps.text = textsMap["shuttle_screen_open_map"]
        binding.toolbar.navigationContentDescription = textsMap["Accessibility_back_button"]
    }

    companion object
}
