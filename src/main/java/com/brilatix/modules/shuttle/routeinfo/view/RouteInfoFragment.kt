/*
 * Shows the name and description of one shuttle route, loaded by a presenter. A Dagger component
 * is built lazily from the application's app component and injects the presenter. When the view is
 * created, the fragment sets up the toolbar and passes the route id from its arguments to the
 * presenter. The presenter then drives the screen through the loading and route callbacks. Texts,
 * colors and fonts are applied through the base class hooks.
 */
package com.brilatix.modules.shuttle.routeinfo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.getSerializableByKey
import com.brilatix.core.utils.extensions.setHomeAsUpIcon
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setupToolbar
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.FragmentRouteInfoBinding
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.di.DaggerRouteInfoComponent
import com.brilatix.modules.shuttle.routeinfo.di.RouteInfoComponent
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter

class RouteInfoFragment : BaseToolbarFragment<RouteInfoPresenter, RouteInfoContract.View, FragmentRouteInfoBinding>(), RouteInfoContract.View {

    companion object {

        /**
         * The bundle becomes the arguments unchanged and should hold a serializable RouteEntity
         * under "route_entity"; a null bundle leads to an empty route id.
         */
        fun getInstance(bundle: Bundle?) =
            RouteInfoFragment().apply { arguments = bundle }
    }

    override fun getToolbarId() = R.id.toolbar
    /**
     * These keys must match the ones read in setLocalization, or those views receive null text.
     */
    override fun getLocalizationKeys() = listOf(
        "shuttle_screen_more_information",
        "Accessibility_back_button"
    )
    override val viewForBind
        get() = this
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteInfoBinding
        get() = FragmentRouteInfoBinding::inflate

    /**
     * The component is built on first use, which is injection; the activity must be attached and
     * its application must be an HqoApplication, or the cast fails.
     */
    private val component: RouteInfoComponent by lazy {
        DaggerRouteInfoComponent
            .factory()
            .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override fun injectDependencies() = component.inject(this)

    /**
     * Toolbar setup is skipped when the host is not an AppCompatActivity. The route id passed to
     * loadRoute is empty when the argument is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.let { localActivity ->
            localActivity.setupToolbar(binding.toolbar)
            // The !! asserts that both drawables resolve; a missing resource throws here.
            localActivity.setHomeAsUpIcon(
                ResourcesCompat.getDrawable(resources, CoreR.drawable.bg_toolbar_icon, null)!!,
                ResourcesCompat.getDrawable(resources, CoreR.drawable.ic_toolbar_close, null)!!
            )
            // Navigation finishes the whole host activity instead of popping this fragment.
            binding.toolbar.setNavigationOnClickListener { localActivity.finish() }
        }
        // Only the entity's id is passed on; the presenter supplies the displayed data through
        // showRoute.
        presenter.loadRoute(arguments?.getSerializableByKey("route_entity", RouteEntity::class.java)?.id.orEmpty())
    }

    override fun setLocalization(texts: Map<String, String>) = with(binding) {
        moreInformation.text = texts["shuttle_screen_more_information"]
        toolbar.navigationContentDescription = texts["Accessibility_back_button"]
    }

    override fun applyColors() = with(binding) {
        setTextViewColors(colorsProvider.getColor(), name, moreInformation, description)
    }

    override fun applyFonts() = with(binding) {
        applyFontToViews(fontsProvider.getBoldTypeface(), name)
        applyFontToViews(fontsProvider.getRegularTypeface(), moreInformation, description)
    }

    /**
     * Content is hidden while the activity progress shows; hideLoading reverses both.
     */
    override fun showLoading() {
        binding.contentGroup.setVisible(false)
        showActivityProgress(true, null)
    }

    override fun hideLoading() {
        binding.contentGroup.setVisible(true)
        showActivityProgress(false, null)
    }

    /**
     * Visibility is not touched here, so the text appears only once hideLoading shows
     * contentGroup.
     */
    override fun showRoute(routeEntity: RouteEntity) = with(binding) {
        name.text = routeEntity.name
        description.text = routeEntity.description
    }
}
