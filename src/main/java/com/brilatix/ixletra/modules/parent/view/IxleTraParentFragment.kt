/*
 * Shows a tabbed pager of ordering modes, driven by a list of tab names and an optional title
 * taken from the fragment arguments. setLocalization builds the tab titles from the localized
 * texts, and the tab mediator set up in onViewCreated reads them by position whenever it labels a
 * tab. Loading is shown by hiding the pager rather than by a separate indicator. When a company is
 * picked, openMainMenu starts the main menu activity with that company and a delivery flag as
 * extras.
 */
package com.brilatix.ixletra.modules.parent.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.putSerializableExtra
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.R
import com.brilatix.ixletra.data.entities.Tabs
import com.brilatix.ixletra.databinding.FragmentIxleTraParentBinding
import com.brilatix.ixletra.entities.company.CompanyEntity
import com.brilatix.ixletra.modules.mainmenu.view.MainMenuActivity
import com.brilatix.ixletra.modules.parent.IxleTraParentCallback
import com.brilatix.ixletra.modules.parent.adapter.ViewPagerAdapter
import com.brilatix.ixletra.modules.parent.contract.IxleTraParentContract
import com.brilatix.ixletra.modules.parent.di.IxleTraParentComponentProvider
import com.brilatix.ixletra.modules.parent.presenter.IxleTraParentPresenter
import com.brilatix.ixletra.modules.parent.router.IxleTraParentRouter

class IxleTraParentFragment : BaseToolbarFragment<IxleTraParentPresenter, IxleTraParentContract.View, FragmentIxleTraParentBinding>(),
    IxleTraParentContract.View, IxleTraParentCallback {

    /**
     * The component is built once, on first access, from the application context; the cast throws
     * if the application does not implement IxleTraParentComponentProvider.
     */
    private val componentLazy = lazy {
        (requireActivity().applicationContext as IxleTraParentComponentProvider).provideComponent(
            this
        )
    }
    override fun getToolbarId(): Int = R.id.toolbar
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIxleTraParentBinding
        get() = FragmentIxleTraParentBinding::inflate

    override fun injectDependencies() {
        componentLazy.value.inject(this)
    }

    override fun applyColors() {
        //no-op
    }

    override fun applyFonts() {
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.title)
    }

    override fun getLocalizationKeys(): List<String> =
        listOf(
            "Order_Ahead_Dashboard_Header",
            "Order_Ahead_Tab1",
            "Order_Ahead_Tab2",
            "Order_Ahead_Tab3",
        )

    override val viewForBind get() = this

    override fun setLocalization(texts: Map<String, String>) =
        with(binding) {
            // A title passed in the arguments wins unless it is null or blank; otherwise the
            // localized header is used.
            title.text =
                arguments?.getString(BUNDLE_TITLE).takeUnless { it.isNullOrBlank() }
                    ?: texts["Order_Ahead_Dashboard_Header"]
            // A new list on each call; titles follow the fixed order pick-up, delivery, in-person,
            // not the argument order, so arguments [delivery, pick-up] give [Tab2 text, Tab1
            // text], and a missing text adds null.
            tabTitles = ArrayList()
            if (availableTabs.contains(Tabs.PICK_UP_TAB.tabName)) {
                tabTitles?.add(texts["Order_Ahead_Tab2"])
            }
            if (availableTabs.contains(Tabs.DELIVERY_TAB.tabName)) {
                tabTitles?.add(texts["Order_Ahead_Tab1"])
            }
            if (availableTabs.contains(Tabs.IN_PERSON_TAB.tabName)) {
                tabTitles?.add(texts["Order_Ahead_Tab3"])
            }
            // Makes the with block, and so the expression-bodied override, return Unit.
            Unit
        }

    override fun showLoading() {
        // Posting to the UI thread lets callers on other threads toggle the view; nothing happens
        // once the fragment has no activity.
        activity?.runOnUiThread {
            binding.viewPager.setVisible(false)
        }
    }

    override fun hideLoading() {
        activity?.runOnUiThread {
            binding.viewPager.setVisible(true)
        }
    }

    /**
     * Re-reads the arguments on every access and yields an empty list when none were passed.
     */
    private val availableTabs: ArrayList<String>
        get() = arguments?.getStringArrayList(BUNDLE_AVAILABLE_TABS) ?: ArrayList()

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    var tabTitles: ArrayList<String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPagerAdapter = ViewPagerAdapter(availableTabs, this)
        binding.viewPager.adapter = viewPagerAdapter
        // With exactly one tab the strip is hidden and no mediator is attached; any other count,
        // zero included, attaches one.
        if (availableTabs.size == 1) {
            binding.tabs.setVisible(false)
        } else {
            TabLayoutMediator(
                binding.tabs,
                binding.viewPager
            ) { tab, position ->
                tab.text = tabTitles?.get(position)
            }.attach()
        }
    }

    override fun openMainMenu(companyEntity: CompanyEntity, isDelivery: Boolean) {
        with(presenter) {
            // The launching activity comes from the router's fragment, so the router must be an
            // IxleTraParentRouter or the cast throws.
            val activity = (router as IxleTraParentRouter).fragment.activity
            activity?.startActivity(
                Intent(activity, MainMenuActivity::class.java).apply {
                    putSerializableExtra(companyEntity, BUNDLE_COMPANY_ENTITY)
                    putExtra(BUNDLE_IS_DELIVERY, isDelivery)
                }
            )
        }
    }

    /**
     * Keys shared by the fragment arguments and the extras of the main menu intent.
     */
    companion object {
        internal const val BUNDLE_TITLE = "title"
        internal const val BUNDLE_AVAILABLE_TABS = "availableTabs"
        internal const val BUNDLE_IS_DELIVERY = "isDelivery"
        internal const val BUNDLE_COMPANY_ENTITY = "company_entity"
    }
}
