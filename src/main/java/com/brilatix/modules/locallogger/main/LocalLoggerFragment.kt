/*
 * Builds a debug menu screen made of five vertical lists: tools, features, active SDKs, inactive
 * SDKs and other entries, each backed by its own LocalLoggerAdapter. Three lists are filled from
 * string-array resources and two from presenter.filterSdks, called with true and with false.
 * onLocalizationLoaded creates and fills every list, and setLocalization labels the toolbar back
 * button. Tapping an item in the tools list picks a destination by the item's exact text, while a
 * tap in any of the other four lists opens LocalLoggerDetailsFragment with the tapped text.
 */
package com.brilatix.modules.locallogger.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.chuckerteam.chucker.api.Chucker
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.FragmentLocalLoggerBinding
import com.brilatix.modules.locallogger.abtests.view.AbTestsLoggerFragment
import com.brilatix.modules.locallogger.details.view.LocalLoggerDetailsFragment
import com.brilatix.modules.locallogger.haptic.view.HapticSamplesFragment
import com.brilatix.modules.locallogger.main.adapter.LocalLoggerAdapter
import com.brilatix.modules.locallogger.main.contract.LocalLoggerContract
import com.brilatix.modules.locallogger.main.di.DaggerLocalLoggerComponent
import com.brilatix.modules.locallogger.main.di.LocalLoggerComponent
import com.brilatix.modules.locallogger.main.presenter.LocalLoggerPresenter
import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment

class LocalLoggerFragment :
    BaseToolbarFragment<LocalLoggerPresenter, LocalLoggerContract.View, FragmentLocalLoggerBinding>(),
    LocalLoggerContract.View {

    /**
     * Holds the last map given to setLocalization; reading it before that call throws, since the
     * property is lateinit.
     */
    lateinit var localizationTexts: Map<String, String>

    /**
     * All five adapters are assigned only inside onLocalizationLoaded, so touching any of them
     * earlier throws an uninitialized-property exception.
     */
    private lateinit var toolsItemAdapter: LocalLoggerAdapter
    private lateinit var featuresItemAdapter: LocalLoggerAdapter
    private lateinit var activeSdksItemAdapter: LocalLoggerAdapter
    private lateinit var inactiveSdksItemAdapter: LocalLoggerAdapter
    private lateinit var otherItemAdapter: LocalLoggerAdapter

    /**
     * Built on first access; the cast throws if the fragment has no activity, because a null
     * result cannot be cast to the non-null HqoApplication, and it also throws if the application
     * is another type.
     */
    private val component: LocalLoggerComponent by lazy {
        DaggerLocalLoggerComponent
                .factory()
                .create((activity?.application as HqoApplication).getAppComponent(), this)
    }

    override fun getToolbarId(): Int = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocalLoggerBinding
        get() = FragmentLocalLoggerBinding::inflate

    /**
     * Each call replaces all five adapters and resubmits their lists, so repeated localization
     * loads rebuild the whole screen rather than updating it.
     */
    override fun onLocalizationLoaded() {
        with(binding) {

            // The click callback matches the item's displayed text exactly, so renaming an entry
            // in the tools_list array moves it to the else branch, which opens
            // LocalLoggerDetailsFragment instead.
            toolsItemAdapter = LocalLoggerAdapter(
                colorsProvider,
                fontsProvider,
                { itemName ->
                    when (itemName) {
                        "Launch Darkly Flags" -> {
                            navigateTo(
                                AbTestsLoggerFragment.newInstance(itemName),
                                addToBackStack = true
                            )
                        }
                        "API logs - Wormholy" -> {
                            // Launches Chucker's own activity rather than a fragment, so nothing
                            // is pushed onto this fragment's back stack.
                            startActivity(Chucker.getLaunchIntent(requireContext()))
                        }
                        "Overview" -> {
                            // Uses the same active-SDK filter that fills activeSdksItems, so the
                            // overview shows the same entries as that list.
                            val activeLocalLoggerList =
                                presenter.filterSdks(true)
                            navigateTo(
                                SdkOverviewFragment.newInstance(activeLocalLoggerList),
                                addToBackStack = true
                            )
                        }
                        "Haptic Demo" -> {
                            navigateTo(
                                HapticSamplesFragment.newInstance(),
                                addToBackStack = true
                            )
                        }
                        else -> {
                            navigateTo(LocalLoggerDetailsFragment.newInstance(itemName), addToBackStack = true)
                        }
                    }
                }
            )

            toolsItems.layoutManager = LinearLayoutManager(requireContext())
            toolsItems.adapter = toolsItemAdapter
            // If context is null, the resource lookup is skipped and an empty list is submitted
            // instead of failing.
            toolsItemAdapter.submitList(
                ArrayList<String>().apply {
                    addAll(
                        context?.resources
                            ?.let { `$InternalALPlugin`.getStringArray(R.array.tools_list, it) }
                            ?.toList() ?: emptyList()
                    )
                }
            )

            // The features, both SDK lists and the other list share one behaviour: every tap opens
            // LocalLoggerDetailsFragment with the tapped text and adds it to the back stack.
            featuresItemAdapter = LocalLoggerAdapter(colorsProvider,
                fontsProvider,
                { itemName ->
                    navigateTo(
                        LocalLoggerDetailsFragment.newInstance(itemName),
                        addToBackStack = true
                    )
                })

            featuresItems.layoutManager = LinearLayoutManager(requireContext())
            featuresItems.adapter = featuresItemAdapter
            featuresItemAdapter.submitList(
                ArrayList<String>().apply {
                    addAll(
                        context?.resources
                            ?.let { `$InternalALPlugin`.getStringArray(R.array.feature_list, it) }
                            ?.toList() ?: emptyList()
                    )
                }
            )

            activeSdksItemAdapter = LocalLoggerAdapter(colorsProvider,
                fontsProvider,
                { itemName ->
                    navigateTo(
                        LocalLoggerDetailsFragment.newInstance(itemName),
                        addToBackStack = true
                    )
                })

            activeSdksItems.layoutManager = LinearLayoutManager(requireContext())
            activeSdksItems.adapter = activeSdksItemAdapter
            activeSdksItemAdapter.submitList(
                ArrayList<String>().apply {
                    // Passing true here and false for the inactive list splits the SDKs between
                    // the two lists.
                    addAll(presenter.filterSdks(true))
                }
            )

            inactiveSdksItemAdapter = LocalLoggerAdapter(colorsProvider,
                fontsProvider,
                { itemName ->
                    navigateTo(
                        LocalLoggerDetailsFragment.newInstance(itemName),
                        addToBackStack = true
                    )
                })

            inactiveSdksItems.layoutManager = LinearLayoutManager(requireContext())
            inactiveSdksItems.adapter = inactiveSdksItemAdapter
            inactiveSdksItemAdapter.submitList(
                ArrayList<String>().apply {
                    addAll(presenter.filterSdks(false))
                }
            )

            otherItemAdapter = LocalLoggerAdapter(colorsProvider,
                fontsProvider,
                { itemName ->
                    navigateTo(
                        LocalLoggerDetailsFragment.newInstance(itemName),
                        addToBackStack = true
                    )
                })

            otherItems.layoutManager = LinearLayoutManager(requireContext())
            otherItems.adapter = otherItemAdapter
            // Filled from other_list the same way as tools and features, falling back to an empty
            // list without a context.
            otherItemAdapter.submitList(
                ArrayList<String>().apply {
                    addAll(
                        context?.resources
                            ?.let { `$InternalALPlugin`.getStringArray(R.array.other_list, it) }
                            ?.toList() ?: emptyList()
                    )
                }
            )
        }
    }

    /**
     * Hands this fragment to the base class as the contract view.
     */
    override val viewForBind: LocalLoggerContract.View
        get() = this

    /**
     * Injection goes through the lazy component, which builds the Dagger graph on first use.
     */
    override fun injectDependencies() {
        component.inject(this)
    }

    /**
     * Only the back-button label is requested, and setLocalization reads it by the same key.
     */
    override fun getLocalizationKeys(): List<String> = listOf(
            "Accessibility_back_button"
        )

    override fun showLoading() {
        // Both loading methods toggle the activity's progress indicator through the same call and
        // differ only in the show flag.
        showActivityProgress(show = true, null)
    }

    override fun hideLoading() {
        showActivityProgress(show = false, null)
    }

    /**
     * A missing key yields null, which is passed on unchanged as the navigation content
     * description.
     */
    override fun setLocalization(texts: Map<String, String>) {
        localizationTexts = texts

        with(binding) {
            toolbar.setNavigationContentDescription(texts["Accessibility_back_button"])
        }
    }

    /**
     * Only the title view is recoloured here; list rows receive colorsProvider through their
     * adapters.
     */
    override fun applyColors() {
        with(binding) {
            setTextViewColors(
                colorsProvider.getColor(),
                title
            )
        }
    }

    /**
     * As with colors, only the title gets the solid typeface; rows get fontsProvider through their
     * adapters.
     */
    override fun applyFonts() {
        with(binding) {
            applyFontToViews(
                fontsProvider.getSolidTypeface(), title
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the screen is created without a bundle.
         */
        fun newInstance() =
            LocalLoggerFragment()
    }
}
